package app.quran.view

import android.content.Context
import quran.model.Speaker

/**
 * A reciter's display name: the string resource quran_speaker_<path>.
 */
fun Speaker.getLocalizedName(context: Context): String =
    context.getString(context.resources.getIdentifier("quran_speaker_$path", "string", context.packageName))

/**
 * A reciter's picture: the drawable resource quran_speaker_<path>.
 */
fun Speaker.getImamDrawableId(context: Context): Int =
    context.resources.getIdentifier("quran_speaker_$path", "drawable", context.packageName)
