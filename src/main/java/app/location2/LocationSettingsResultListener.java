package app.location2;

import android.app.Activity;
import android.app.PendingIntent;

import app.api.ApiFailure;
import app.api.ResolvableFailure;

import app.location.settings.SettingsResponse;

import app.reactive.ValueSource;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import nd.o_2;

import rx.single.SingleCreateEmitter;

/**
 * Turns the finished settings check into a boolean: true when settings pass, false when they
 * cannot be satisfied or the user is asked and declines.
 */
public final class LocationSettingsResultListener implements OnCompleteListener {

    public final Task task;
    public final ValueSource emitter;
    public final LocationHelper helper;

    public LocationSettingsResultListener(Task task, SingleCreateEmitter emitter, LocationHelper helper) {
        this.task = task;
        this.emitter = emitter;
        this.helper = helper;
    }

    @Override
    public final void onComplete(Task task) {
        Task<?> settingsTask = this.task;
        ValueSource emitter = this.emitter;
        o_2.z(settingsTask, "$task");
        o_2.z(emitter, "$emitter");
        LocationHelper helper = this.helper;
        o_2.z(helper, "this$0");
        o_2.z(task, "it");

        try {
            // An ApiFailure from the task is rethrown here and handled below; on success true is
            // emitted whatever the response holds.
            SettingsResponse response = (SettingsResponse) settingsTask.getResult(ApiFailure.class);
            ((SingleCreateEmitter) emitter).emitSuccess(Boolean.TRUE);
        } catch (ApiFailure failure) {
            int statusCode = failure.status.statusCode;
            // Status 6 leads to the resolution path, 8502 answers false, and any other code leaves
            // the emitters untouched.
            if (statusCode != 6) {
                if (statusCode == 8502) {
                    // These branches answer through helper.pendingEmitter, which the settings
                    // check set, not through the emitter captured here.
                    ValueSource pending = helper.pendingEmitter;
                    if (pending != null) {
                        ((SingleCreateEmitter) pending).emitSuccess(Boolean.FALSE);
                    }
                }
            } else {
                // Once a resolution has been started, a later status-6 failure answers false
                // instead of showing the prompt again.
                if (helper.resolutionPending) {
                    ValueSource pending = helper.pendingEmitter;
                    if (pending != null) {
                        ((SingleCreateEmitter) pending).emitSuccess(Boolean.FALSE);
                    }
                } else {
                    // Ask the user to resolve the location settings only once.
                    try {
                        // Set before launching, so a repeat failure takes the false branch even if
                        // the launch below throws.
                        helper.resolutionPending = true;
                        // If a status-6 failure is not a ResolvableFailure, the cast throws, and
                        // the catch below answers false.
                        ApiFailure resolvable = (ResolvableFailure) failure;
                        Activity activity = helper.activity;
                        PendingIntent resolution = resolvable.status.resolution;
                        boolean hasResolution = resolution != null;
                        // Without a resolution intent nothing is launched and no value is emitted
                        // here.
                        if (hasResolution) {
                            AppUtils.requireNonNull(resolution);
                            // 6848 has to match the request code checked in
                            // LocationHelper.onActivityResult, which completes the pending
                            // emitter.
                            activity.startIntentSenderForResult(resolution.getIntentSender(), 6848, null, 0, 0, 0);
                        }

                    } catch (Exception e) {
                        ValueSource pending = helper.pendingEmitter;
                        if (pending != null) {
                            ((SingleCreateEmitter) pending).emitSuccess(Boolean.FALSE);
                        }
                    }
                }

            }
        }

    }
}
