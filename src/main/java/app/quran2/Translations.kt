package app.quran2

import quran.model.Translation

/** The translation shipped with the app (asset quran/en-yusuf-ali). */
object Translations {
    @JvmField
    val DEFAULT = Translation("English", "en", "Yusuf Ali", "en-yusuf-ali", true)
}
