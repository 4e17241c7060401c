/*
 * Checks that the Quran text the app loads in the background has the expected sura names,
 * translations, transliterations and Arabic ayas. It checks both the shipped texts and a
 * downloaded translation file chosen in the preferences. Each test waits for the repository
 * through loadedQuran. The aya helper turns 1-based sura and aya numbers into list indices.
 */
package app.quran2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.widget.AppContainer
import com.sylalor.expert.app.MuslimApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quran.model.Juz
import quran.model.Quran
import quran.model.QuranIds
import quran.model.Sura
import quran.model.Translation
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QuranDataTest {
    private val app = ApplicationProvider.getApplicationContext<MuslimApp>()

    /**
     * Polls the repository's value up to 3000 times, idling the main looper and sleeping 10 ms
     * between tries, so loading gets about 30 s before the test fails. The first non-null value is
     * returned at once.
     */
    private fun loadedQuran(): Quran {
        val storage = app.quranRepository
        repeat(3000) {
            storage.repository.value?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("the Quran text never loaded")
    }

    /**
     * Numbers are 1-based: sura 112, aya 1 reads list index 111, then aya index 0. The cast fails
     * if the list does not hold Sura objects.
     */
    private fun Quran.aya(list: List<*>, sura: Int, aya: Int) = (list[sura - 1] as Sura).ayas[aya - 1]

    @Test
    fun theQuranComesFromTheShippedTexts() {
        val quran = loadedQuran()
        assertEquals(114, quran.translations.size)
        assertEquals("The Opening", quran.getSuraName(1, false))
        assertEquals("الناس", quran.getSuraName(114, true))
        assertEquals("Say: He is Allah, the One and Only;", quran.aya(quran.translations, 112, 1))
        assertEquals("Qul huwal laahu ahad", quran.aya(quran.transliterations, 112, 1))
    }

    @Test
    fun eachJuzStartTakesTheNamesOfItsOwnSura() {
        val quran = loadedQuran()
        @Suppress("UNCHECKED_CAST")
        val juzs = QuranFunctions.juzCreatorFunction(quran, listOf(QuranIds(1, 1), QuranIds(114, 1))) as List<Juz>
        assertEquals(listOf("الفاتحة", "الناس"), juzs.map { it.arabic.name })
        assertEquals(listOf("The Opening", "Mankind"), juzs.map { it.translation.name })
    }

    @Test
    fun theTranslationsListReadsAsAList() {
        @Suppress("UNCHECKED_CAST")
        val list = AssetDataLoader(DailyAyaSource(app), 0).call() as List<Translation>
        assertEquals(listOf("en-yusuf-ali", "fr-hamidullah"), list.map { it.filename })
        assertEquals("English - Yusuf Ali", list[0].name)
    }

    @Test
    fun aChosenDownloadedTranslationIsReadFromItsFile() {
        // Chosen before the Quran is first read in this test, so the translation comes from the
        // file written below rather than from the shipped text.
        AppContainer.preferences.putValue("fr-hamidullah", "quran_translation_filename")
        val dir = File(app.filesDir, "quran").apply { mkdirs() }
        // A JSON array of 114 sura objects named S1 to S114; only sura 1 has a verse, the others
        // have empty verse lists.
        File(dir, "fr-hamidullah").writeText(
            (1..114).joinToString(",", "[", "]") { """{"name":"S$it","verses":${if (it == 1) "[\"Au nom d'Allah\"]" else "[]"}}""" }
        )
        val quran = loadedQuran()
        assertEquals("S1", quran.getSuraName(1, false))
        assertEquals("Au nom d'Allah", quran.aya(quran.translations, 1, 1))
        // The Arabic text still comes from the shipped data; only the translation is taken from
        // the file.
        assertEquals("بسم الله الرحمن الرحيم", quran.aya(quran.arabics, 1, 1))
    }
}
