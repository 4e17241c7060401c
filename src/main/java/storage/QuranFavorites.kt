/*
 * Keeps the favourite ayas as a string list in preferences; every call reloads it, so nothing is
 * cached between reads and writes.
 */
package storage

import app.widget.AppContainer
import com.sylalor.expert.quran.impl.`QuranSettings$Companion$getGarriZa$typeToken$1`

/** The favourite ayas, stored as "sura:aya" entries under "quran_favorites". */
class QuranFavorites {
    private fun load(): ArrayList<String> =
        AppContainer.preferences.prefser.get("quran_favorites", `QuranSettings$Companion$getGarriZa$typeToken$1`(), ArrayList())

    fun isFavorite(sura: Int, aya: Int): Boolean = "$sura:$aya" in load()

    fun setFavorite(sura: Int, aya: Int, favorite: Boolean) {
        val list = load()
        // Removing first keeps each entry at most once, so marking 3:5 twice leaves a single
        // "3:5".
        list.remove("$sura:$aya")
        if (favorite) list.add("$sura:$aya")
        AppContainer.preferences.putValue(list, "quran_favorites")
    }
}
