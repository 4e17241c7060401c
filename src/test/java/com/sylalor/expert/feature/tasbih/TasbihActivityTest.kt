/*
 * Robolectric Compose tests for the tasbih screen, which is launched from its own intent with
 * RxJava's io scheduler replaced by a held TestScheduler. Until a test calls loadDhikrs, the dhikr
 * list has not reached the screen, so one test can check the empty state and others can check
 * counting. The counter is found by its "count/limit" text, and the limit is changed by tapping
 * chips labelled with the current limit.
 */
package com.sylalor.expert.feature.tasbih

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TasbihActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // The dhikrs load on the io scheduler; holding it lets a test see the screen before they arrive.
    private val io = TestScheduler()

    @Before
    fun setUp() {
        // The handler has to be in place before launch, so that the load the activity starts on io
        // goes onto the held scheduler and not a real thread.
        RxJavaPlugins.setIoSchedulerHandler { io }
        ActivityScenario.launch<TasbihActivity>(TasbihActivity.newIntent(ApplicationProvider.getApplicationContext()))
    }

    @After
    fun tearDown() {
        // Null puts back the default io scheduler for later tests in the same JVM.
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    /**
     * The counter shows "count/limit" text such as "0/33", and onNode fails unless exactly one
     * node has a slash and a click action.
     */
    private fun counter() = compose.onNode(hasText("/", substring = true) and hasClickAction())

    private fun loadDhikrs() {
        // triggerActions runs the queued load, and the check on a known dhikr confirms the list
        // reached the screen.
        io.triggerActions()
        compose.onNodeWithText("سبحان الله").assertExists()
    }

    @Test
    fun tappingTheCounterThreeTimesShowsThree() {
        loadDhikrs()
        repeat(3) { counter().performClick() }
        compose.onNodeWithText("3/33").assertExists()
    }

    @Test
    fun theLimitMovesFrom33ToTheNextAndWraps() {
        loadDhikrs()
        // The limit goes 33 → 99 → 100 → 33, and each step is checked with the count still at 0.
        compose.onNodeWithText("33").performClick()
        compose.onNodeWithText("0/99").assertExists()
        compose.onNodeWithText("99").performClick()
        compose.onNodeWithText("100").performClick()
        compose.onNodeWithText("0/33").assertExists()
    }

    @Test
    fun noDhikrsDisableTheCounter() {
        // With nothing loaded the counter is disabled, so the click leaves it at "0/33".
        counter().assertIsNotEnabled().performClick()
        compose.onNodeWithText("0/33").assertExists()
        loadDhikrs()
        counter().assertIsEnabled()
    }
}
