/*
 * Builds the reader for sura 1 at aya 7 and checks that the pager stays on its first item and the
 * sura page lists 7 ayas. The list must have scrolled away from its top, and the seventh row must
 * carry index 7 with the shipped English translation and Arabic text.
 */
package com.sylalor.expert.feature.quran.sura

import com.sylalor.expert.Launcher.waitFor
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.quran.sura.SuraFragment
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.quran.QuranAyaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reader opens at the sura and aya of its intent, with the shipped texts. */
@RunWith(RobolectricTestRunner::class)
class QuranSuraActivityTest {

    @Test
    fun theReaderOpensAtTheGivenSuraAndAya() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val reader = Robolectric.buildActivity(QuranSuraActivity::class.java, QuranSuraActivity.newIntent(app, 1, 7)).setup().get()
        // Item 0 of the pager is expected for sura 1.
        assertEquals(0, reader.findViewById<ViewPager2>(R.id.quran_sura_pager)!!.currentItem)
        val page = waitFor { reader.supportFragmentManager.fragments.filterIsInstance<SuraFragment>().firstOrNull { it.suraId == 1 } }
        val list = page.binding.getRoot()
        // Positions count from zero, so position 6 is aya 7.
        val aya = waitFor { list.findViewHolderForAdapterPosition(6) }.itemView as QuranAyaView
        assertEquals(7, list.adapter!!.itemCount)
        // A first visible position above 0 shows the list moved toward the requested aya instead
        // of staying at the top.
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        assertEquals("7", aya.binding.indexText.text.toString())
        assertEquals("The way of those on whom Thou hast bestowed Thy Grace, those whose (portion) is not wrath, and who go not astray.", aya.binding.nameTranslation.text.toString())
        assertTrue(aya.binding.nameArabic.text.startsWith("صراط الذين أنعمت عليهم"))
    }
}
