package util

import android.content.Context
import android.net.Uri

/** The android.resource Uri of this raw resource id, e.g. for a Ringtone or MediaPlayer. */
fun Int.asUri(context: Context): Uri = Uri.parse("android.resource://${context.packageName}/$this")
