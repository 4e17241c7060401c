package app.quran.view

import android.view.View
import app.analytics.Analytics
import app.tape.FavoritesRouter
import com.sylalor.expert.feature.quran.QuranAyaView
import kotlin.jvm.internal.Ref

/**
 * Click listener for favorite icon toggles.
 *
 * Toggles favorite state and updates the FavoritesRouter repository.
 * Reports to analytics.
 */
class FavoriteClickListener(
    val ayaView: QuranAyaView,
    val isFavorite: Ref.BooleanRef,
    val garriZa: FavoritesRouter,
    val surahNumber: Int,
    val ayaNumber: Int
) : View.OnClickListener {
    /**
     * The flag picks remove or add before it is inverted, so a second click undoes the first. The
     * icon follows the new value, and analytics fires on every click.
     */
    override fun onClick(v: View?) {
        // Report click event to analytics service
        Analytics.logEvent(null, "quran_surah_aya_favorite_click")
        // Toggle favorite state
        if (isFavorite.element) {
            // Remove from favorites list
            garriZa.removeFavorite(surahNumber, ayaNumber)
        } else {
            // Save to favorites list
            garriZa.addFavorite(surahNumber, ayaNumber)
        }
        // Invert favorite state flag
        isFavorite.element = !isFavorite.element
        // Refresh favorite icon state
        ayaView.setFavoriteState(isFavorite.element)
    }
}
