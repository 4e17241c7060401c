/*
 * Shows one aya as a row with its Arabic text (ending in a drawn number), its transliteration and
 * its translation, plus favorite, share and play buttons. bindAya stores the sura and aya pair.
 * The player subscriptions, made in onAttachedToWindow and disposed in onDetachedFromWindow,
 * compare that pair with the reciter's to highlight the row. Text size and which sections show are
 * read from preferences whenever the window becomes visible. Inflation must finish first, because
 * every other method goes through binding.
 */
package com.sylalor.expert.feature.quran

import app.analytics.Analytics
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.media3.common.Player
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.quran.view.AyaEndDrawable
import com.sylalor.expert.R
import com.sylalor.expert.app.MuslimApp
import com.sylalor.expert.shared.app.ShareInjection
import app.binding.AyaBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import quran.model.Quran
import quran.model.Sura
import app.widget.AppContainer.preferences
import player.PlayerManager
import storage.QuranFavorites
import utils.app
import utils.dpToPx
import utils.expandTouchArea
import utils.getColorCompat
import java.util.Locale

class QuranAyaView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Set in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AyaBinding

    private var playStateSubscription: Disposable? = null
    private var progressSubscription: Disposable? = null
    /**
     * Both stay -1 until bindAya runs, and the player subscriptions read them to decide whether
     * this row is the playing one.
     */
    private var surahNumber = -1
    private var ayaNumber = -1

    private val playerManager: PlayerManager
    get() = (context.app() as MuslimApp).playerManager
    private val shareManager
        get() = (context.applicationContext as ShareInjection).shareManager

    /**
     * One drawable per row, placed as an ImageSpan at the end of the Arabic text; bindAya sets its
     * number and setTextSize its bounds.
     */
    private val numberDrawable = AyaEndDrawable(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Highlights the row while the reciter is playing or paused on this aya, and clears it in
        // any other state.
        playStateSubscription = playerManager.reciterState
            .map {
                setPlayState(
                    when (it.state) {
                        // Infix to binds tighter than ==, so ayaPlay is compared with the pair
                        // (surahNumber, ayaNumber).
                        PlayerManager.ReciterState.PLAYING -> it.ayaPlay == surahNumber to ayaNumber
                        PlayerManager.ReciterState.PAUSED -> it.ayaPlay == surahNumber to ayaNumber
                        else -> false
                    }
                )
            }
            .subscribeBy(onError = { it.printStackTrace() })
        // On every player event the row asks the manager directly whether its aya is playing, and
        // the result is applied on the main thread.
        progressSubscription = playerManager.eventRelay
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                setPlayState(playerManager.isPlaying(surahNumber, ayaNumber))
            }
            .subscribeBy(onError = { it.printStackTrace() })
    }

    override fun onDetachedFromWindow() {
        // A detached or recycled row stops reacting to the player here, and attaching again
        // subscribes anew.
        playStateSubscription?.dispose()
        progressSubscription?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AyaBinding.bind(this)

        binding.favoriteButton.expandTouchArea(16.dpToPx())
        binding.shareButton.expandTouchArea(16.dpToPx())
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Stored text size and section visibility are reapplied each time the window shows, so
        // settings changed elsewhere take effect, without animation.
        if (visibility == View.VISIBLE) {
            setTextSize(preferences.getValue("quran_text_size", 14f, Float::class.javaObjectType) as Float)
            updateSectionVisibility(false)
        }
    }

    /**
     * A playing row gets a green background; otherwise the background is removed entirely rather
     * than set to a color.
     */
    private fun setPlayState(playing: Boolean) {
        if (playing) {
            setBackgroundColor(getColorCompat(R.color.green_10, context))
        } else {
            ViewCompat.setBackground(this, null)
        }
    }

    /**
     * number and aya are 1-based: bindAya(2, 255, quran) reads each text list at sura index 1, aya
     * index 254. Listeners are replaced on every call, so a reused row acts on the aya it was last
     * bound to.
     */
    fun bindAya(number: Int, aya: Int, quran: Quran) {

        surahNumber = number
        ayaNumber = aya

        val names = (quran.transliterations[number - 1] as Sura).ayas[aya - 1] as String
        val tran = (quran.translations[number - 1] as Sura).ayas[aya - 1] as String
        val arab = (quran.arabics[number - 1] as Sura).ayas[aya - 1] as String

        binding.indexText.text = aya.toString()
        binding.nameTransliteration.text = names
        // The appended space keeps the image apart from the last word, and the span covers only
        // the final character.
        binding.nameArabic.text = SpannableStringBuilder(arab).apply {
            // the trailing character is drawn as the aya number
            append(" o")
            setSpan(
                ImageSpan(numberDrawable),
                length - 1,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The text is formatted with Arabic locale rules. The drawable is then invalidated,
        // because its text changed without a new bounds call.
        numberDrawable.text = String.format(Locale("ar"), "%d", aya)
        numberDrawable.invalidateSelf()
        binding.nameTranslation.text = tran

        val favorites = QuranFavorites()
        // Local state captured by the click listener; each click flips it, saves it and repaints
        // the icon.
        var isFavorite = favorites.isFavorite(number, aya)
        setFavoriteState(isFavorite)
        binding.favoriteButton.setOnClickListener {
            isFavorite = !isFavorite
            favorites.setFavorite(number, aya, isFavorite)
            setFavoriteState(isFavorite)
        }
        // An empty listener still makes the root clickable, so taps on the row are consumed here.
        binding.root.setOnClickListener { }
        binding.shareButton.setOnClickListener { shareAya(this, number, aya, names, tran, arab) }
        binding.playButton.setOnClickListener { playAya(this, number, aya) }
    }

    fun setFavoriteTint(color: Int) {
        ImageViewCompat
            .setImageTintList(
                binding.favoriteButton,
                ColorStateList.valueOf(getColorCompat(color, context))
            )
    }

    /**
     * Each of the three texts shows unless its preference is false, and shown is the default. With
     * animate, the delayed transition animates the visibility changes that follow it.
     */
    fun updateSectionVisibility(animate: Boolean) {
        if (animate) {
            TransitionManager.beginDelayedTransition(this, AutoTransition())
        }
        binding.nameArabic.visibility =
                if (preferences.getValue("quran_show_arabic", true, Boolean::class.javaObjectType) as Boolean) View.VISIBLE else View.GONE
        binding.nameTransliteration.visibility =
                if (preferences.getValue("quran_show_transliteration", true, Boolean::class.javaObjectType) as Boolean) View.VISIBLE else View.GONE
        binding.nameTranslation.visibility =
                if (preferences.getValue("quran_show_translation", true, Boolean::class.javaObjectType) as Boolean) View.VISIBLE else View.GONE
    }

    fun setTextSize(size: Float) {
        // Arabic is drawn 1.6 times larger: a size of 14 gives 22.4 sp, and the other texts get 14
        // sp.
        binding.nameArabic.textSize = size * 1.6f
        binding.nameTransliteration.textSize = size
        binding.nameTranslation.textSize = size
        with(numberDrawable) {
            // The number image is a square sized from the stored text size preference: 14 × 1.6 ×
            // a scaledDensity of 2.0 gives 44.8, truncated to 44 px.
            val px =    (preferences
                    .getValue("quran_text_size", 14f, Float::class.javaObjectType) as Float)
                    .times(1.6f)
                    .times(resources.displayMetrics.scaledDensity)
                    .toInt()
            setBounds(0, 0, px, px)
        }
    }

    /**
     * A favorite shows the filled icon, fully opaque and tinted red; otherwise the outline icon
     * shows at 40% alpha, tinted with the primary text color.
     */
    fun setFavoriteState(it: Boolean) {
        if (it) {
            binding.favoriteButton.setImageResource(R.drawable.ic_favorite_18px_black)
            binding.favoriteButton.alpha = 1f
            setFavoriteTint(R.color.red)
        } else {
            binding.favoriteButton.setImageResource(R.drawable.ic_favorite_border_18px_black)
            binding.favoriteButton.alpha = 0.4f
            setFavoriteTint(R.color.text_primary)
        }
    }

    companion object {
        fun playAya(self: QuranAyaView, suraNumber: Int, ayaNumber: Int) {
            Analytics.logEvent(null,"quran_sura_aya_play_click")
            val playerManager = self.playerManager
            // Seeking comes first so playback starts at this aya, and a Media3 player in
            // STATE_IDLE must be prepared before play has any effect.
            playerManager.seekToAyah(suraNumber, ayaNumber)
            val player = playerManager.player
            if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
            }
            player.play()
        }

        fun shareAya(
            self: QuranAyaView,
            suraNumber: Int,
            ayaNumber: Int,
            ayaName: String,
            ayaTranslation: String,
            ayaArabic: String
        ) {
            Analytics.logEvent(null,"quran_surah_aya_share_click")
            // For sura 2, aya 255 the text begins "2:255", then the Arabic, the transliteration, a
            // blank line and the translation.
            val text = "$suraNumber:$ayaNumber\n$ayaArabic\n$ayaName\n\n$ayaTranslation"
            self.shareManager.shareText(text, true)
        }
    }
}
