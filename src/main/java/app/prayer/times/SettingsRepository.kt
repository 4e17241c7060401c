package app.prayer.times

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.prayer.util.AppHelpers
import com.jakewharton.rxrelay3.BehaviorRelay
import com.sylalor.expert.app.MuslimApp
import place.Place
import prayer.calc.CalculationSettings

/**
 * The calculation settings in force and the saved place, as streams that follow every change of
 * the saved preferences (the settings screens, a new place).
 */
class SettingsRepository(private val app: MuslimApp) {
    val calculationSettings: BehaviorRelay<CalculationSettings> =
        BehaviorRelay.createDefault(app.prayerCalculator.getCalculationSettings())
    val placeSettings: BehaviorRelay<Place> = BehaviorRelay.create()

    // Held here: the preferences keep their listeners only weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> refresh() }

    init {
        AppHelpers.loadLocation()?.let { placeSettings.accept(it) }
        PreferenceManager.getDefaultSharedPreferences(app).registerOnSharedPreferenceChangeListener(listener)
    }

    fun refresh() {
        calculationSettings.accept(app.prayerCalculator.getCalculationSettings())
        AppHelpers.loadLocation()?.let { placeSettings.accept(it) }
    }
}
