/*
 * Posts a local notification when a broadcast arrives, with the id, title and text fixed by each
 * subclass. onReceive makes sure the shared reminders channel exists, builds an optional tap
 * intent to the app's launch screen, and then posts the notification. The subclasses pass
 * different ids, 1 and 2, so their notifications and pending intents stay apart.
 */
package com.telvavik.deliveryguru.receivers.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telvavik.deliveryguru.R

/**
 * Shows the local reminder that an alarm of LocalNotificationManager delivers; a tap opens the
 * app from its launcher screen.
 */
abstract class LocalNotificationReceiver(
    private val notificationId: Int,
    private val titleResId: Int,
    private val textResId: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = NotificationManagerCompat.from(context)
        // Notification channels exist only from API 26 on; creating the channel again with the
        // same id on each broadcast still leaves a single reminders channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notification_channel_reminders), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The launch intent may be null; contentIntent is then null too and the notification is
        // posted without a tap action.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val contentIntent = launchIntent?.let {
            // notificationId serves as the request code, so the two subclasses get separate
            // PendingIntents; FLAG_IMMUTABLE is required from API 31 on.
            PendingIntent.getActivity(context, notificationId, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.nd_ic_bag)
            .setContentTitle(context.getString(titleResId))
            .setContentText(context.getString(textResId))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces an earlier notification of that subclass instead
        // of adding another one.
        manager.notify(notificationId, notification)
    }

    private companion object {
        const val CHANNEL_ID = "reminders"
    }
}
