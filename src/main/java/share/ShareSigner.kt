package share

import android.content.Context
import android.content.Intent

/**
 * Shares a text through the system chooser, with the app's signature (remote setting
 * "share_signature") appended when asked.
 */
class ShareSigner(val context: Context, val signature: String) {
    fun shareText(text: String, signed: Boolean) {
        val body = if (signed && signature.isNotEmpty()) "$text\n\n$signature" else text
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
