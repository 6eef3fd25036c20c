/*
 * Gives injected classes access to strings, the private files directory and the display locale
 * through the application context. This avoids holding an activity.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject

@Reusable
class ResourceManager @Inject constructor(@ApplicationContext private val appContext: Context) {

    fun getString(resId: Int): String {
        return appContext.getString(resId)
    }

    fun filesDir(): File {
        return appContext.filesDir
    }

    fun setLocale(locale: Locale) {
        val configuration = appContext.resources.configuration
        configuration.setLocale(locale)
        // Changes the shared application resources in place, so later getString calls through this
        // manager resolve in the new locale.
        appContext.resources.updateConfiguration(configuration, appContext.resources.displayMetrics)
    }
}
