package app.adhan;

import android.content.BroadcastReceiver;

/**
 * Receives the QIBLA_ACTION broadcast sent by the notification's Qibla action.
 */
public abstract class QiblaActionReceiver extends BroadcastReceiver {
}
