package prayersettings

import app.alarm.sound.AlarmType
import app.alarm.sound.SoundType
import app.prayer.util.AppHelpers
import app.widget.AppContainer
import com.sylalor.expert.prayer.data.Prayer
import java.util.Locale

/** A prayer's chosen sound (app.prayer.util.AppHelpers.loadPrayerSound). */
fun Prayer.selectedSound(): SoundType = AppHelpers.loadPrayerSound(this)

/** A prayer's adhan volume (app.prayer.util.AppHelpers.loadSoundVolume). */
fun Prayer.soundVolume(): Int = AppHelpers.loadSoundVolume(this)

/** Saves a prayer's notification mode, read back by AppHelpers.getAlarmType. */
fun Prayer.setSoundType(type: AlarmType) {
    AppContainer.preferences.putValue(type, AppHelpers.getNotificationTypeKey(this))
}

/** The key under which a prayer's sound is saved, the one AppHelpers.loadPrayerSound reads. */
fun Prayer.soundKey(): String = "prayer_sound_" + name.lowercase(Locale.ROOT)

/** The key under which a prayer's adhan volume is saved, the one AppHelpers.loadSoundVolume reads. */
fun Prayer.soundVolumeKey(): String = "prayer_sound_volume_" + name.lowercase(Locale.ROOT)
