/*
 * Builds and posts the daily notifications: index 0 takes a Quran and sura/aya ids and shows the
 * verse of the day, while any other index takes a DuaOfDay and shows the supplication of the day.
 * Both paths build a main-activity intent that clears the task and carries a notification flag and
 * an action. They wrap it in an immutable PendingIntent and pass it to ReminderNotifier.show with
 * a channel key, a title resource and a fixed notification id.
 */
package reminders

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.sylalor.expert.R
import app.dua.DuaOfDay
import quran.model.Quran
import quran.model.QuranIds
import common.AppUtils
import quran.model.Sura
import util.mainActivityIntent

class DailyNotificationBuilder(val context: Context, val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = p1 as Pair<Quran?, QuranIds?>
                val quran = pair.first
                val ids = pair.second
                val theNotifier = ReminderNotifier(context)
                // Null data throws NullPointerException here, before anything is built.
                quran!!
                ids!!
                val intent = theNotifier.context.mainActivityIntent().apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("EXTRA_FROM_NOTIFICATION", true)
                    action = "AYA_OF_DAY_ACTION"
                }
                // The two paths differ only in action, which PendingIntent matching compares, so
                // the verse and dua PendingIntents stay separate even though both use request code
                // 0.
                val hostActivity = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // Ids are 1-based: suraId 2 and ayaId 255 read index 1 of arabics or translations
                // and index 254 of ayas, and the title ends in (2:255).
                val title = if (AppUtils.isArabic(context))
                    (quran.arabics[ids.suraId - 1] as Sura).name
                else
                    (quran.translations[ids.suraId - 1] as Sura).name
                val message = if (AppUtils.isArabic(context))
                    (quran.arabics[ids.suraId - 1] as Sura).ayas[ids.ayaId - 1]
                else
                    (quran.translations[ids.suraId - 1] as Sura).ayas[ids.ayaId - 1]
                val extendedTitle = "$title (${ids.suraId}:${ids.ayaId})"
                // The ids 135672 and 746932 differ, so both notifications can be shown at the same
                // time.
                theNotifier.show("AYA_OF_DAY", R.string.quran_aya_of_day, 135672, extendedTitle, message, hostActivity!!)
            }
            else -> {
                val duaOfDay = p1 as DuaOfDay?
                val theNotifier = ReminderNotifier(context)
                // A null dua, category or chapter throws NullPointerException before the
                // notification is posted.
                duaOfDay!!
                val intent = theNotifier.context.mainActivityIntent().apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("EXTRA_FROM_NOTIFICATION", true)
                    action = "DUA_OF_DAY_ACTION"
                }
                val hostActivity = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val title = "${duaOfDay.category!!.getLocalizedName(context)} - ${duaOfDay.chapter!!.getLocalizedName(context)}"
                theNotifier.show("DUA_OF_DAY", R.string.duas_dua_of_day, 746932, title, duaOfDay.text, hostActivity!!)
            }
        }
    }
}
