package app.location2;

import app.api.ApiClient;

import app.calls.RemoteCalls;

import app.callbacks.ForwardingListener;

import app.location.LocationSettingsClient;
import app.location.SettingsCall;

import app.location.settings.LocationApis;
import app.location.settings.SettingsRequest;

import app.reactive.EmitterSubscriber;

import app.screens.MultiStepLambda;

import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import nd.o_2;

import rx.single.SingleCreateEmitter;

/**
 * Single source with two modes: kind 0 runs the call through the helper's settings client, and any
 * other kind checks location settings.
 */
public final class LocationSettingsChecker implements EmitterSubscriber {

    public final int kind;
    public final LocationHelper helper;

    public LocationSettingsChecker(LocationHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void subscribe(SingleCreateEmitter emitter) {
        int kind = this.kind;
        LocationHelper helper = this.helper;
        switch (kind) {
            case 0: {
                o_2.z(helper, "this$0");
                ApiClient client = helper.settingsClient;
                client.getClass();
                r_2 call = new r_2();
                call.d = RemoteCalls.locationCall;
                call.c = 2414;
                Task task = client.execute(0, call.a());
                // Success is handled by the multi-step lambda; on failure,
                // AppUpdateFailureListener falls back to requesting location updates with the same
                // emitter.
                MultiStepLambda onSuccess = new MultiStepLambda(emitter, 2, helper);
                task.addOnSuccessListener(new ForwardingListener(16, onSuccess)).addOnFailureListener(new AppUpdateFailureListener(helper, emitter));
                return;
            }
            default: {
                o_2.z(helper, "this$0");
                // Stored before the check starts so the result listener and onActivityResult can
                // complete this same emitter later.
                helper.pendingEmitter = emitter;
                ArrayList locationRequests = new ArrayList();
                LocationRequest locationRequest = LocationHelper.createLocationRequest();
                // The settings check covers exactly one request, built the same way as the one
                // used for location updates.
                locationRequests.add(locationRequest);

                int apiId = LocationApis.API_ID;
                ApiClient settingsApi = new LocationSettingsClient(helper.activity);

                SettingsRequest settingsRequest = new SettingsRequest(locationRequests, false, false);

                r_2 settingsCall = new r_2();
                settingsCall.d = new SettingsCall((Object) settingsRequest, 0);
                settingsCall.c = 2426;
                Task settingsTask = settingsApi.execute(0, settingsCall.a());
                o_2.y(settingsTask, "checkLocationSettings(...)");

                // Emits the outcome once the check finishes, whether it succeeded or failed.
                LocationSettingsResultListener listener = new LocationSettingsResultListener(settingsTask, emitter, helper);

                settingsTask.addOnCompleteListener(listener);
                return;
            }
        }
    }
}
