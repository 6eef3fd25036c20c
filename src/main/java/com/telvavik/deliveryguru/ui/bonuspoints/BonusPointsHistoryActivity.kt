/*
 * Shows a bonus point total and a paged history list, or a login prompt, as directed by
 * BonusPointsHistoryPresenter through the BonusPointsHistoryMvpView callbacks. onCreate builds the
 * layout and wires the list, the scroll listener and the login button, then asks the presenter for
 * the first data. Scrolling near the end asks for more pages until the presenter reports the last
 * one. A successful return from AuthActivity triggers a fresh load.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson
import com.telvavik.deliveryguru.databinding.ActivityBonusPointsHistoryBinding
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.bonuspoints.adapter.BonusPointAdapter
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.util.Calendar

@AndroidEntryPoint
class BonusPointsHistoryActivity : Hilt_BonusPointsHistoryActivity(), BonusPointsHistoryMvpView {

    companion object {
        /**
         * Request code that onActivityResult checks to recognise the return from AuthActivity.
         */
        private const val REQUEST_AUTH = 91
    }

    @InjectPresenter
    lateinit var presenter: BonusPointsHistoryPresenter

    /**
     * Moxy calls this to create the presenter, which comes from the Hilt entry point for this
     * activity instead of being constructed here.
     */
    @ProvidePresenter
    fun providePresenter() =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java)
            .bonusPointsHistoryPresenter()

    /**
     * One adapter serves the activity's whole lifetime. onItemsLoaded appends to it, so pages
     * accumulate instead of replacing each other.
     */
    private val adapter = BonusPointAdapter()
    private lateinit var binding: ActivityBonusPointsHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusPointsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = setSupportActionBar(R.id.toolbar)
        setupNavigationDrawer(toolbar)
        binding.toolbar.menuArrow.visibility = View.GONE
        val manager = LinearLayoutManager(this)
        binding.bonusPointsList.adapter = adapter
        binding.bonusPointsList.layoutManager = manager
        renderCurrentDate()
        initUiEvents()
        initLoadMore()
        presenter.loadData()
    }

    private fun initLoadMore() {
        binding.bonusPointsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val loadMorePoint = 20
                val itemCount = recyclerView.layoutManager?.itemCount ?: 0
                // Requests the next page once the last visible position is within 20 of the item
                // count. For example, with 30 items and position 10 last visible, 30 <= 10 + 20
                // holds, so loadNextPage runs. The check runs again on every scroll event that
                // meets it.
                if (itemCount <= ((recyclerView.layoutManager) as LinearLayoutManager).findLastVisibleItemPosition() + loadMorePoint) {
                    presenter.loadNextPage()
                }
            }
        })
    }

    private fun initUiEvents() {
        binding.bonusEmptyStateButton.setOnClickListener {
            startActivityForResult(
                Intent(this, AuthActivity::class.java),
                REQUEST_AUTH
            )
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun renderCurrentDate() {
        val currentData = Calendar.getInstance().time
        // Fills the on_date template with today's date as day, full month name and year, using the
        // device's default locale.
        binding.bonusCurrentDate.text = String.format(getString(R.string.on_date), SimpleDateFormat("dd MMMM yyyy").format(currentData))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only after a successful login. A cancelled AuthActivity leaves the current view
        // unchanged.
        if (requestCode == REQUEST_AUTH && resultCode == Activity.RESULT_OK) presenter.loadData()
    }

    override fun getTitleResId() = R.string.bonus_points

    /**
     * showLoginView and showContentView set the two containers to opposite visibility, so only one
     * of them shows at a time.
     */
    override fun showLoginView() {
        binding.loginState.visibility = View.VISIBLE
        binding.dataLayout.visibility = View.GONE
    }

    override fun showContentView() {
        binding.loginState.visibility = View.GONE
        binding.dataLayout.visibility = View.VISIBLE
    }

    override fun setBonusAmount(amount: Float) {
        binding.bonusAmount.text = amount.toString()
    }

    override fun onItemsLoaded(items: List<BonusPointsHistoryJson>) {
        adapter.addItems(items)
    }

    /**
     * Removing every scroll listener stops any further loadNextPage requests once the final page
     * has arrived.
     */
    override fun onLastPageLoaded() {
        binding.bonusPointsList.clearOnScrollListeners()
    }
}
