package ccsi.push.cons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ccsi.push.MainActivity;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Held weakly so the registered receiver does not keep the activity alive.
     */
    WeakReference<MainActivity> mMainActivity;

    public NotificationBroadcastReceiver(final MainActivity mainActivity) {
        mMainActivity = new WeakReference<MainActivity>(mainActivity);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Null once the activity has been collected; the broadcast is then ignored.
        MainActivity mainActivity = mMainActivity.get();

        if (mainActivity != null) {
            Bundle extras = intent.getExtras();
            Timber.d("extras: %s", extras);
            // check if the broadcast message is for us, by seeing if it has our special parameter
            if (extras != null && extras.containsKey(Cons.PARAM_NOTIFICATION_INFO)) {
                // we can finally extract the notification info from the broadcast message
                NotificationInfo info = extras.getParcelable(Cons.PARAM_NOTIFICATION_INFO);
                Timber.d("notificationInfo: %s", info);
                // info is null if the key is present but maps to null.
                mainActivity.notificationReceived(info);
            }
        }
    }
}
