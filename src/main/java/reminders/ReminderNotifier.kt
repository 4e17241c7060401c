/*
 * Builds and posts one notification per call to show: the channel is registered on API 26 and up,
 * then a tap-to-dismiss notification with expandable text is posted, but only when the user allows
 * notifications. The caller supplies the channel key and title, the id, and the tap intent.
 */
package reminders

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sylalor.expert.R

/** Posts the daily reminder notifications (aya and dua of the day), each on its own channel. */
class ReminderNotifier(val context: Context) {

    fun show(channelKey: String, titleRes: Int, id: Int, title: String, text: Any?, pendingIntent: PendingIntent) {
        val manager = NotificationManagerCompat.from(context)
        // The channel is registered on every call; an existing channel with this key keeps the
        // user's settings and only takes the new title.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(channelKey, context.getString(titleRes), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // text must be a CharSequence; any other value, null included, makes this cast throw.
        val content = text as CharSequence
        val notification = NotificationCompat.Builder(context, channelKey)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // With notifications turned off, the notification is built but dropped.
        if (manager.areNotificationsEnabled()) {
            @Suppress("MissingPermission")
            manager.notify(id, notification)
        }
    }
}
