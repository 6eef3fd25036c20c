/*
 * Horizontal list of recommended menu items shown in the cart, bound to RecommendedPresenter
 * through Hilt injection. The presenter is attached and detached with the window, and the data it
 * sends replaces the adapter contents. The view also shows or hides itself with a transition,
 * depending on whether the list is empty. Taps on the cards are routed through AdapterListener,
 * either to the adapter, to the outer Listener or to the item detail screen.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import android.content.Context
import android.content.Intent
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.RecommendedViewBinding
import com.telvavik.deliveryguru.ui.cart.adapter.OnRecommendListener
import com.telvavik.deliveryguru.ui.cart.adapter.RecommendAdapter
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecommendedView : LinearLayout, RecommendedMvpView {

    /**
     * Created as a field initializer, so the adapter exists before the constructor body assigns it
     * to the RecyclerView.
     */
    private val adapter: RecommendAdapter = RecommendAdapter(AdapterListener())

    private val binding: RecommendedViewBinding

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var presenter: RecommendedPresenter

    /**
     * Optional callback; when null, add-to-cart events from a card are simply dropped.
     */
    var listener: Listener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = VERTICAL
        // The inflated layout is attached to this LinearLayout, and the binding is built from the
        // returned root.
        binding = RecommendedViewBinding.bind(inflate(context, R.layout.recommended_view, this))

        binding.recommendListView.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // force recommend card to fit 90% of the list width
                if (lp != null) {
                    // Rewrites every item's width on each check, so a list 1000 px wide gives
                    // cards 900 px wide and the next card peeks in. It reads the list's current
                    // width, which is 0 before the first layout pass.
                    lp.width = (width * 0.9).toInt()
                }
                // Always returning true makes RecyclerView keep the mutated params rather than
                // generating new ones.
                return true
            }
        }

        binding.recommendListView.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is only attached while the view is in a window, so subscriptions follow
        // the window lifecycle.
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView(this)
    }

    override fun setData(recommended: List<MenuItem>) {
        adapter.setItems(recommended)
        adapter.notifyDataSetChanged()

        // Animates only when visibility must flip: a hidden view receiving items is shown, and a
        // visible view receiving an empty list becomes GONE. Any other case leaves visibility
        // untouched.
        if (visibility != View.VISIBLE && recommended.isNotEmpty() || visibility == View.VISIBLE && recommended.isEmpty()) {
            // Requires the parent to be a ViewGroup; the transition runs on the parent so siblings
            // animate as this view appears or collapses.
            TransitionManager.beginDelayedTransition(parent as ViewGroup)
            visibility = if (recommended.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onCartChanged() {
        // Rebinds every card so counters and plus buttons reflect the new cart counts.
        adapter.notifyDataSetChanged()
    }

    private inner class AdapterListener : OnRecommendListener {

        /**
         * Refreshes the single card whose cart quantity grew without a new cart line appearing.
         */
        override fun onItemChange(menuItemId: Long) {
            adapter.updateItem(menuItemId)
        }

        /**
         * Called after every main-button add, whether or not a new line was inserted.
         */
        override fun onItemChange() {
            listener?.onItemInserted()
        }

        override fun onItemClick(item: MenuItem) {
            val intent = ItemDetailActivity.createIntent(context, item.id, null)
            // CLEAR_TOP together with NEW_TASK lets the detail screen start from a plain view
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    interface Listener {
        fun onItemInserted()

    }
}
