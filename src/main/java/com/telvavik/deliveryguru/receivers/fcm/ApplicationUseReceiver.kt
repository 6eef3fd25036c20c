package com.telvavik.deliveryguru.receivers.fcm

import com.telvavik.deliveryguru.R

/**
 * Invites back to the app a day after the reminder was set.
 */
class ApplicationUseReceiver : LocalNotificationReceiver(
    2, R.string.notification_application_use_title, R.string.notification_application_use_text
)
