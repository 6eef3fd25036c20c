package com.telvavik.deliveryguru.receivers.fcm

import com.telvavik.deliveryguru.R

/**
 * Reminds of a cart left without an order.
 */
class OrderCompleteReceiver : LocalNotificationReceiver(
    1, R.string.notification_order_complete_title, R.string.notification_order_complete_text
)
