/*
 * Each choice pairs the AppCompatDelegate night mode it applies with its title string. Since the
 * name is what is saved, renaming a constant stops old saved values from matching.
 */
package theme

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.sylalor.expert.R

/**
 * The dark-mode choices, saved by name under "dark_mode".
 */
enum class ThemeMode(val nightMode: Int, @StringRes val titleRes: Int) {
    SYSTEM_DEFAULT(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.dark_mode_system_default),
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO, R.string.dark_mode_light),
    DARK(AppCompatDelegate.MODE_NIGHT_YES, R.string.dark_mode_dark),
}
