package player

import androidx.media3.common.Player
import io.reactivex.rxjava3.core.Observable

/**
 * The Quran reciter as the aya rows and the reader see it: its state and the (sura, aya) it is on,
 * a tick for every player event, and the player itself.
 */
interface PlayerManager {
    enum class ReciterState { IDLE, PLAYING, PAUSED }

    class Reciter(val state: ReciterState, val ayaPlay: Pair<Int, Int>)

    val reciterState: Observable<Reciter>

    val eventRelay: Observable<Unit>

    val player: Player

    fun isPlaying(suraId: Int, ayaId: Int): Boolean

    fun seekToAyah(suraId: Int, ayaId: Int)
}
