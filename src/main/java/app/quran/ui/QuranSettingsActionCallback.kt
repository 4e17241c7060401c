/*
 * Serves as one callback whose behaviour is picked by kind. Kind 0 writes a translation's language
 * name into the activity's labelOne. Kind 2 binds a Quran verse into the activity's aya view. Kind
 * 1 and every other kind treat the argument as a Throwable and pass it to showError, which reports
 * it, prints it and shows a toast.
 */
package app.quran.ui

import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sylalor.expert.R
import com.sylalor.expert.feature.quran.QuranAyaView
import com.sylalor.expert.feature.quran.settings.QuranSettingsActivity
import quran.model.Quran as Aya
import quran.model.Translation as TranslationLanguage

class QuranSettingsActionCallback(activity : QuranSettingsActivity, kind : Int) : (Any?) -> Unit {

    private val activity : QuranSettingsActivity = activity
    private val kind = kind

    override fun invoke(p: Any?) {
        when(kind) {
          0 -> {
            p as TranslationLanguage
            activity.binding.labelOne.text = p.languageName
          }
          1 -> showError(p as Throwable)
          2 -> {
            // A null verse gets past this nullable cast but then throws at the !! in the bindAya
            // call.
            p as Aya?
            val view: QuranAyaView = activity.ayaView
            view.bindAya(1, 1, p!!)
          }
          else -> showError(p as Throwable)
        }
    }

    fun showError(p : Throwable){
        FirebaseCrashlytics.getInstance().recordException(p)
        p.printStackTrace()
        // The toast uses the activity as its context and shows the shared error string.
        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
    }
}
