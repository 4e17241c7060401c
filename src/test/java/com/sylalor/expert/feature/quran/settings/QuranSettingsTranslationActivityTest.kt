/*
 * Opens the translation picker from the Quran settings row and checks that English and French are
 * listed, with only English showing its second field. French is then tapped. The picker finishes
 * once the choice is handled, and the settings row's label changes to "Français". A reader opened
 * afterwards must show aya 2 of sura 1 in French. The local server is started before the test
 * because the choice is downloaded.
 */
package com.sylalor.expert.feature.quran.settings

import com.sylalor.expert.Launcher.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.ListBinding
import app.quran.sura.SuraFragment
import app.quran.ui.TranslationViewHolder
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.quran.QuranAyaView
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The translation row opens the language picker; the chosen translation is downloaded and the reader shows it. */
@RunWith(RobolectricTestRunner::class)
class QuranSettingsTranslationActivityTest {

    @Before
    fun startServer() {
        LocalServer.start()
    }

    @Test
    fun choosingFrenchDownloadsItAndTheReaderShowsIt() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val settings = Robolectric.buildActivity(QuranSettingsActivity::class.java, QuranSettingsActivity.createIntent(app)).setup().get()
        settings.binding.rowThree.performClick()
        val picker = Robolectric.buildActivity(QuranSettingsTranslationActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()

        val list: RecyclerView = (picker.bindingLazy.value as ListBinding).recyclerView
        // The first two rows are waited for one by one, as the list fills after setup; the row
        // binding's fields are named prayerName and prayerTimeRemaining.
        val rows = (0..1).map { i -> (waitFor { list.findViewHolderForAdapterPosition(i) } as TranslationViewHolder).binding }
        assertEquals(listOf("English", "Français"), rows.map { it.prayerName.text.toString() })
        // Before the tap, only the first row shows its second field.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.prayerTimeRemaining.visibility })

        rows[1].root.performClick()
        // Both waits poll: first until the picker finishes, then until the settings label reads
        // the new language.
        waitFor { picker.isFinishing.takeIf { it } }
        waitFor { settings.binding.labelOne.text.toString().takeIf { it == "Français" } }

        // Opened at sura 1, aya 2; adapter position 1 holds that aya.
        val reader = Robolectric.buildActivity(QuranSuraActivity::class.java, QuranSuraActivity.newIntent(app, 1, 2)).setup().get()
        val page = waitFor { reader.supportFragmentManager.fragments.filterIsInstance<SuraFragment>().firstOrNull { it.suraId == 1 } }
        val aya = waitFor { page.binding.getRoot().findViewHolderForAdapterPosition(1) }.itemView as QuranAyaView
        assertEquals("Louange à Allah, Seigneur de tous les mondes,", aya.binding.nameTranslation.text.toString())
    }
}
