package app.ui.menu

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Menu tab: one row per MenuEntry opening its screen (Debug hidden), settings, rate, share, and
 * the premium row following the premium state.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest {

    /** The Menu tab's fragment, shown in a plain activity until Home's navigation hosts it. */
    private fun menuTab(): AppCompatActivity {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().replace(android.R.id.content, MenuFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        return home
    }

    private fun rows(home: AppCompatActivity): LinearLayout = home.findViewById(R.id.menu_list)

    private fun premiumRow(home: AppCompatActivity): View = rows(home).getChildAt(MenuEntry.PREMIUM.ordinal)

    @Test
    fun theRowsFollowMenuEntryAndDebugIsHidden() {
        val home = menuTab()
        assertEquals(MenuEntry.values().size, rows(home).childCount)
        assertEquals(View.GONE, rows(home).getChildAt(MenuEntry.DEBUG.ordinal).visibility)
        val texts = Launcher.visibleTexts(rows(home))
        assertEquals(listOf("Tasbih", "Mosques around", "Halal restaurants", "Calendar", "99 Names of Allah"), texts.take(5))
        assertEquals(listOf("Shahadah", "Mecca live"), texts.takeLast(2))
    }

    @Test
    fun eachRowOpensItsScreen() {
        val home = menuTab()
        val screens = listOf("TasbihActivity", "MosquesActivity", "RestaurantsActivity", "CalendarActivity",
            "NinetyNineNamesActivity", "PremiumActivity", "ShahadahActivity", "LiveActivity", "DebugActivity")
        for (entry in MenuEntry.values()) {
            rows(home).getChildAt(entry.ordinal).performClick()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(entry.name, screens[entry.ordinal], started.component!!.shortClassName.substringAfterLast('.'))
        }
    }

    @Test
    fun settingsRateAndShare() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val home = menuTab()
        home.findViewById<View>(R.id.menu_header_settings).performClick()
        assertEquals("SettingsActivity", shadowOf(home).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))

        home.findViewById<View>(R.id.menu_action_rate).performClick()
        val rate = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertTrue(rate.dataString!!.endsWith("id=" + app.packageName))

        home.findViewById<View>(R.id.menu_action_share).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://share.example/get"))
    }

    /** Unpaid, the premium row shows; once a test's own purchase completes, it hides. */
    @Test
    fun thePremiumRowFollowsThePremiumState() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val home = menuTab()
        assertEquals(false, app.inAppManager.premiumSubject.value)
        assertEquals(View.VISIBLE, premiumRow(home).visibility)

        val premium = app.inAppManager.premiumState.value!!.first()
        app.inAppManager.purchase(home, premium.revenueCatPackage)
        Purchases.sharedInstance.completePendingPurchase()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, premiumRow(home).visibility)
    }
}
