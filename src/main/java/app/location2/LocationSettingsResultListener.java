/*
 * Turns the finished location settings check into the Boolean that buildLocationFlow waits on.
 * Satisfied settings emit true on the captured emitter. False answers go through
 * helper.pendingEmitter, which the checker set to that same emitter. A RESOLUTION_REQUIRED failure
 * starts the system dialog under request code 6848 only while no earlier attempt has set
 * resolutionPending, and the user's answer arrives later through LocationHelper.onActivityResult.
 */
package app.location2;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsResultListener implements OnCompleteListener {

    /**
     * The settings task read in onComplete; the task argument is only null-checked.
     */
    public final Task task;
    public final SingleEmitter emitter;
    public final LocationHelper helper;

    public LocationSettingsResultListener(Task task, SingleEmitter emitter, LocationHelper helper) {
        this.task = task;
        this.emitter = emitter;
        this.helper = helper;
    }

    @Override
    public final void onComplete(Task task) {
        Task<?> settingsTask = this.task;
        SingleEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(settingsTask, "$task");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        LocationHelper helper = this.helper;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");

        try {
            // An ApiException from the task is rethrown here and handled below; on success true is
            // emitted whatever the response holds.
            settingsTask.getResult(ApiException.class);
            emitter.onSuccess(Boolean.TRUE);
        } catch (ApiException failure) {
            int statusCode = failure.getStatusCode();
            // RESOLUTION_REQUIRED leads to the resolution path, and 8502 or any other code answers
            // false.
            if (statusCode != CommonStatusCodes.RESOLUTION_REQUIRED) {
                SingleEmitter pending = helper.pendingEmitter;
                if (pending != null) {
                    pending.onSuccess(Boolean.FALSE);
                }
            } else {
                // While resolutionPending is set, a check that needs resolution answers false
                // instead of showing the dialog again.
                if (helper.resolutionPending) {
                    SingleEmitter pending = helper.pendingEmitter;
                    if (pending != null) {
                        pending.onSuccess(Boolean.FALSE);
                    }
                } else {
                    // Ask the user to resolve the location settings only once.
                    try {
                        // Set before the cast and the launch, so a failed attempt still uses up
                        // the single try.
                        helper.resolutionPending = true;
                        // If a status-6 failure is not a ResolvableApiException, the cast throws, and
                        // the catch below answers false.
                        ResolvableApiException resolvable = (ResolvableApiException) failure;
                        Activity activity = helper.activity;
                        PendingIntent resolution = resolvable.getResolution();
                        boolean hasResolution = resolution != null;
                        if (hasResolution) {
                            Objects.requireNonNull(resolution);
                            // Code 6848 matches LocationHelper.onActivityResult, which emits true
                            // for RESULT_OK (-1) and false for RESULT_CANCELED (0); the null
                            // fill-in intent and the three zero flag arguments send the resolution
                            // unchanged.
                            activity.startIntentSenderForResult(resolution.getIntentSender(), 6848, null, 0, 0, 0);
                        }

                    } catch (Exception e) {
                        SingleEmitter pending = helper.pendingEmitter;
                        if (pending != null) {
                            pending.onSuccess(Boolean.FALSE);
                        }
                    }
                }

            }
        }

    }
}
