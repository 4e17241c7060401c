package app.holder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.adhan.PrayerNotifier

/**
 * ADHAN_DELETE_ACTION, sent when the adhan notification is swiped away: the adhan stops, the alarm
 * stream's volume is put back and this receiver is unregistered.
 */
class DeleteReceiver(val owner: PrayerNotifier) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        owner.volumeController.stop()
        context.applicationContext.unregisterReceiver(this)
    }
}
