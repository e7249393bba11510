/*
 * Shows activity_main and, from onCreate to onDestroy, listens for the notification broadcast;
 * each non-null NotificationInfo it gets is passed to the PinViewModel scoped to this activity.
 */
package ccsi.push

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import ccsi.push.cons.Cons
import ccsi.push.cons.NotificationBroadcastReceiver
import ccsi.push.cons.NotificationInfo
import ccsi.push.ui.base.ViewModelFactory
import ccsi.push.ui.pin.viewmodel.PinViewModel

class MainActivity : FragmentActivity() {

    private val receiver = NotificationBroadcastReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app, which matches the
        // package-targeted intent FmsMessagingService sends.
        registerReceiver(
            receiver, IntentFilter(Cons.ACTION_BROADCAST_MESSAGE_NOTIFICATION_RECEIVED), Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Called by NotificationBroadcastReceiver; the PIN screen lists what its view model is handed.
     */
    fun notificationReceived(info: NotificationInfo?) {
        if (info != null) {
            // Scoping the provider to the activity returns the same PinViewModel instance on every
            // call while the activity lives.
            ViewModelProvider(this, ViewModelFactory()).get(PinViewModel::class.java).selectNotification(info)
        }
    }
}
