/*
 * Drives the sura reader under Robolectric against the local audio server. It opens sura 1 at aya
 * 3, waits for the SuraFragment's list and its third row, and clicks that row's play button. It
 * then expects the server to record a request for the aya's mp3, the player to play, row 3 to
 * carry the green_10 background and the notification title to name the aya. Playback must then
 * move on to aya 4, with the highlight following it. Every wait goes through waitFor, which keeps
 * the main looper moving while polling.
 */
package player

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.quran.sura.SuraFragment
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.feature.quran.QuranAyaView
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quran.model.SuraInfo
import server.LocalServer
import server.QuranAudioRoutes
import java.time.Duration

/** Recitation: an aya's play button plays its mp3 from the audio server, highlighted, then the next aya. */
@RunWith(RobolectricTestRunner::class)
class QuranAudioPlayerTest {

    /** Lets the main looper's clock (the player's clock) run until what answers. */
    private fun <T : Any> waitFor(what: () -> T?): T {
        // There are up to 1000 rounds, each advancing the looper 20 ms and sleeping 10 ms of real
        // time. That gives about 20 s of looper time before the test fails.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A null answer means "not yet". Because repeat is inline, the return leaves waitFor
            // itself.
            what()?.let { return it }
            // The real sleep gives threads outside the main looper time to run.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun thePlayButtonPlaysTheAyaFromTheServerHighlightsItAndGoesOn() {
        LocalServer.start()
        // The request list persists across uses, so it is emptied here; the check below reads its
        // first entry.
        QuranAudioRoutes.requested.clear()
        val app = ApplicationProvider.getApplicationContext<MuslimApp>()
        val reader = Robolectric.buildActivity(QuranSuraActivity::class.java, QuranSuraActivity.newIntent(app, 1, 3)).setup().get()
        // Fragments attach later than setup, so the test polls until the SuraFragment for sura 1
        // appears; its binding root is the RecyclerView.
        val list: RecyclerView = waitFor { reader.supportFragmentManager.fragments.filterIsInstance<SuraFragment>().firstOrNull { it.suraId == 1 } }.binding.getRoot()
        // Adapter positions are 0-based, so position 2 is aya 3; highlighted() adds 1 to get back
        // to aya numbers.
        val play = (waitFor { list.findViewHolderForAdapterPosition(2) }.itemView as QuranAyaView).binding.playButton
        val player = app.playerManager.player
        // The click waits until the player holds at least one media item.
        waitFor { player.mediaItemCount.takeIf { it > 0 } }
        // the ayas whose rows are highlighted
        fun highlighted() = list.children.filter { (it.background as? ColorDrawable)?.color == app.getColor(R.color.green_10) }
            .map { list.getChildAdapterPosition(it) + 1 }.toList()

        play.performClick()

        // The path has zero-padded sura and aya numbers, so sura 1, aya 3 gives 001/001003.mp3.
        assertEquals("quran/mp3/saad_al_ghamidi/001/001003.mp3", waitFor { QuranAudioRoutes.requested.firstOrNull() })
        // takeIf turns false into null, so polling goes on until playback starts.
        waitFor { player.isPlaying.takeIf { it } }
        assertEquals(listOf(3), highlighted())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7366)
        assertEquals("The Opening (1:3)", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // The test waits until the current item's SuraInfo tag reads ayaCount 4 while the player
        // is playing again.
        waitFor { (player.currentMediaItem!!.localConfiguration!!.tag as SuraInfo).ayaCount.takeIf { it == 4 && player.isPlaying } }
        // This waits, because rows may briefly redraw with no highlight while the aya changes.
        assertEquals(listOf(4), waitFor { highlighted().takeIf { it.isNotEmpty() } })
    }
}
