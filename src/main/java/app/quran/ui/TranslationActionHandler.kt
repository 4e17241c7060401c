/*
 * Handles callbacks from the translation settings screen, with behavior picked by kind. Kind 0
 * passes a translation to the activity's disposables consumer; kind 1 and any kind above 3 report
 * a throwable through showError, and kind 2 reports it and returns an empty Observable. Kind 3
 * builds the stream for selecting a translation: it downloads the file when it is missing,
 * observes on the main thread, runs a TranslationSelectTask on completion and resumes errors
 * through a ForwardingListener wrapping a kind 2 handler.
 */
package app.quran.ui

import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import app.callbacks.ForwardingListener
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import com.sylalor.expert.R
import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity
import kotlin.jvm.internal.Lambda
import quran.model.Translation
import java.io.File

class TranslationActionHandler(
    val activity: QuranSettingsTranslationActivity,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Shared by the error kinds: records the throwable with Crashlytics, prints its stack trace
     * and shows a short error toast.
     */
    fun showError(throwable: Throwable) {
        CrashReporter.getInstance().recordException(throwable)
        throwable.printStackTrace()
        Toast.makeText(
            activity,
            R.string.error,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val translation = p1 as Translation
                activity.disposables.accept(translation)
                return Unit
            }
            1 -> {
                val throwable = p1 as Throwable
                showError(throwable)
                return Unit
            }
            2 -> {
                val throwable = p1 as Throwable
                showError(throwable)
                return Observable.empty<Any>()
            }
            3 -> {
                val translation = p1 as Translation
                // Starts as an empty stream, so when the file already exists the stream completes
                // at once and goes straight to the completion task.
                var obj: Observable<Any> = Observable.empty<Any>()
                val fileName = translation.filename
                val translationRepository = activity.appComponent
                // The file is looked up by the translation's filename inside the repository
                // source's download directory.
                val file = File(translationRepository.source.downloadDir, fileName)
                // A missing translation file is downloaded while the loading indicator is shown.
                if (!file.exists()) {
                    val holder = activity.adapter.cachedHolder
                    // With no cached holder the download still starts, only without a progress
                    // indicator.
                    if (holder != null) {
                        val progressBar = holder.binding.prayerTime as ContentLoadingProgressBar
                        progressBar.show()
                    }
                    obj = translationRepository.download(translation.filename)
                }
                val scheduler = AndroidSchedulers.mainThread()
                val callbackHolder = obj.observeOn(scheduler)
                    .doOnComplete(TranslationSelectTask(activity, translation, 0))
                val errorHandler = ForwardingListener(7, TranslationActionHandler(activity, 2))
                val deferredSubscription = callbackHolder.onErrorResumeNext(errorHandler as io.reactivex.rxjava3.functions.Function<Throwable, Observable<Any>>)
                // Nothing in this method subscribes to the returned stream; the caller has to do
                // so.
                return deferredSubscription
            }
            else -> {
                val throwable = p1 as Throwable
                showError(throwable)
                return Unit
            }
        }
    }
}
