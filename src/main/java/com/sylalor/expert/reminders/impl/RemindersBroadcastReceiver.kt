package com.sylalor.expert.reminders.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.widget.AppContainer
import com.sylalor.expert.app.MuslimApp
import io.reactivex.rxjava3.core.Single
import reminders.DailyNotificationBuilder
import java.time.LocalDate

/**
 * The daily reminder alarm (ReminderScheduler): type 1 posts the aya of the day, type 2 the dua of
 * the day, each when its setting is on; then the next reminder is set.
 */
class RemindersBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val app = context.applicationContext as MuslimApp
        val date = LocalDate.now()
        val result = goAsync()
        val work: Single<Unit> = if (intent.getIntExtra("EXTRA_TYPE", 1) == 1) {
            if (isEnabled("aya_of_day_enabled")) {
                app.quranRepository.repository.firstOrError()
                    .zipWith(app.dailyContent().ayaOfDay(date)) { quran, ids -> DailyNotificationBuilder(app, 0).invoke(Pair(quran, ids)) }
            } else Single.just(Unit)
        } else {
            if (isEnabled("dua_of_day_enabled")) {
                app.dailyDuaSource.getDuaOfDay(date).map { DailyNotificationBuilder(app, 1).invoke(it) }
            } else Single.just(Unit)
        }
        work.doFinally {
            app.reminderScheduler.restoreAlarms()
            result.finish()
        }.subscribe({}, { it.printStackTrace() })
    }

    private fun isEnabled(key: String): Boolean =
        AppContainer.preferences.getValue(key, true, Boolean::class.javaObjectType) as Boolean

    companion object {
        /** The request code of the reminder alarm's PendingIntent. */
        const val REQUEST_CODE = 0
    }
}
