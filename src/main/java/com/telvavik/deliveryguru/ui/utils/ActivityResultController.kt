/*
 * Routes activity results by request code. Callers register a Handler per code and start an intent
 * through launch, and the activity forwards its results to onActivityResult here, which calls only
 * the handler for that code. Registering a code again replaces the earlier handler; results for
 * codes without a handler are dropped.
 */
package com.telvavik.deliveryguru.ui.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

class ActivityResultController @Inject constructor(
    private val activity: AppCompatActivity
) {
    companion object {
        const val PLAY_SERVICES_LOCATION_SETTINGS = 100
        const val PLAY_SERVICES_RESOLUTION = 101
        const val GOOGLE_PAY_DATA_REQUEST = 102
    }

    private val handlers = mutableMapOf<Int, Handler>()

    fun interface Handler {
        fun onActivityResult(resultCode: Int, data: Intent?)
    }

    fun registerHandler(requestCode: Int, handler: Handler) {
        handlers[requestCode] = handler
    }

    fun unregisterHandler(requestCode: Int) {
        handlers.remove(requestCode)
    }

    fun launch(requestCode: Int, intent: Intent) {
        activity.startActivityForResult(intent, requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handlers[requestCode]?.onActivityResult(resultCode, data)
    }
}
