/*
 * Drives the banner carousel: it swaps a ViewPager2 between a looping wrapper around placeholder
 * pages and one around real banners, and advances pages on a main-thread timer. The controller
 * tracks the selected virtual page across adapter swaps so the same relative page stays shown. A
 * page-change callback logs swipes and banner changes, but only while real banners are shown. Taps
 * open a web page or an event dialog, depending on the banner's action type. Hosts call onResume
 * and onPause to start and stop the timer.
 */
package com.telvavik.deliveryguru.ui.menu.banners

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.data.api.models.BannerActionType
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog
import com.telvavik.deliveryguru.ui.utils.AppInfinitePagerAdapter
import com.telvavik.deliveryguru.ui.utils.InfinitePagerPositionModifier
import com.telvavik.deliveryguru.ui.webview.WebViewActivity
import com.telvavik.deliveryguru.ui.widget.CirclePageIndicator
import com.telvavik.deliveryguru.utils.Analytics
import timber.log.Timber

class BannersController(
    root: View,
    private val fragmentManager: FragmentManager,
    delegate: Delegate
) {

    /**
     * This is asked on every timer tick; returning false skips that page change, but the timer
     * keeps running.
     */
    fun interface Delegate {
        fun canScroll(): Boolean
    }

    companion object {
        /**
         * Delay between automatic page changes, in milliseconds.
         */
        private const val BANNER_SWITCH_INTERVAL = 5_000L
    }

    private val bannersContainer = root.findViewById<View>(R.id.bannersContainer)
    private val bannerPager = root.findViewById<ViewPager2>(R.id.pager)
    private val indicator = root.findViewById<CirclePageIndicator>(R.id.indicator)

    private var pagerAdapter = BannerPagerAdapter(root.context, this::onBannerClick)

    /**
     * Bound to the main looper so the timer callback can change views.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var isLoading = false
    /**
     * Virtual pager position, not a banner index; it is taken modulo the item count when a banner
     * is looked up.
     */
    private var currentBannerPosition = 0
    /**
     * Set before page changes made by code, so onPageSelected does not log them as user swipes;
     * cleared after each handled selection.
     */
    private var autoScrolled = false

    init {
        isLoading = true
        bannerPager.clipToPadding = false
        setupPager()
        currentBannerPosition = bannerPager.currentItem
        scheduleBannerScroll()
    }

    /**
     * It moves forward one page only when the delegate allows it, then always re-posts itself. The
     * carousel keeps ticking every five seconds until stopScrolling is called.
     */
    private val bannerTimer = Runnable {
        if (delegate.canScroll()) {
            autoScrolled = true
            bannerPager.setCurrentItem(bannerPager.currentItem + 1, true)
        }
        scheduleBannerScroll()
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Placeholder pages have no banners to log, so only the position is kept.
            if (isLoading) {
                currentBannerPosition = position
                return
            }
            if (currentBannerPosition == position) return

            // Pager positions are virtual; map them back to the real banner index
            val direction = if (position < currentBannerPosition) "right" else "left"
            // Maps virtual positions to banner indices. For example, with 3 banners, position 7
            // maps to index 1.
            val banner = pagerAdapter.banners[currentBannerPosition % pagerAdapter.itemCount]
            if (!autoScrolled) {
                Analytics.logBannerSwiped(banner.id, direction)
            }
            Analytics.logBannerChanged(pagerAdapter.banners[position % pagerAdapter.itemCount].id)
            autoScrolled = false
            currentBannerPosition = position
            Timber.i("onPageSelected %d", position)
        }
    }

    /**
     * Removing the pending callback first keeps at most one tick queued, even when this is called
     * repeatedly.
     */
    private fun scheduleBannerScroll() {
        stopScrolling()
        handler.postDelayed(bannerTimer, BANNER_SWITCH_INTERVAL)
    }

    private fun stopScrolling() = handler.removeCallbacks(bannerTimer)

    fun setBanners(banners: List<Banner>) {
        isLoading = false
        // An empty list hides the whole banner area.
        bannersContainer.isVisible = banners.isNotEmpty()
        pagerAdapter.setBanners(banners)
        setupPager()
    }

    fun setLoading() {
        isLoading = true
        setupPager()
    }

    private fun setupPager() {
        // The callback is detached while adapters are swapped, and it is re-attached only for real
        // banners.
        bannerPager.unregisterOnPageChangeCallback(pageChangeListener)
        val previousFirst = (bannerPager.adapter as? AppInfinitePagerAdapter<*>)?.firstItemPosition() ?: 0
        // Example: if the old wrapper's first item was 300 and the pager was on 302, the offset is
        // 2. If the new wrapper's first item is 600, the pager moves to 602.
        val offset = currentBannerPosition - previousFirst
        if (isLoading) {
            bannerPager.adapter = AppInfinitePagerAdapter(BannerLoadingPagerAdapter())
        } else {
            bannerPager.adapter = AppInfinitePagerAdapter(pagerAdapter)
            indicator.setPager(
                bannerPager,
                pagerAdapter.itemCount,
                InfinitePagerPositionModifier(pagerAdapter.itemCount)
            )
            // The dots are shown only when there is more than one banner.
            indicator.isVisible = pagerAdapter.itemCount > 1
            bannerPager.registerOnPageChangeCallback(pageChangeListener)
        }

        // Starts from the wrapper's first item and adds the offset from the previous wrapper's
        // first item, so the same relative page stays selected after an adapter swap.
        val item = (bannerPager.adapter as AppInfinitePagerAdapter<*>).firstItemPosition() + offset
        // This marks the jump below as code-driven, so the callback does not count it as a swipe.
        autoScrolled = true
        bannerPager.setCurrentItem(item, false)
        // Later selections are compared with this position to find the swipe direction and to drop
        // repeats.
        currentBannerPosition = item
    }

    fun onResume() = scheduleBannerScroll()

    fun onPause() = stopScrolling()

    private fun onBannerClick(banner: Banner, position: Int) {
        // Action types other than EVENT and URL only log the click.
        when (banner.actionType) {
            BannerActionType.EVENT -> {
                handleEventAction(banner, position)
            }
            BannerActionType.URL -> {
                handleUrlAction(banner, position)
            }
            else -> {
                Analytics.logBannerClicked(banner.id, position)
            }
        }
    }

    private fun handleUrlAction(item: Banner, position: Int) {
        // A banner without an actionUrl logs a plain click and opens nothing.
        item.actionUrl?.let {
            Analytics.logBannerClicked(item.id, position, BannerActionType.URL, it)
            bannerPager.context.startActivity(
                WebViewActivity.createIntent(bannerPager.context, url = it)
            )
        } ?: run {
            Analytics.logBannerClicked(item.id, position)
        }
    }

    private fun handleEventAction(item: Banner, position: Int) {
        // A banner without an actionEntityId logs a plain click and shows no dialog.
        item.actionEntityId?.let {
            Analytics.logBannerClicked(item.id, position, BannerActionType.EVENT, it.toString())
            EventCardDialog.getInstance(it).show(fragmentManager, null)
        } ?: run {
            Analytics.logBannerClicked(item.id, position)
        }
    }

}
