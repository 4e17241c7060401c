/*
 * Reaches the Quran reader from the Home tab's Quran list, then opens search from the reader's
 * toolbar menu. Search is started for a result, so the test builds it from the captured intent,
 * types a query and taps a result. The finished activity's result is then handed back to the
 * reader by hand. The reader must respond by starting itself at the chosen sura and aya. A second
 * test checks that with nothing typed, only the "No result" state shows.
 */
package com.sylalor.expert.feature.quran.search

import com.sylalor.expert.Launcher.waitFor
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.quran.view.QuranFragment
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import quran.suras.SuraListFragment
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reader's search menu opens the search; a chosen result opens the reader at that aya. */
@RunWith(RobolectricTestRunner::class)
class QuranSearchActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()

    /** The reader from the program's start: Home's Quran tab, its first sura. */
    private val reader by lazy {
        Launcher.savePlace()
        val tab = Launcher.tab(R.id.home_quran) as QuranFragment
        // Each step is null-safe, so the lambda yields null until the list fragment has a view and
        // its first row holder exists.
        val row = waitFor { tab.childFragmentManager.fragments.filterIsInstance<SuraListFragment>().firstOrNull { it.view != null }
            ?.binding?.getRoot()?.findViewHolderForAdapterPosition(0) }
        row.itemView.performClick()
        Robolectric.buildActivity(QuranSuraActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity).setup().get()
    }

    private fun openSearch(): Pair<Intent, QuranSearchActivity> {
        reader.findViewById<Toolbar>(R.id.quran_sura_toolbar)!!.menu.performIdentifierAction(R.id.quran_search, 0)
        // The intent comes from the started-for-result record and is returned as well, because the
        // same intent is needed to route the result back.
        val intent = shadowOf(reader).nextStartedActivityForResult.intent
        return intent to Robolectric.buildActivity(QuranSearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFoundAyaOpensTheReaderThere() {
        val (intent, search) = openSearch()
        compose.onNode(hasSetTextAction()).performTextInput("refuge")
        // Waits up to 5 s for exactly two matching ayas, so both results are listed before one is
        // tapped.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Say: I seek refuge", substring = true)).fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("Say: I seek refuge with the Lord of the Dawn").assertExists()
        compose.onNodeWithText("Say: I seek refuge with the Lord and Cherisher of Mankind,").performClick()

        assertTrue(search.isFinishing)
        val result = shadowOf(search)
        // The search's result is passed to the reader's shadow along with the original request
        // intent; nothing else delivers it here.
        shadowOf(reader).receiveResult(intent, result.resultCode, result.resultIntent)
        val opened = shadowOf(reader).nextStartedActivity
        assertEquals(QuranSuraActivity::class.java.name, opened.component!!.className)
        // The tapped result must map to sura 114, aya 1; a missing extra would read as 0 and fail.
        assertEquals(114 to 1, opened.getIntExtra("EXTRA_SURA_ID", 0) to opened.getIntExtra("EXTRA_AYA_ID", 0))
    }

    @Test
    fun anEmptySearchListsNothing() {
        openSearch()
        // Waits up to 5 s for the empty state, then checks that no aya text appears.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("No result")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodes(hasText("Say:", substring = true)).fetchSemanticsNodes().size)
    }
}
