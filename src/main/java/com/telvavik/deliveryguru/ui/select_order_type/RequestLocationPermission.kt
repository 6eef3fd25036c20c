/*
 * Requests fine and coarse location through RxPermissions, enabling the location component only
 * when permission is granted and tying the my-location button's visibility to that result.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import android.Manifest
import androidx.core.view.isVisible
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telvavik.deliveryguru.utils.RxUtils

fun SelectOrderTypeActivity.requestLocationPermission() {
    // The subscription is kept in permissionDisposable; RxPermissions emits one boolean, true only
    // if both permissions are granted.
    permissionDisposable = RxPermissions(this)
        .request(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        .subscribe({ isGranted ->
            if (isGranted) {
                enableLocationComponent()
            }
            // A refusal also hides the button.
            binding.myLocationButton.isVisible = isGranted
        }, RxUtils.defaultError())
}
