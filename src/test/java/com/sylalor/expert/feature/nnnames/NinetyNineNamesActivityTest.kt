/*
 * Launches the ninety-nine names screen from its own intent factory, taps one name in the Compose
 * tree and checks what the activity started. The started intent wraps an ACTION_SEND whose text is
 * the tapped name in Arabic. For the test, Rx work scheduled on the io scheduler is sent to the
 * trampoline scheduler, so it runs on the calling thread.
 */
package com.sylalor.expert.feature.nnnames

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NinetyNineNamesActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // Passing null restores the default io scheduler, so the trampoline override does not
        // carry into later tests in the same process.
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    @Test
    fun tappingANameSharesIt() {
        // Set before the launch, so any io work the screen subscribes to while starting already
        // runs on the calling thread before the name is looked up.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val scenario = ActivityScenario.launch<NinetyNineNamesActivity>(
            NinetyNineNamesActivity.newIntent(ApplicationProvider.getApplicationContext())
        )
        compose.onNodeWithText("Ar-Rahim").performClick()
        scenario.onActivity { activity ->
            val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("الرحيم", send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
