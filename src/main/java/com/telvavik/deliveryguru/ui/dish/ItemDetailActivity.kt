/*
 * Shows a swipeable pager of menu item pages that opens on the item id given in the starting
 * intent. onCreate reads the intent extras, sets up the ViewPager2 and asks the presenter to load
 * items, and the presenter answers through onItemsLoaded, which fills the adapter and jumps to the
 * matching page. itemId then follows whichever page the pager settles on. Reloads after a new
 * intent or a cart visit use that id, and finish returns it as the result. In multi-item mode a
 * one-time fake drag hints that pages can be swiped.
 */
package com.telvavik.deliveryguru.ui.dish

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.view.Gravity
import android.view.Window
import androidx.core.view.isVisible
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityMenuDetailBinding
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.menu.UiMenuItem
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.getLongOrNull
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class ItemDetailActivity : BaseMoxyActivity(), ItemDetailMvpView {

    @InjectPresenter
    lateinit var presenter: ItemDetailActivityPresenter

    @ProvidePresenter
    fun providePresenter() = EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).itemDetailActivityPresenter()

    private lateinit var binding: ActivityMenuDetailBinding

    private lateinit var pagerAdapter: DishFragmentPagerAdapter

    /**
     * Starts as the intent's item id, is replaced with the id of each page the pager comes to rest
     * on, and is what finish reports back.
     */
    private var itemId: Long = 0
    private var isSingleItemMode: Boolean = false
    /**
     * Pixels already dragged by the current fake scroll, so each animation frame drags only the
     * difference. It is reset to 0 when the animation ends.
     */
    private var currentOffset: Int = 0

    override fun getTitleResId() = R.string.menu

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView, because Android accepts
        // window.requestFeature only before the content is set.
        initTransitions()

        super.onCreate(savedInstanceState)

        binding = ActivityMenuDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }

        setSupportActionBar(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        initParams(intent)

        binding.fragmentPager.apply {
            setClipToPadding(true)
            offscreenPageLimit = 1
            setPageTransformer(MarginPageTransformer(resources.getDimensionPixelSize(R.dimen.menu_detail_pager_margin)))
        }

        setupViewPager()

        binding.toolbar.cartView.setOnClickListener { onCartClicked() }

        presenter.loadMenuItems(itemId, isSingleItemMode)
    }

    private fun initParams(intent: Intent) {
        // Creation aborts with IllegalStateException when the extras are missing or getLongOrNull
        // gives null, since no page could be chosen without an id.
        itemId = intent.extras?.getLongOrNull(EXTRA_ITEM_ID) ?: throw IllegalStateException()
        isSingleItemMode = intent.getBooleanExtra(EXTRA_SINGLE_ITEM, false)
        val title: String? = intent.extras?.getString(EXTRA_TITLE)

        binding.toolbar.menuArrow.isVisible = false
        binding.toolbar.menuDescription.apply {
            // the group name is shown only when no explicit title is passed
            isVisible = title == null
        }
        title?.let(::setTitle)
    }

    /**
     * Gives -1 when the extra is absent, for example for intents from the three-argument
     * createIntent, which never puts it.
     */
    private fun groupId(): Long = intent.getLongExtra(EXTRA_GROUP_ID, -1)

    private fun subgroupId(): Long = intent.getLongExtra(EXTRA_SUBGROUP_ID, -1)

    private fun initTransitions() {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
    }

    override fun onNewIntent(intent: Intent) {
        // Called before super so the new id and mode are read from the incoming intent. It
        // becomes the activity's own intent, so groupId() and subgroupId() read its extras too,
        // and the items are loaded for the new item.
        initParams(intent)
        super.onNewIntent(intent)
        setIntent(intent)
        presenter.loadMenuItems(itemId, isSingleItemMode)
    }

    private fun setupViewPager() {
        pagerAdapter = DishFragmentPagerAdapter(this)
        binding.fragmentPager.adapter = pagerAdapter
        binding.fragmentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Runs only once the pager is idle, so the toolbar group name and itemId
                    // change per settled page, not on every partial swipe.
                    binding.toolbar.menuDescription.text = pagerAdapter.getMenuItem(binding.fragmentPager.currentItem)
                        .group.name

                    binding.toolbar.menuDescription.requestLayout()

                    itemId = pagerAdapter.getMenuItem(binding.fragmentPager.currentItem).item.id
                }
            }

        })
    }

    private fun onPriceUpdated() {
        // The cart's items price is converted to Int and handed to Prefs.resetChangeFor each time
        // an item is added or removed.
        val uiPrice = cartManager.calculate().itemsPrice
        Prefs.resetChangeFor(uiPrice.toInt())
    }

    fun onItemAdd() {
        onPriceUpdated()
    }

    fun onItemRemove() {
        onPriceUpdated()
    }

    override fun onItemsLoaded(itemId: Long, items: List<UiMenuItem>) {
        pagerAdapter.setMenuItems(items)
        // The page is looked up by item, group and subgroup, reading the two group ids from the
        // current intent. setCurrentItem(…, false) jumps there without a scroll animation.
        val position = pagerAdapter.getPositionForItem(itemId, groupId(), subgroupId())
        binding.fragmentPager.setCurrentItem(position, false)
        val menuItem = pagerAdapter.getMenuItem(position)
        binding.toolbar.menuDescription.text = menuItem.group.name
        // The flag is saved at once, before the delayed hint runs, so the hint is shown at most
        // one time even if the activity closes within the 300 ms.
        if (!isSingleItemMode && !Prefs.swipeTipShown) {
            Handler(Looper.getMainLooper()).postDelayed({
                fakeScroll()
            }, 300L)
            Prefs.swipeTipShown = true
        }
    }

    // Drags the pager slightly to hint that items can be swiped
    private fun fakeScroll() {
        val size = binding.fragmentPager.width

        ValueAnimator.ofFloat(0f, 10f).apply {
            addUpdateListener {
                binding.fragmentPager.beginFakeDrag()
                // Over 800 ms the animated value goes from 0 to 10, so the drag reaches 10% of the
                // pager width. For example, with width 1000 and value 5, dragPercent is 50. With a
                // previous offset of 40 the step is 10 pixels, and negating it to -10 drags like a
                // finger moving left.
                val dragPercent = size / 100.0 * (it.animatedValue as Float)
                var dragSize = dragPercent.toInt() - currentOffset

                dragSize *= -1

                binding.fragmentPager.fakeDragBy(dragSize.toFloat())

                currentOffset = dragPercent.toInt()
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Ends the fake drag so the pager settles. currentOffset goes back to 0 so a
                    // later hint starts from zero.
                    binding.fragmentPager.endFakeDrag()
                    currentOffset = 0
                }
            })

            duration = 800
        }.start()
    }

    private fun onCartClicked() {
        // Nothing happens when the cart is empty or NoAddressHelper.checkAddress returns false.
        if (cartManager.totalCount > 0) {
            if (NoAddressHelper.checkAddress(this, dialogsController)) {
                startActivityForResult(Intent(this, CartActivity::class.java), REQUEST_CODE_CART_OPERATIONS)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CART_OPERATIONS -> {
                // Reloads around itemId, the last settled page, so cart changes show on the page
                // the user was viewing.
                presenter.loadMenuItems(itemId, isSingleItemMode)
            }
        }
    }

    override fun finish() {
        // Every finish, including back navigation, reports RESULT_OK with the last settled item id
        // under the public EXTRA_ITEM_ID key.
        val result = Intent()
        result.putExtra(EXTRA_ITEM_ID, itemId)
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    companion object {
        private const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"
        private const val EXTRA_SUBGROUP_ID = "EXTRA_SUBGROUP_ID"
        private const val EXTRA_SINGLE_ITEM = "EXTRA_SINGLE_ITEM"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"

        private const val REQUEST_CODE_CART_OPERATIONS = 205

        @JvmOverloads
        fun createIntent(
            context: Context,
            itemId: Long,
            groupId: Long,
            subgroupId: Long,
            singleItemMode: Boolean = false,
            title: String? = null,
        ): Intent {
            return Intent(context, ItemDetailActivity::class.java)
                .putExtra(EXTRA_ITEM_ID, itemId)
                .putExtra(EXTRA_GROUP_ID, groupId)
                .putExtra(EXTRA_SUBGROUP_ID, subgroupId)
                .putExtra(EXTRA_SINGLE_ITEM, singleItemMode)
                .putExtra(EXTRA_TITLE, title)
        }

        /**
         * Forces single-item mode and puts no group or subgroup extras, so groupId() and
         * subgroupId() read -1 for these intents.
         */
        fun createIntent(context: Context, itemId: Long, title: String?): Intent {
            return Intent(context, ItemDetailActivity::class.java)
                .putExtra(EXTRA_ITEM_ID, itemId)
                .putExtra(EXTRA_SINGLE_ITEM, true)
                .putExtra(EXTRA_TITLE, title)
        }
    }
}
