/*
 * Starts activities from an injected Context: the menu screen as the root of a fresh task, map
 * navigation through a VIEW intent and email through a SENDTO intent. The map and email starts go
 * through safeStartActivity, which logs and swallows ActivityNotFoundException when no installed
 * app handles the intent.
 */
package com.telvavik.deliveryguru.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Incapsulates routines with start activities crap
 */
class ActivityLauncher @Inject constructor(
    private val context : Context
) {
    fun startMenuActivity() {
        // NEW_TASK is needed to start from a non-activity Context, and together with CLEAR_TASK it
        // replaces the existing task, so the menu becomes its only activity.
        context.startActivity(
            Intent(context, MenuActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    fun startMapNavigation(
        mapType: NavigationMapType,
        latitudeFrom: Double,
        longitudeFrom: Double,
        latitudeTo: Double,
        longitudeTo: Double
    ) {
        val navigationString = when(mapType) {
            NavigationMapType.GOOGLE -> "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f"
            NavigationMapType.YANDEX -> "yandexmaps://maps.yandex.ru/?rtext=%f,%f~%f,%f&rtt=mt"
        }

        // Locale.US keeps a dot as the decimal separator; for example, 55.75 formats as 55.750000,
        // never with a comma that would break the URI.
        val coordinatesString = String.format(
            Locale.US, navigationString,
            latitudeFrom, longitudeFrom, latitudeTo, longitudeTo
        )

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(coordinatesString))
        safeStartActivity(intent)
    }

    fun writeEmail(emailAddress: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$emailAddress")
            putExtra(
                Intent.EXTRA_EMAIL, arrayOf(emailAddress)
            )
        }
        safeStartActivity(intent)
    }

    private fun safeStartActivity(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e : ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    enum class NavigationMapType {
        GOOGLE, YANDEX
    }
}
