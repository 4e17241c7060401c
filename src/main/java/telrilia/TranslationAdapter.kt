package telrilia

import android.annotation.SuppressLint
import com.sylalor.expert.feature.quran.sura.QuranSuraActivity
import quran.model.Juz

/**
 * The juz list's callbacks. kind 0: a tapped juz opens the reader at its first aya; 1: maps the
 * stream's item to the juz list; 2: shows that list.
 */
class TranslationAdapter(val fragment: TelriLiaListFragment, val kind: Int) : (Any?) -> Any? {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val juz = p as Juz
            val context = fragment.requireContext()
            context.startActivity(QuranSuraActivity.newIntent(context, juz.suraId, juz.ayaId))
        }
        1 -> p as List<*>
        else -> {
            fragment.adapter.juzs = p as List<*>
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
