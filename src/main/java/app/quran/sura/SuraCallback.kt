package app.quran.sura

import android.annotation.SuppressLint
import player.PlayerManager
import quran.model.Quran

/**
 * The reader page's callbacks. kind 0: maps the Quran stream's item to the Quran; 1: shows its
 * ayas and, the first time, jumps to the initial aya. Reciter updates: 2 keeps those while
 * playing, 3 those on this page's sura, 4 maps them to the aya, 5 scrolls smoothly to it.
 */
class SuraCallback(val fragment: SuraFragment, val kind: Int) : (Any?) -> Any? {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> p as Quran
        1 -> {
            val first = fragment.adapter.quran == null
            fragment.adapter.quran = p as Quran
            fragment.adapter.notifyDataSetChanged()
            if (first) fragment.scrollToSura(fragment.initialAyaId, false)
            Unit
        }
        2 -> (p as PlayerManager.Reciter).state == PlayerManager.ReciterState.PLAYING
        3 -> (p as PlayerManager.Reciter).ayaPlay.first == fragment.suraId
        4 -> (p as PlayerManager.Reciter).ayaPlay.second
        else -> fragment.scrollToSura(p as Int, true)
    }
}
