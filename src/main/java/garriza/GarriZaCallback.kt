/*
 * Kind 0 takes the Quran, reads the stored favourite strings and returns the Quran paired with
 * them as QuranFavorite values. Kind 1 expects that pair, puts both into the fragment's adapter
 * and redraws the whole list.
 */
package garriza

import android.annotation.SuppressLint
import app.widget.AppContainer
import com.sylalor.expert.quran.impl.`QuranSettings$Companion$getGarriZa$typeToken$1`
import model.QuranFavorite
import quran.model.Quran

/**
 * The favourites tab's callbacks. kind 0: pairs the Quran with the stored favourites ("sura:aya"
 * entries under "quran_favorites"); 1: shows them.
 */
class GarriZaCallback(val fragment: GarriZaFragment, val kind: Int) : (Any?) -> Any? {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val stored = AppContainer.preferences.prefser.get("quran_favorites", `QuranSettings$Companion$getGarriZa$typeToken$1`(), ArrayList())
            // An entry "2:255" becomes QuranFavorite(2, 255). An entry without a colon or with a
            // part that is not a number throws. With nothing stored, the default empty list gives
            // no favourites.
            p as Quran to stored.map { entry -> entry.split(":").let { (sura, aya) -> QuranFavorite(sura.toInt(), aya.toInt()) } }
        }
        else -> {
            val (quran, favorites) = p as Pair<*, *>
            fragment.adapter.quran = quran as Quran
            fragment.adapter.items = favorites as List<*>
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
