/*
 * Delivers a QIBLA_ACTION intent to the receiver and checks the activity it starts: HomeActivity,
 * with the Qibla tab id as its tab extra. The test then launches that intent through
 * Launcher.follow and asserts that Home shows QiblaFragment in its content container.
 */
package app.adhan

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.adhan.QiblaActionReceiver
import app.callbacks.QiblaFragment
import com.sylalor.expert.Launcher
import com.sylalor.expert.R
import com.sylalor.expert.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The adhan notification's Qibla action opens Home on its Qibla tab. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QiblaActionReceiverTest {
    @Test
    fun qiblaActionOpensHomeQiblaTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        QiblaActionReceiver().onReceive(app, Intent("QIBLA_ACTION"))
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the application's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertEquals(R.id.home_qibla, started.getIntExtra(HomeActivity.EXTRA_TAB, 0))
        val home = Launcher.follow(started) as HomeActivity
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_content) is QiblaFragment)
    }
}
