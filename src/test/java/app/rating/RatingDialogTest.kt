/*
 * Drives RatingManager over simulated app launches and checks when the rating dialog appears. Each
 * launch resets the in-memory flag, builds a fresh host activity, calls showIfNeeded and looks up
 * the dialog fragment by its "rating" tag. Only RatingPreferences carries state from one launch to
 * the next, and the second test writes those preferences directly to move counts and timestamps.
 */
package app.rating

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.ui.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Bare BaseActivity subclass that hosts the dialog fragment.
 */
class RatingHostActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    /** One app launch (a new process): returns the rating dialog if it was shown. */
    private fun launch(): AlertDialog? {
        // The flag lives in the RatingManager object, so it is reset here to make each call act as
        // a new process.
        RatingManager.shown = false
        val activity = Robolectric.buildActivity(RatingHostActivity::class.java).setup().get()
        RatingManager.showIfNeeded(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("rating") as RatingDialogFragment?
        return fragment?.dialog as AlertDialog?
    }

    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun neverStopsTheDialogForGood() {
        // The first two launches return no dialog and the third does. After the neutral button,
        // the next three launches show nothing.
        assertNull(launch())
        assertNull(launch())
        click(launch()!!, DialogInterface.BUTTON_NEUTRAL)
        repeat(3) { assertNull(launch()) }
    }

    /** "Later" waits daysBetween days; after maxPrompts prompts it is not shown again. */
    @Test
    fun laterWaitsDaysBetweenAndPromptsStopAtMax() {
        val prefs = RatingPreferences(RuntimeEnvironment.getApplication()).prefs
        // Starts the launch count at minLaunches so the very first launch already prompts.
        prefs.edit().putInt("launch_times", RatingManager.minLaunches).commit()
        click(launch()!!, DialogInterface.BUTTON_NEGATIVE)
        assertNull(launch())
        val daysAgo = { days: Int -> System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()) }
        // A reminder time one day short of daysBetween still holds the dialog back. One day past
        // it lets the dialog show again.
        prefs.edit().putLong("remind_interval", daysAgo(RatingManager.daysBetween - 1)).commit()
        assertNull(launch())
        prefs.edit().putLong("remind_interval", daysAgo(RatingManager.daysBetween + 1)).commit()
        click(launch()!!, DialogInterface.BUTTON_NEGATIVE)
        prefs.edit().putLong("remind_interval", daysAgo(RatingManager.daysBetween + 1)).commit()
        // After two "Later" presses prompt_times equals maxPrompts, which is why the elapsed
        // interval no longer brings the dialog back.
        assertNull(launch())
        assertEquals(RatingManager.maxPrompts, prefs.getInt("prompt_times", 0))
    }
}
