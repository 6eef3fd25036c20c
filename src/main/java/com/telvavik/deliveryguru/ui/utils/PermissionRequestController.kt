/*
 * Routes runtime-permission results to handlers keyed by request code. Callers register a Handler
 * and then call launch, and the activity must forward its onRequestPermissionsResult here.
 */
package com.telvavik.deliveryguru.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import javax.inject.Inject

class PermissionRequestController @Inject constructor(
    private val activity: AppCompatActivity
) {

    private val handlers = mutableMapOf<Int, Handler>()

    fun registerHandler(requestCode: Int, handler: Handler) {
        // A second registration for the same code replaces the first.
        handlers[requestCode] = handler
    }

    fun unregisterHandler(requestCode: Int) {
        handlers.remove(requestCode)
    }

    fun launch(requestCode: Int, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for codes with no handler are dropped silently.
        handlers[requestCode]?.onRequestPermissionsResult(permissions, grantResults)
    }

    fun interface Handler {

        fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray)
    }

    companion object {

        const val RESTAURANT_VIEW_LOCATION = 1

    }
}
