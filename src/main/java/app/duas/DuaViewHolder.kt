/*
 * Binds one dua into a list row: it fills the Arabic text, transliteration, translation and
 * reference views, and hides the views that are blank or that the current layout direction
 * excludes. A click on the card shares the texts through DuaShareListener. The heart icon reads
 * and toggles the favorite state in FavoritesRouter, keyed by the category id and dua id pair.
 * That state is held in a local flag captured by the click handler, so each call to bindDua
 * reloads it from storage.
 */
package app.duas

import app.analytics.Analytics
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylalor.expert.R
import com.sylalor.expert.databinding.DuaItemBinding
import util.AppUtils
import app.dua.Dua
import app.tape.FavoritesRouter
import com.sylalor.expert.shared.app.Injection
import share.ShareSigner as ShareHelper
import utils.initAnalytics
import utils.show

class DuaViewHolder(val binding: DuaItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Each branch sets the image, the alpha and the tint together, so a recycled view never
         * keeps part of the other state's look: favorites get a filled heart at full opacity
         * tinted red, others get an outline at 0.4 alpha tinted with the primary text color.
         */
        @JvmStatic
        fun setFavoriteIcon(view: ImageView, isFavorite: Boolean) {
            if (isFavorite) {
                view.setImageResource(R.drawable.ic_favorite_18px_black)
                view.alpha = 1f
                ContextCompat.getColor(view.context, R.color.red)
                    .let { ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(it)) }
            } else {
                view.setImageResource(R.drawable.ic_favorite_border_18px_black)
                view.alpha = 0.4f
                ContextCompat.getColor(view.context, R.color.text_primary)
                    .let { ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(it)) }
            }
        }
    }

    val analytics: Analytics
    val shareHelper: ShareHelper

    init {
        initAnalytics(binding.root.context)
        analytics = Analytics
        // The application context must implement Injection; if it does not, the cast throws
        // ClassCastException while the holder is being built.
        shareHelper = (binding.root.context.applicationContext as Injection).shareHelper()
    }

    fun bindDua(categoryId: Int, dua: Dua) {
        val ar: String = dua.arText
        val trans: String = dua.trans
        val context = binding.root.context
        val translation = dua.getLocalizedName(context)
        // Recycled holders may still carry GONE from an earlier dua, so the non-blank branch has
        // to call show() again and not just set the text.
        if (ar.isBlank()) {
            binding.duasItemArabic.visibility = View.GONE
        } else {
            binding.duasItemArabic.show()
            binding.duasItemArabic.text = dua.arText
        }
        if (trans.isBlank()) {
            binding.duasItemTransliteration.visibility = View.GONE
        } else {
            // Transliteration appears only when the text is non-blank and the layout is
            // left-to-right; right-to-left layouts always hide it.
            if (!AppUtils.isRtl(context)) {
                binding.duasItemTransliteration.show()
                binding.duasItemTransliteration.text = dua.trans
            } else {
                binding.duasItemTransliteration.visibility = View.GONE
            }
        }
        binding.reference.text = dua.ref

        // In right-to-left layouts the translation view is hidden; otherwise it gets the localized
        // name from getLocalizedName and its visibility is left as it is.
        if (AppUtils.isRtl(context)) {
            binding.duasItemTranslation.visibility = View.GONE
        } else {
            binding.duasItemTranslation.text = translation
        }

        // share
        val listenerDua: View.OnClickListener =
            DuaShareListener(this, ar, trans, translation)
        // The share listener captures the texts read at bind time, so a later rebind installs a
        // new listener with the new dua's texts.
        binding.card.setOnClickListener(listenerDua)

        // favorite
        val duasFavorites = FavoritesRouter(12)
        // The click handler flips this captured var, so the icon stays in step with storage
        // without another lookup until the row is rebound.
        var isFavorite: Boolean = duasFavorites.isFavorite(categoryId, dua.id)
        val favoriteIconView = binding.duasItemFavorite
        setFavoriteIcon(favoriteIconView, isFavorite)
        // A click first writes the opposite of the current flag to storage, then flips the flag
        // and redraws; for example, starting from false it calls addFavorite, the flag becomes
        // true and the icon turns into the filled red heart.
        favoriteIconView.setOnClickListener {
            analytics.logEvent(null, "duas_dua_favorite_click")
            if (isFavorite) {
                duasFavorites.removeFavorite(categoryId, dua.id)
            } else {
                duasFavorites.addFavorite(categoryId, dua.id)
            }
            isFavorite = !isFavorite
            setFavoriteIcon(binding.duasItemFavorite, isFavorite)
        }
    }
}
