package com.sylalor.expert.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.prayer.times.PrayerTimesProvider
import app.prayer.util.AppHelpers
import app.widget.AppContainer
import com.sylalor.expert.Launcher
import com.sylalor.expert.MainActivity
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.prayer.data.Prayer
import com.sylalor.expert.widget.day.WidgetDayPrayersReceiver
import com.sylalor.expert.widget.next.WidgetNextPrayerReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import place.Place
import place.Timezone
import prayer.calc.CalculationSettings
import prayer.calc.Conventions
import u8.DateFormats
import java.time.Duration
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class PrayerWidgetsTest {
    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()
    private val place = Place("Paris", "France", 48.8566, 2.3522, "FR", Timezone("Europe/Paris", 0.0, false))
    private val widgets = AppWidgetManager.getInstance(app)

    @Before
    fun setUp() {
        // Under Robolectric, Firebase Sessions fails on a background thread; keep the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // WorkManager runs work only in the app's main process, the one named after the package, as
        // a phone's package manager names it (Robolectric leaves the application's process name unset).
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        // On a phone the startup provider of the manifest starts WorkManager, which runs Glance's
        // sessions; Robolectric starts no providers.
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        AppContainer.preferences.putValue(place, "location")
        AppHelpers.saveCalculationSettings(CalculationSettings(Conventions.CONVENTIONS["fr18"]!!, null))
    }

    @After
    fun tearDown() {
        WorkManager.getInstance(app).cancelAllWork()
    }

    /** The home screen adds a widget of receiver and asks it to update; returns its drawn view. */
    private fun addWidget(receiver: Class<*>, id: Int): View {
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, receiver) }
        shadowOf(widgets).addBoundWidget(id, info)
        // Robolectric also hands an explicit broadcast to every other receiver whose filter takes its
        // action; a data Uri, which no widget filter takes, keeps it to the named receiver as on a phone.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
            .setData(Uri.parse("widget:$id")).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(widgets).getViewFor(id) == null && System.currentTimeMillis() < deadline) {
            // Glance composes on the main thread, its frame clock waits with delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return shadowOf(widgets).getViewFor(id)!!
    }

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    // One test: WorkManager, which runs Glance's sessions, is a process-wide singleton that keeps the
    // first test's application.
    @Test
    fun bothWidgetsShowTheSavedPlacesTimesAndOpenTheFlutterScreenWithTheAppsEngine() {
        val provider = app.prayerCalculator as PrayerTimesProvider
        val format = DateFormats.localizedTime(app)

        val nextView = addWidget(WidgetNextPrayerReceiver::class.java, 11)
        val next = provider.getNextPrayer(place)
        val time = format.format(next.second.toInstant().atZone(ZoneId.of("Europe/Paris")))
        assertEquals(listOf(app.getString(next.first.getNameResId()), time), Launcher.visibleTexts(nextView))

        val dayView = addWidget(WidgetDayPrayersReceiver::class.java, 12)
        val times = provider.computeTodayTimes(place.latLng, place.timezoneId)
        val expected = Prayer.values().filter { it != Prayer.NONE }
            .map { app.getString(it.getNameResId()) + "  " + format.format(times.getPrayerTime(it)) }
        assertEquals(expected, Launcher.visibleTexts(dayView))

        clickable(dayView)!!.performClick()
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = shadowOf(app).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        val screen = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertSame(app.getFlutterEngine(), screen.flutterEngine)
    }
}
