/*
 * Computes the text once, before composing. Without a saved place the widget shows a single prompt
 * line. Otherwise it asks the app's prayer calculator for today's times at that place and formats
 * each prayer as its name, two spaces and its short local time. Tapping anywhere in the column
 * runs OpenAppAction.
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.Text
import app.prayer.times.PrayerTimesProvider
import app.prayer.util.AppHelpers
import com.sylalor.expert.R
import com.sylalor.expert.prayer.data.Prayer
import com.sylalor.expert.widget.OpenAppAction
import u8.DateFormats
import vj.AppInjector

/**
 * The day's-prayers widget: today's times of the saved place, one line per prayer, as
 * PrayerTimesProvider computes them. A tap opens the app (OpenAppAction).
 */
class WidgetDayPrayersWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val place = AppHelpers.loadLocation()
        val lines = if (place == null) {
            listOf(context.getString(R.string.widget_set_location))
        } else {
            // The injected calculator is cast to PrayerTimesProvider, and any other implementation
            // makes this cast throw.
            val provider = AppInjector.from(context).prayerCalculator as PrayerTimesProvider
            val times = provider.computeTodayTimes(place.latLng, place.timezoneId)
            val format = DateFormats.localizedTime(context)
            // Prayer.NONE is dropped; the other prayers keep their enum order, one line each.
            Prayer.values().filter { it != Prayer.NONE }.map {
                context.getString(it.getNameResId()) + "  " + format.format(times.getPrayerTime(it))
            }
        }
        provideContent {
            Column(GlanceModifier.fillMaxSize().clickable(actionRunCallback<OpenAppAction>())) {
                lines.forEach { Text(it) }
            }
        }
    }
}
