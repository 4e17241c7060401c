/*
 * Exercises Home's Quran tab pages (suras, juz, favourites) and checks that a row click starts
 * QuranSuraActivity with sura and aya extras. quranTab records the hosting activity, which
 * openedReader needs to read the started intent, so quranTab must run first in each test. Pages
 * are reached by moving the pager without animation and waiting, through Launcher.waitFor, for a
 * fragment of the wanted type whose view exists. The favourites case marks a verse in the reader
 * first, then checks the tab, then unmarks it through the same verse view.
 */
package app.quran.view

import com.sylalor.expert.Launcher.waitFor
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.ContentBinding
import app.ui.binding.TimesContentBinding
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.quran.QuranAyaView
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import app.quran.sura.SuraFragment
import garriza.GarriZaFragment
import garriza.QuranFavoriteViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quran.suras.SuraListFragment
import quran.suras.SuraViewHolder
import telrilia.JuzViewHolder
import telrilia.TelriLiaListFragment

/** Home's Quran tab: suras, juz and favourites pages, each opening the reader. */
@RunWith(RobolectricTestRunner::class)
class QuranTabTest {

    /**
     * Set by quranTab; openedReader reads the started intent from it.
     */
    private lateinit var host: android.app.Activity

    /** Home's Quran tab, from the program's start. */
    private fun quranTab(): QuranFragment {
        Launcher.savePlace()
        val tab = Launcher.tab(R.id.home_quran) as QuranFragment
        host = tab.requireActivity()
        // The pager's adapter is set later than the tab is created, so pages can only be selected
        // once it exists.
        waitFor { tab.binding.pager.adapter }
        return tab
    }

    private inline fun <reified F : Fragment> QuranFragment.page(index: Int): F {
        binding.pager.setCurrentItem(index, false)
        // A fragment without a view is skipped, so the result is a page already on screen.
        return waitFor { childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null } }
    }

    /**
     * Waits until a holder is bound at that adapter position.
     */
    private fun RecyclerView.rowAt(position: Int): RecyclerView.ViewHolder =
        waitFor { findViewHolderForAdapterPosition(position) }

    private fun openedReader(): Pair<Int, Int> {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(QuranSuraActivity::class.java.name, intent.component!!.className)
        // Missing extras read as 0.
        return intent.getIntExtra("EXTRA_SURA_ID", 0) to intent.getIntExtra("EXTRA_AYA_ID", 0)
    }

    @Test
    fun theSuraListShowsTheSurasAndOpensTheReader() {
        val tab = quranTab()
        assertEquals(listOf("Suras", "Juz", "Favorites"), (0..2).map { tab.binding.tab.getTabAt(it)!!.text.toString() })
        val list = tab.page<SuraListFragment>(0).binding.getRoot()
        // 114 rows, one per sura; position 1 is sura 2.
        assertEquals(114, list.adapter!!.itemCount)
        val row = (list.rowAt(1) as SuraViewHolder).binding
        assertEquals(listOf("2", "البقرة", "The Cow", "Al-Baqara"), listOf(row.badge, row.title, row.subtitle, row.detail).map { it.text.toString() })
        row.root.performClick()
        // Opening from the sura list starts at aya 1.
        assertEquals(2 to 1, openedReader())
    }

    @Test
    fun theJuzListComesFromJuzTxtAndOpensTheRightSura() {
        val list = quranTab().page<TelriLiaListFragment>(1).binding.getRoot()
        // 30 rows, one per juz; position 1 is the second juz, shown as starting at sura 2, aya
        // 142.
        assertEquals(30, list.adapter!!.itemCount)
        val row = (list.rowAt(1) as JuzViewHolder).binding
        assertEquals("البقرة", (row.resultHeader as android.widget.TextView).text.toString())
        assertEquals("- 142 -", (row.rootView as android.widget.TextView).text.toString())
        row.getConstraintRoot().performClick()
        assertEquals(2 to 142, openedReader())
    }

    @Test
    fun anAyaMarkedFavouriteIsListedAndOpensTheReaderThere() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        // The reader is opened directly at sura 113, aya 2, to mark a favourite before the tab
        // exists.
        val reader = Robolectric.buildActivity(QuranSuraActivity::class.java, QuranSuraActivity.newIntent(app, 113, 2)).setup().get()
        val page = waitFor { reader.supportFragmentManager.fragments.filterIsInstance<SuraFragment>().firstOrNull { it.suraId == 113 } }
        // The holder at adapter position 1 is the verse the favourites list later shows as "Verse
        // 2".
        val aya = waitFor { page.binding.getRoot().findViewHolderForAdapterPosition(1) }.itemView as QuranAyaView
        aya.binding.favoriteButton.performClick()

        val tab = quranTab()
        val list = tab.page<GarriZaFragment>(2).binding.secondView as RecyclerView
        val row = (waitFor { list.findViewHolderForAdapterPosition(0) } as QuranFavoriteViewHolder).binding
        // Exactly one favourite, the verse just marked.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("113", "الفلق", "Verse 2"), listOf(row.badge, row.title, row.detail).map { it.text.toString() })
        row.root.performClick()
        assertEquals(113 to 2, openedReader())

        // Removed again in the reader, the verse leaves the tab: only the empty text is shown.
        aya.binding.favoriteButton.performClick()
        // The favourites page is left and selected again before the check, and the list held from
        // before must then be empty.
        tab.page<SuraListFragment>(0)
        val favorites = tab.page<GarriZaFragment>(2)
        assertEquals(View.VISIBLE, favorites.binding.firstView.visibility)
        assertEquals(0, list.adapter!!.itemCount)
    }
}
