/*
 * Follows the path from Home's Menu tab to the settings screen and on to the Quran settings
 * preference, building each activity from the intent its predecessor started. The Quran settings
 * screen has an aya preview. Its transliteration is checked before and after the third switch is
 * toggled, along with the stored preference. A reader then opened on sura 1, aya 1 must show its
 * first aya without transliteration, so the saved setting reaches the reader too.
 */
package com.sylalor.expert.feature.quran.settings

import com.sylalor.expert.Launcher.waitFor
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import app.quran.sura.SuraFragment
import app.widget.AppContainer
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.quran.QuranAyaView
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import com.sylalor.expert.features.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen's Quran entry opens the Quran settings; the aya preview and the reader follow its switches. */
@RunWith(RobolectricTestRunner::class)
class QuranSettingsActivityTest {

    @Test
    fun switchingOffTransliterationHidesItInThePreviewAndTheReader() {
        // From the program's start: Home's Menu tab, its settings icon.
        Launcher.savePlace()
        val menu = Launcher.tab(R.id.home_more)
        menu.requireView().findViewById<View>(R.id.menu_header_settings)!!.performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(menu.requireActivity()).nextStartedActivity).setup().get()
        // The settings list is a preference fragment; its Quran entry is looked up by the key held
        // in the quran_settings string resource.
        val fragment = settings.supportFragmentManager.fragments.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat
        fragment.findPreference<Preference>(settings.getString(R.string.quran_settings))!!.performClick()
        val screen = Robolectric.buildActivity(QuranSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        val preview = screen.ayaView.binding
        // The preview's text is filled in later than setup, so the test waits until the
        // transliteration is non-empty before asserting.
        waitFor { preview.nameTransliteration.text.takeIf { it.isNotEmpty() } }
        assertEquals("Bismillaahir Rahmaanir Raheem", preview.nameTransliteration.text.toString())
        assertEquals(View.VISIBLE, preview.nameTransliteration.visibility)

        // Only the transliteration hides; the translation stays visible, so this switch controls
        // that one field.
        screen.binding.switchThree.performClick()
        assertEquals(View.GONE, preview.nameTransliteration.visibility)
        assertEquals(View.VISIBLE, preview.nameTranslation.visibility)
        // Read back with a default of true, so false can only come from a value the switch wrote.
        assertEquals(false, AppContainer.preferences.getValue("quran_show_transliteration", true, Boolean::class.javaObjectType))

        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val reader = Robolectric.buildActivity(QuranSuraActivity::class.java, QuranSuraActivity.newIntent(app, 1, 1)).setup().get()
        // The sura page is waited for by its suraId, because the pager creates its fragments after
        // setup.
        val page = waitFor { reader.supportFragmentManager.fragments.filterIsInstance<SuraFragment>().firstOrNull { it.suraId == 1 } }
        // Adapter position 0 holds the first aya.
        val aya = waitFor { page.binding.getRoot().findViewHolderForAdapterPosition(0) }.itemView as QuranAyaView
        // Robolectric leaves the window's visibility at GONE; a device tells the views it is shown.
        reader.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        assertEquals(View.GONE, aya.binding.nameTransliteration.visibility)
        assertEquals(View.VISIBLE, aya.binding.nameArabic.visibility)
    }
}
