package ccsi.push.app.firebase

import android.content.Intent

import ccsi.push.cons.Cons
import ccsi.push.cons.NotificationInfo

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Turns each push message into a NotificationInfo and broadcasts it to the app's screen.
 */
class FmsMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val info = NotificationInfo(remoteMessage.data["title"], remoteMessage.data["text"])
        sendBroadcast(
            Intent(Cons.ACTION_BROADCAST_MESSAGE_NOTIFICATION_RECEIVED)
                .setPackage(packageName)
                .putExtra(Cons.PARAM_NOTIFICATION_INFO, info)
        )
    }
}
