/*
 * Walks the Duas screens from the program's launcher: Home's categories list, a category's
 * chapters, a chapter's duas, favourites, sharing, the Times tab's dua-of-the-day card and the
 * Arabic locale. Under Robolectric a click that starts an activity only records the intent, so
 * open takes the recorded intent and builds the named activity with it. Lists are filled from data
 * read on the io thread, so list polls with real sleeps and main-looper idles for up to five
 * seconds, then lays the list out on a tall surface. Favourites are stored in
 * AppContainer.preferences under "duas_favorites" as "a:b" strings, which storedList reads back.
 */
package app.duas

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.widget.AppContainer
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.duas.DuasChaptersActivity
import com.sylalor.expert.feature.duas.DuasFavoritesActivity
import com.sylalor.expert.feature.duas.DuasItemsActivity
import com.sylalor.expert.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The Duas tab: categories, a category's chapters, a chapter's duas, favourites and share.
 */
@RunWith(RobolectricTestRunner::class)
class DuasTabTest {

    /** The program from its launcher (a place already saved), on Home's Duas tab. */
    private fun duasTab(): HomeActivity {
        savePlace()
        val home = Launcher.start() as HomeActivity
        // The idle lets the tab switch finish, so the categories list exists before it is looked
        // up.
        home.binding.bottomNavigation.selectedItemId = R.id.home_duas
        ShadowLooper.idleMainLooper()
        return home
    }

    private fun savePlace() =
        Launcher.savePlace()

    /** The list, once the data read on the io thread has reached it, laid out on a tall screen. */
    private fun list(activity: Activity, id: Int): RecyclerView =
        activity.findViewById<RecyclerView>(id)!!.also {
            // Five-second deadline. On timeout the list is laid out anyway, so an empty list
            // surfaces as a failing assertion rather than a hang.
            val end = System.currentTimeMillis() + 5000
            while ((it.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
            // An exact 1080 × 5000 px measure and layout make the RecyclerView bind enough rows,
            // so getChildAt(i) is the i-th row from the top.
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 5000)
        }

    private fun texts(activity: Activity, id: Int) = Launcher.visibleTexts(list(activity, id))

    /** Clicks the row and launches the activity it starts. */
    private fun open(from: Activity, row: View): Activity {
        row.performClick()
        // nextStartedActivity consumes the most recently recorded intent, so each click must be
        // followed by exactly one open.
        val next: Intent = shadowOf(from).nextStartedActivity
        // Building with the recorded intent hands its extras, such as a category or dua id, to the
        // new activity.
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    /**
     * chapterRow indexes the first category's chapters: row 0 is "On waking up" and row 1 is
     * "Before sleeping", each row showing a number and a title.
     */
    private fun openChapter(chapterRow: Int): Activity {
        val home = duasTab()
        val chapters = open(home, list(home, R.id.duas_categories).getChildAt(0))
        return open(chapters, list(chapters, R.id.secondary_view).getChildAt(chapterRow))
    }

    private fun storedList(key: String): List<String> =
        (AppContainer.preferences.getValue(key, arrayOf<String>(), Array<String>::class.java) as Array<String>).toList()

    @Test
    fun theTabListsTheCategoriesACategoryOpensItsChaptersAndAChapterItsDuas() {
        val home = duasTab()
        assertEquals(listOf("Morning and evening", "Home and family", "Food and drink"), texts(home, R.id.duas_categories))
        val chapters = open(home, list(home, R.id.duas_categories).getChildAt(0))
        assertTrue(chapters is DuasChaptersActivity)
        // Two rows, four texts: each chapter row shows its number, then its title.
        assertEquals(listOf("1", "On waking up", "2", "Before sleeping"), texts(chapters, R.id.secondary_view))
        val duas = open(chapters, list(chapters, R.id.secondary_view).getChildAt(1))
        assertTrue(duas is DuasItemsActivity)
        assertEquals(listOf("بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا", "Bismika Allahumma amutu wa ahya",
            "In Your name, O Allah, I die and I live.", "Al-Bukhari 6324"), texts(duas, R.id.secondary_view))
    }

    @Test
    fun aFavouriteDuaIsListedInTheFavouritesAndNotAmongTheQuranFavourites() {
        val duas = openChapter(0)
        list(duas, R.id.secondary_view).getChildAt(0).findViewById<View>(R.id.duas_item_favorite)!!.performClick()
        assertEquals(listOf("1:1"), storedList("duas_favorites"))
        // Dua favourites and Quran favourites are kept under separate keys, so marking a dua must
        // leave "quran_favorites" empty.
        assertEquals(emptyList<String>(), storedList("quran_favorites"))

        // A second Home start is used only as the host whose menu opens the favourites activity.
        val home = duasTab()
        home.findViewById<View>(R.id.menu_favorites)!!.performClick()
        val favorites = Robolectric.buildActivity(DuasFavoritesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // A favourite is listed under its chapter's number and title, followed by the dua's Arabic
        // text, transliteration, translation and reference.
        assertEquals(listOf("1", "On waking up", "الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ",
            "Al-hamdu lillahil-ladhi ahyana ba'da ma amatana wa ilayhin-nushur",
            "All praise is for Allah who gave us life after having taken it from us, and unto Him is the resurrection.",
            "Al-Bukhari 6312"), texts(favorites, R.id.secondary_view))
    }

    @Test
    fun shareSendsTheDuasTextInAChooser() {
        val duas = openChapter(1)
        // A click on the card itself shares, while the favourite button toggles favourite.
        list(duas, R.id.secondary_view).getChildAt(0).findViewById<View>(R.id.card)!!.performClick()
        // The chooser is recorded on the application's shadow rather than the activity's.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is Arabic, newline, transliteration, blank line, translation; the
        // reference is left out.
        assertEquals("بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا\nBismika Allahumma amutu wa ahya\n\nIn Your name, O Allah, I die and I live.",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun favouritesAreGroupedUnderTheirChaptersInIdOrderAndASecondTapRemovesOne() {
        // The preset favourites are stored out of id order and already include "1:1", the first
        // dua of chapter 0.
        AppContainer.preferences.putValue(arrayListOf("5:6", "1:1", "5:5", "3:3"), "duas_favorites")
        val duas = openChapter(0)
        list(duas, R.id.secondary_view).getChildAt(0).findViewById<View>(R.id.duas_item_favorite)!!.also {
            it.performClick()
            it.performClick()
            it.performClick()
        }
        // Three taps on a present favourite: remove, add, remove, so "1:1" ends up absent and the
        // others keep their stored order.
        assertEquals(listOf("5:6", "5:5", "3:3"), storedList("duas_favorites"))

        val favorites = Robolectric.buildActivity(DuasFavoritesActivity::class.java).setup().get()
        // Only these four titles are kept, so the assertion checks their relative order and
        // ignores the other texts on the page.
        val titles = texts(favorites, R.id.secondary_view).filter { it in listOf("Entering the home", "Before eating", "Bismillah", "Bismillahi awwalahu wa akhirahu") }
        assertEquals(listOf("Entering the home", "Before eating", "Bismillah", "Bismillahi awwalahu wa akhirahu"), titles)
    }

    /** The Times tab's dua-of-the-day card opens that dua's chapter (the notification's route is in StartTest). */
    @Test
    fun theTimesTabsDuaOfTheDayCardOpensThatDua() {
        savePlace()
        val home = Launcher.start() as HomeActivity
        val card = home.findViewById<View>(R.id.times_dua_of_day)!!
        // The card gets its click listener only once background work has bound the day's dua, so
        // this polls for up to five seconds.
        val end = System.currentTimeMillis() + 5000
        while (!card.hasOnClickListeners() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        val duas = open(home, card)
        assertTrue(duas is DuasItemsActivity)
        val today = ApplicationProvider.getApplicationContext<MuslimApp>().dailyDuaSource.getDuaOfDay().blockingGet()
        // An intent with no dua id extra reads as 0, which would not match the day's id.
        assertEquals(today.duaId, duas.intent.getIntExtra(DuasItemsActivity.EXTRA_DUA_ID, 0))
    }

    @Test
    @Config(qualifiers = "ar")
    fun inArabicADuaShowsItsArabicTextAndReferenceOnly() {
        val texts = texts(openChapter(1), R.id.secondary_view)
        assertEquals(listOf("بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا", "Al-Bukhari 6324"), texts)
        // In Arabic a dua shows only its Arabic text and reference; the transliteration and
        // translation are hidden.
        assertFalse(texts.contains("Bismika Allahumma amutu wa ahya"))
    }
}
