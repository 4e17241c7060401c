package app.quran.ui

import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import app.callbacks.ForwardingListener
import app.common.RxDefaults
import app.crash.CrashReporter
import app.reactive.Observable
import app.rx.operators.CallbackHolder
import app.rx.operators.DeferredSource
import app.rx.operators.DeferredSubscription
import app.rx.operators.EmptyObservable
import app.util2.AppUtils
import com.sylalor.expert.R
import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity
import kotlin.jvm.internal.Lambda
import quran.model.Translation
import scheduler.SchedulerHolder
import java.io.File

/**
 * Kind 0 forwards a chosen translation. Kinds 1 and any unlisted value report an error and return
 * Unit. Kind 2 reports an error and returns an empty source. Kind 3 builds the subscription that
 * applies a translation.
 */
class TranslationActionHandler(
    val activity: QuranSettingsTranslationActivity,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every error path records the throwable, prints it and shows a short toast, so the user only
     * sees a generic message.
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
                activity.translationSelections.send(translation)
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
                // The error is replaced by an empty source, so the chain completes instead of
                // failing; this is the error handler built for kind 3.
                return EmptyObservable.INSTANCE
            }
            3 -> {
                val translation = p1 as Translation
                // When the file already exists, this empty source completes at once and the
                // completion action runs without a download.
                var obj: Observable = EmptyObservable.INSTANCE
                val fileName = translation.filename
                val translationRepository = activity.translationRepository
                val file = File(translationRepository.storage.directory, fileName)
                // A missing translation file is downloaded while the loading indicator is shown.
                if (!file.exists()) {
                    val holder = activity.adapter.cachedHolder
                    // With no cached holder, the download still runs but no loading indicator is
                    // shown.
                    if (holder != null) {
                        val progressBar = holder.binding.quranTranslationLoading as ContentLoadingProgressBar
                        AppUtils.makeVisible(progressBar)
                    }
                    obj = activity.translationRepository.download(translation.filename)
                }
                val scheduler = SchedulerHolder.scheduler()
                val deferredSource = DeferredSource(obj, scheduler, 0)
                val callbackHolder = CallbackHolder(
                    deferredSource,
                    RxDefaults.emptyConsumer,
                    TranslationCompletionAction(activity, translation, 0)
                )
                // Download errors are shown to the user and swallowed through the kind 2 handler.
                val errorHandler = ForwardingListener(7, TranslationActionHandler(activity, 2))
                val deferredSubscription = DeferredSubscription(callbackHolder, errorHandler, 0)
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
