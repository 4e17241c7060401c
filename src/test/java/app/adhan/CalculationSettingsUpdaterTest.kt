/*
 * Runs the application's own calculation settings updater under Robolectric and reads the results
 * back through AppHelpers and preferences. The cases are a place taking its country's defaults and
 * nearest source, country corrections, an unlisted country, and explicitly given settings, which
 * are saved unchanged.
 */
package app.adhan

import android.app.AlarmManager
import androidx.test.core.app.ApplicationProvider
import app.prayer.util.AppHelpers
import app.widget.AppContainer
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import place.Place
import place.Timezone
import prayer.calc.Adjustments
import prayer.calc.CalculationSettings
import prayer.calc.Conventions

@RunWith(RobolectricTestRunner::class)
class CalculationSettingsUpdaterTest {
    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()
    /**
     * The updater belongs to the application, so it writes to the same preferences that AppHelpers
     * reads.
     */
    private val updater = app.calculationSettingsUpdater

    /**
     * Every test place uses a UTC zone with zero offset, and country fills both country positions
     * of Place.
     */
    private fun place(city: String, lat: Double, lng: Double, country: String) =
        Place(city, country, lat, lng, country, Timezone("UTC", 0.0, false))

    @Test
    fun aNewPlaceTakesItsCountrysDefaultSettingsAndNearestSource() {
        updater.updateCalculationSettings(place("Lyon", 45.76, 4.84, "fr"), null)

        // France lists two conventions; the default one wins, and the source is the nearest city's.
        assertEquals(CalculationSettings(Conventions.CONVENTIONS["fr18"]!!, Adjustments(0, 0, 0, 0, 0, 0)), AppHelpers.loadCalculationSettings())
        assertEquals("Grande Mosquée de Lyon", AppHelpers.loadCity())
        assertEquals("Lyon", AppHelpers.loadLocation()!!.city)
        // The alarms are restored for the new place: the next prayer's alarm clock is set.
        assertNotNull(app.getSystemService(AlarmManager::class.java)!!.nextAlarmClock)
    }

    @Test
    fun countryCorrectionsASingleEntryAndAnUnlistedCountry() {
        // Turkey's entry carries per-prayer corrections, which show up here as non-zero
        // adjustments.
        updater.updateCalculationSettings(place("Istanbul", 41.0, 29.0, "TR"), null)
        assertEquals(Adjustments(0, -7, 5, 4, 7, 0), AppHelpers.loadCalculationSettings().adjustments)

        updater.updateCalculationSettings(place("Chicago", 41.9, -87.6, "US"), null)
        assertEquals("isna", AppHelpers.loadCalculationSettings().convention.key)
        // Chicago gets the isna convention, and the saved source city is empty.
        assertEquals("", AppHelpers.loadCity())

        updater.updateCalculationSettings(place("Reykjavik", 64.1, -21.9, "IS"), null)
        // Iceland has no entry, so the default convention is saved with null adjustments.
        assertEquals(CalculationSettings(Conventions.DEFAULT, null), AppHelpers.loadCalculationSettings())
    }

    @Test
    fun givenSettingsAreSavedAsThey() {
        val chosen = CalculationSettings(Conventions.CONVENTIONS["egypt"]!!, Adjustments(1, 0, 0, 0, 0, 2))
        updater.updateCalculationSettings(place("Cairo", 30.0, 31.2, "EG"), chosen)
        assertEquals(chosen, AppHelpers.loadCalculationSettings())
        // Settings given by the caller store no source city, so the city preference stays unset.
        assertNull(AppContainer.preferences.getValue(app.getString(R.string.prayer_times_calculation_settings_city), null, String::class.java))
    }
}
