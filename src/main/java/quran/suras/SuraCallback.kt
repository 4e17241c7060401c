package quran.suras

import android.annotation.SuppressLint
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import quran.model.Quran

/**
 * The sura list's callbacks. kind 0: a tapped sura number (1-based) opens the reader at its first
 * aya; 1: maps the Quran stream's item to the Quran; 2: shows that Quran's suras.
 */
class SuraCallback(val fragment: SuraListFragment, val kind: Int) : (Any?) -> Any? {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val context = fragment.requireContext()
            context.startActivity(QuranSuraActivity.newIntent(context, p as Int, 1))
        }
        1 -> p as Quran
        else -> {
            fragment.adapter.suras = p as Quran
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
