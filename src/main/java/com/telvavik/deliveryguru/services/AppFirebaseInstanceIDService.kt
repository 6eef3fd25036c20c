/*
 * The platform calls this FirebaseMessagingService back when a message arrives and when the token
 * is refreshed. Messages are only logged. Each new token is handed first to Analytics and then to
 * Utils.sendPushTokenToServer.
 */
package com.telvavik.deliveryguru.services

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Utils

/**
 * Logs incoming push messages and passes new push tokens to analytics and the server.
 */
class AppFirebaseInstanceIDService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only the message and its data map are logged; nothing is shown or stored here.
        Log.i("firebase", "onMessageReceived $remoteMessage, ${remoteMessage.data}")

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token value itself is kept out of the log line.
        Log.i("firebase", "onNewToken")
        Analytics.setPushToken(token)
        Utils.sendPushTokenToServer(token)
    }
}
