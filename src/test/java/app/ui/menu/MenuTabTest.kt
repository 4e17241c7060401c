/*
 * Checks the rows and actions of Home's Menu tab. menuTab saves a place, starts the app through
 * Launcher and switches the bottom navigation to the menu item. Rows are addressed by
 * MenuEntry.ordinal, so the child order of menu_list must match the enum order. Screen starts are
 * read back from Robolectric's record of started intents. Starts from the rows and settings are
 * recorded on the activity's shadow, while rate and share are recorded on the application's
 * shadow.
 */
package app.ui.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.tasbih.TasbihActivity
import com.sylalor.expert.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Menu tab of Home: one row per MenuEntry opening its screen (Debug hidden), settings, rate,
 * share, and the premium row following the premium state.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTabTest {

    /** The program from its launcher (a place already saved), on Home's Menu tab. */
    private fun menuTab(): HomeActivity {
        Launcher.savePlace()
        val home = Launcher.start() as HomeActivity
        home.binding.bottomNavigation.selectedItemId = R.id.home_more
        ShadowLooper.idleMainLooper()
        return home
    }

    /**
     * Children of menu_list line up with MenuEntry ordinals.
     */
    private fun rows(home: Activity): LinearLayout = home.findViewById<LinearLayout>(R.id.menu_list)!!

    private fun premiumRow(home: Activity): View = rows(home).getChildAt(MenuEntry.PREMIUM.ordinal)

    /**
     * Pops the next started intent and keeps what follows the last dot. For example,
     * ".feature.tasbih.TasbihActivity" gives "TasbihActivity". It fails if nothing was started.
     */
    private fun started(home: Activity): String = shadowOf(home).nextStartedActivity.component!!.shortClassName.substringAfterLast('.')

    @Test
    fun eachRowOpensItsScreenAndDebugIsHidden() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val home = menuTab()
        val texts = Launcher.visibleTexts(rows(home))
        // Only the first five and last two visible texts are pinned. The hidden Debug row adds no
        // text.
        assertEquals(listOf("Tasbih", "Mosques around", "Halal restaurants", "Calendar", "99 Names of Allah"), texts.take(5))
        assertEquals(listOf("Shahadah", "Mecca live"), texts.takeLast(2))
        assertEquals(View.GONE, rows(home).getChildAt(MenuEntry.DEBUG.ordinal).visibility)

        // Listed in MenuEntry order and indexed by ordinal below.
        val screens = listOf("TasbihActivity", "MosquesActivity", "RestaurantsActivity", "CalendarActivity",
            "NinetyNineNamesActivity", "PremiumActivity", "ShahadahActivity", "LiveActivity", "DebugActivity")
        for (entry in MenuEntry.values()) {
            rows(home).getChildAt(entry.ordinal).performClick()
            // Peeked, not popped, so started() can still consume it and the same intent can build
            // TasbihActivity.
            val intent = shadowOf(home).peekNextStartedActivity()
            assertEquals(entry.name, screens[entry.ordinal], started(home))
            // The first row's screen opens from the row's own intent.
            if (entry == MenuEntry.TASBIH) assertTrue(Robolectric.buildActivity(TasbihActivity::class.java, intent).setup().get() is TasbihActivity)
        }

        home.findViewById<View>(R.id.menu_header_settings)!!.performClick()
        assertEquals("SettingsActivity", started(home))
        home.findViewById<View>(R.id.menu_action_rate)!!.performClick()
        // Rate and share intents are found on the application's shadow, not on Home's.
        val rate = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The store link must end with this app's package id.
        assertTrue(rate.dataString!!.endsWith("id=" + app.packageName))
        home.findViewById<View>(R.id.menu_action_share)!!.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the inner share intent, and the shared text must contain the app's
        // share link.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://share.example/get"))
    }

    /** Unpaid, the premium row shows; once a test's own purchase completes, it hides. */
    @Test
    fun thePremiumRowFollowsThePremiumState() {
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val home = menuTab()
        // Each test starts unpaid, so the premium row is shown.
        assertEquals(false, app.inAppManager.premiumSubject.value)
        assertEquals(View.VISIBLE, premiumRow(home).visibility)

        // Buys the first offered package. completePendingPurchase finishes the test purchase, and
        // idling lets the premium state reach the row.
        val premium = app.inAppManager.premiumState.value!!.first()
        app.inAppManager.purchase(home, premium.revenueCatPackage)
        Purchases.sharedInstance.completePendingPurchase()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, premiumRow(home).visibility)
    }
}
