package util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.sylalor.expert.features.MainActivity

/** The launcher activity (features.MainActivity), which routes the notifications' actions. */
fun Context.mainActivityIntent(): Intent = Intent(this, MainActivity::class.java)

/** What an alarm clock's indicator opens when tapped: the app's launcher activity. */
fun Context.alarmShowIntent(): PendingIntent =
    PendingIntent.getActivity(this, 0, mainActivityIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
