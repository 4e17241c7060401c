/*
 * Checks where starting the app lands. With a saved place it opens Home with its tabs; without one
 * it opens onboarding. MainActivity's daily notification actions are checked as well.
 * Launcher.start follows each started activity until one stays open, so the result is the screen
 * that stays on top.
 */
package com.sylalor.expert

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.sylalor.expert.feature.duas.DuasItemsActivity
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import com.sylalor.expert.features.MainActivity
import com.sylalor.expert.features.home.HomeActivity
import com.sylalor.expert.features.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensHomeWithItsTabs() {
        Launcher.savePlace()
        val home = Launcher.start() as HomeActivity
        val texts = Launcher.visibleTexts(home.window.decorView)
        // The visible texts are the failure message, so a mismatch shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Times", "Qibla", "Quran", "Duas", "Menu")))
        assertEquals(R.id.home_times, home.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun theFirstStartWithoutAPlaceGoesThroughOnboarding() {
        // No savePlace here, so no location is stored.
        assertTrue(Launcher.start() is OnboardingActivity)
    }

    /** The daily notifications' actions open the aya or the dua of the day on top of Home. */
    @Test
    fun theDailyNotificationsOpenTheirAyaOrDuaOverHome() {
        Launcher.savePlace()
        for ((action, screen) in listOf("AYA_OF_DAY_ACTION" to QuranSuraActivity::class.java, "DUA_OF_DAY_ACTION" to DuasItemsActivity::class.java)) {
            val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction(action)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // Waits up to 5 s of wall time for MainActivity to finish, idling the looper every 10
            // ms. Either way the loop ends, and the assertion checks what was started.
            val end = System.currentTimeMillis() + 5000
            while (!main.isFinishing && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
            // Robolectric hands the started activities back newest first: the screen, then Home under it.
            val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList()
            assertEquals(listOf(screen.name, HomeActivity::class.java.name), started)
        }
    }
}
