/*
 * Pages through a fixed list of image URLs, creating one zoomable PhotoView per page and loading
 * its image with ImagePreloader.
 */
package com.telvavik.deliveryguru.ui.dish

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.telvavik.deliveryguru.utils.ImagePreloader

class GalleryPagerAdapter(private val urls: List<String>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val photo = PhotoView(container.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            ImagePreloader.load(container.context, urls[position])
                .into(this)
        }

        container.addView(photo)
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity and destroyItem casts it back to View to remove it.
        return photo
    }

    override fun isViewFromObject(view: View, value: Any): Boolean {
        return value === view
    }

    override fun getCount(): Int {
        return urls.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, value: Any) {
        container.removeView(value as View)
    }
}
