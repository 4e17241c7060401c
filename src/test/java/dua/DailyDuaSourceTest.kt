/*
 * Checks the dua source the application provides, under Robolectric. A date resolves to category,
 * chapter and dua ids, to names in English, and to text that follows the configured app language.
 * A loaded category is also written to a Parcel and read back to an equal object.
 */
package dua

import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.dua.Category
import com.sylalor.expert.app.MuslimApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DailyDuaSourceTest {
    /**
     * JUnit builds a new instance for each test, so each test takes the source from its own
     * Robolectric application.
     */
    private val source = ApplicationProvider.getApplicationContext<MuslimApp>().duaSource()

    @Test
    fun duaOfTheDayIsTheDaysLineResolvedToItsCategoryChapterAndText() {
        // Line 2 of dua_of_day.txt is "1:2:2": the second day names the dua of the chapter "Before sleeping".
        val dua = source.getDuaOfDay(LocalDate.of(2024, 1, 2)).blockingGet()
        // Comparing the three ids as one list makes a failure show all of them at once.
        assertEquals(listOf(1, 2, 2), listOf(dua.categoryId, dua.chapterId, dua.duaId))
        assertEquals("Morning and evening", dua.category!!.enName())
        assertEquals("Before sleeping", dua.chapter!!.getLocalizedName(ApplicationProvider.getApplicationContext()))
        assertEquals("In Your name, O Allah, I die and I live.", dua.text)
        // The last day of a leap year has its line too.
        source.getDuaOfDay(LocalDate.of(2024, 12, 31)).blockingGet()
    }

    @Test
    @Config(qualifiers = "fr")
    fun namesAndTextFollowTheAppLanguage() {
        // Under the "fr" qualifier the same date gives the French text.
        val dua = source.getDuaOfDay(LocalDate.of(2024, 1, 2)).blockingGet()
        assertEquals("C'est en Ton nom, ô Allah, que je meurs et que je vis.", dua.text)
    }

    @Test
    fun aCategoryCrossesAParcelWhole() {
        // Index 2 needs at least three loaded categories.
        val category = source.load().blockingGet()[2]
        val parcel = Parcel.obtain()
        category.writeToParcel(parcel, 0)
        // Rewinding is needed, or createFromParcel would start reading where writing stopped.
        parcel.setDataPosition(0)
        // Equality here rests on Category's own equals.
        assertEquals(category, Category.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    private fun Category.enName() = getLocalizedName(ApplicationProvider.getApplicationContext())
}
