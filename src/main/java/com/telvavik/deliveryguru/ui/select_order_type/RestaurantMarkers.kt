/*
 * Shows restaurant pins on a Mapbox map and switches one pin to a larger selected image. For each
 * restaurant, Glide loads two pin images, which are added to the style under names built from the
 * restaurant id. Only when the normal image is ready is the annotation created, carrying the
 * restaurant id as JSON data. A click reads that id back and hands it to the Listener, but the
 * icon changes only when selectRestaurant is called.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.RestaurantMarker
import com.telvavik.deliveryguru.utils.dp
import timber.log.Timber

class RestaurantMarkers(
    private val context: Context,
    private val style: Style,
    private val markerManager: PointAnnotationManager,
    private val listener: Listener
) {

    /**
     * Maps restaurant id to its annotation and is filled by addMarker. Ids whose normal pin has
     * not loaded yet, or whose coordinates were null, are missing, so selectRestaurant ignores
     * them.
     */
    private var markers: MutableMap<Long, PointAnnotation> = mutableMapOf()
    private var selectedRestaurantMarker: PointAnnotation? = null

    init {
        setPinClickListener()
    }

    private fun setPinClickListener() {
        markerManager.addClickListener(OnPointAnnotationClickListener { marker ->
            listener.onRestaurantSelected(marker.getId())
            // Returning true marks the click as handled by this listener.
            true
        })
    }

    // Restaurant id stored in the annotation's data, not the annotation's own id
    private fun PointAnnotation.getId(): Long = this.data?.asJsonPrimitive?.asLong ?: 0L

    fun selectRestaurant(id: Long) {
        val marker = markers[id] ?: return
        // Restores the previously selected pin to its normal image and centre anchor first, so at
        // most one pin shows the selected image.
        unselectRestaurant()

        selectedRestaurantMarker = marker
        marker.iconImage = selectedIconName(marker.getId())
        // The tall selected pin is anchored at its bottom so its tip sits on the location, while
        // normal pins are centred.
        marker.iconAnchor = IconAnchor.BOTTOM
        markerManager.update(marker)
    }

    fun unselectRestaurant() {
        selectedRestaurantMarker?.let {
            it.iconImage = iconName(it.getId())
            it.iconAnchor = IconAnchor.CENTER
            markerManager.update(it)
        }
        selectedRestaurantMarker = null
    }

    fun showMarkers(markers: List<RestaurantMarker>) {
        // The two loads finish independently and in any order. A marker can therefore appear
        // before its selected image is registered in the style.
        markers.forEach { rest ->
            loadPinIcon(rest.selectedPinUrl, R.drawable.ic_restaurant_pin_selected) { bitmap ->
                style.addImage(
                    selectedIconName(rest.id),
                    Bitmap.createScaledBitmap(bitmap, dp(48), dp(65), true)
                )
            }
            // Normal pins are scaled to 36x36 dp, against 48x65 dp for the selected image above.
            loadPinIcon(rest.pinUrl, R.drawable.ic_restaurant_pin) { bitmap ->
                style.addImage(
                    iconName(rest.id),
                    Bitmap.createScaledBitmap(bitmap, dp(36), dp(36), true)
                )
                addMarker(rest)
            }
        }
    }

    /**
     * When the url is null or fails to load, Glide supplies the bundled fallback drawable, which
     * onLoadFailed turns into a bitmap so endAction still runs.
     */
    private fun loadPinIcon(url: String?, fallback: Int, endAction: (Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .error(fallback)
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    endAction(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    errorDrawable?.let { endAction(it.toBitmap()) }
                }
            })
    }

    private fun addMarker(point: RestaurantMarker) {
        point.coordinates?.let { location ->
            runCatching {
                // Failures are logged rather than thrown out of the Glide callback. An id added
                // twice overwrites its map entry with the newer annotation.
                markers[point.id] = markerManager.create(
                    PointAnnotationOptions()
                        .withData(JsonPrimitive(point.id))
                        .withPoint(
                            Point.fromLngLat(
                                location.longitude,
                                location.latitude
                            )
                        )
                        .withIconImage(iconName(point.id))
                        .withIconAnchor(IconAnchor.CENTER)
                        .withIconSize(2.5)
                        .withSymbolSortKey(5.0)
                        .withIconSize(1.0)
                )
            }.onFailure(Timber::e)
        }
    }

    /**
     * These names must match those used in showMarkers; for example, id 42 gives "42" and
     * "selected_42".
     */
    private fun iconName(id: Long) = id.toString()
    private fun selectedIconName(id: Long) = "selected_$id"

    fun clear() {
        // Removes the annotations only; the markers map and the style images are left as they are.
        markerManager.deleteAll()
    }


    interface Listener {
        fun onRestaurantSelected(id: Long)
    }
}
