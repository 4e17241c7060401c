package app.update

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.rxjava3.core.Maybe

/**
 * Asks the Play Store whether a newer version of the app is available.
 */
class UpdateChecker(context: Context) {
    val appUpdateManager = AppUpdateManagerFactory.create(context)

    /** The update's info when one is available; completes empty otherwise. */
    fun checkForUpdate(activity: Activity): Maybe<AppUpdateInfo> = Maybe.create { emitter ->
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(activity) { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) emitter.onSuccess(info) else emitter.onComplete()
            }
            .addOnFailureListener(activity) { emitter.tryOnError(it) }
    }
}
