package app.location2;

import app.reactive.p_2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;

import app.binding.ListenerBinding;

import app.callbacks.ForwardingListener;

import app.location.LocationClient;

import app.location.calls.LocationUpdatesCall;

import app.location.settings.LocationApis;

import app.reactive.ValueSource;

import app.registration.RegisterListenerCall;

import app.ui.misc.ForwardingCallback;

import app.ui.node.MultiLambda;

import app.util.AppUtils;

import com.google.android.gms.common.api.internal.g0;
import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.common.api.internal.h0_2;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.api.internal.n0_2;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import nd.o_2;

import rx.single.HookedSingle;
import rx.single.SingleCreateEmitter;
import rx.single.SingleFactory;

/**
 * Checks device location settings, asks the user to fix them once, and registers for location
 * updates for an emitter.
 */
public final class LocationHelper {

    public final Activity activity;
    public final LocationClient settingsClient;
    /**
     * The emitter from the latest settings check; the settings listener and onActivityResult
     * complete it.
     */
    public ValueSource pendingEmitter;
    /**
     * Set once a resolution prompt has been launched; later status-6 failures answer false.
     */
    public boolean resolutionPending;

    public LocationHelper(Activity activity) {
        o_2.z(activity, "activity");
        this.activity = activity;
        int apiId = LocationApis.API_ID;
        settingsClient = new LocationClient(activity);
    }

    /**
     * Builds a Single that runs the settings check (kind 1) and attaches a hook that refers back
     * to this helper.
     */
    public static p_2 buildLocationFlow(LocationHelper helper) {
        LocationSettingsChecker checker = new LocationSettingsChecker(helper, 1);
        SingleFactory source = new SingleFactory(checker, 0);

        MultiLambda hook = new MultiLambda(helper, 20);
        ForwardingListener listener = new ForwardingListener(15, hook);
        HookedSingle flow = new HookedSingle(source, listener, 0);
        return flow;
    }

    public static LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest(
            102,
            3_600_000L,
            600_000L,
            0L,
            Long.MAX_VALUE,
            Long.MAX_VALUE,
            Integer.MAX_VALUE,
            0.0f,
            true,
            3_600_000L,
            0,
            0,
            null,
            false,
            new WorkSource(),
            null
        );

        request.c = 100;
        if (request.e == (request.d / 6)) {
            request.e = 166;
        }

        // k is compared with d's value from the constructor, so this check must stay before d is
        // reassigned.
        if (request.k == request.d) {
            request.k = 1_000;
        }

        // d and e end at 1,000 and 500 whatever the checks above did; only the k adjustment
        // carries through.
        request.d = 1_000;
        request.e = 500;
        return request;
    }

    /**
     * Only request code 6848 is handled: -1 (Activity.RESULT_OK) emits true, 0 (RESULT_CANCELED)
     * emits false, and other results emit nothing.
     */
    public final void onActivityResult(int requestCode, int resultCode) {
        // 6848 is the request code used when resolving the location settings.
        if (requestCode == 6848) {
            switch (resultCode) {
                case -1: {
                    ValueSource pending = pendingEmitter;
                    if (pending != null) {
                        ((SingleCreateEmitter) pending).emitSuccess(Boolean.TRUE);
                    }

                    return;
                }
                case 0: {
                    ValueSource pending = pendingEmitter;
                    if (pending != null) {
                        ((SingleCreateEmitter) pending).emitSuccess(Boolean.FALSE);
                    }

                    return;
                }
            }
        }

    }

    /**
     * Registers a location-update listener for the emitter; only a failed registration is reported
     * back to it.
     */
    public final void requestLocation(ValueSource emitter) {
        LocationEmitterHolder newHolder = new LocationEmitterHolder(emitter);

        LocationClient client = this.settingsClient;
        LocationRequest request = LocationHelper.createLocationRequest();

        Looper mainLooper = Looper.getMainLooper();
        client.getClass();
        // Falls back to the calling thread's looper, which must exist.
        if (mainLooper == null) {
            mainLooper = Looper.myLooper();
            AppUtils.checkNotNull(mainLooper, "invalid null looper");
        }

        // The holder's class name is passed along with the holder when the listener is created.
        String simpleName = LocationEmitterHolder.class.getSimpleName();

        // Registers for location updates delivered on the main looper.
        m_2 listener = new m_2(mainLooper, newHolder, simpleName);
        ListenerBinding wrapper = new ListenerBinding(client, listener);
        LocationUpdatesCall registration = new LocationUpdatesCall(wrapper, request);
        com.google.android.gms.common.api.internal.o_2 builder = new com.google.android.gms.common.api.internal.o_2();

        builder.a = registration;
        builder.b = wrapper;
        builder.c = listener;
        builder.d = 2436;

        k_2 key = listener.c;
        // The listener's key is needed to unregister later, so it must exist before the
        // registration pair is built.
        AppUtils.checkNotNull(key, "Key must not be null");

        com.google.android.gms.common.api.internal.p_2 pair = new com.google.android.gms.common.api.internal.p_2(
            new RegisterListenerCall(builder, builder.c, builder.d),
            new u_2(builder, key)
        );

        // Both the register and unregister halves must still hold their listener key at this
        // point.
        AppUtils.checkNotNull(((m_2) ((RegisterListenerCall) pair.d).listenerHolder).c, "Listener has already been released.");

        AppUtils.checkNotNull((k_2) ((u_2) pair.e).a, "Listener has already been released.");

        RegisterListenerCall registrationHolder = (RegisterListenerCall) pair.d;
        u_2 unregisterHolder = (u_2) pair.e;
        Runnable runnable = (Runnable) pair.f;

        g_2 apiCore = client.apiManager;

        apiCore.getClass();
        // Completes when the registration succeeds or fails; only failure is observed below.
        TaskCompletionSource source = new TaskCompletionSource();
        apiCore.f(source, registrationHolder.methodKey, client);

        n0_2 call = new n0_2(
            new h0_2(registrationHolder, unregisterHolder, runnable),
            source
        );

        Handler handler = apiCore.p;
        // Registration is posted to the API handler's thread, so this method returns before it
        // completes.
        handler.sendMessage(handler.obtainMessage(8, new g0(call, apiCore.k.get(), client)));
        // A failed registration is passed on to the emitter; no success listener is added here.
        source.getTask().addOnFailureListener(new ForwardingCallback(emitter));
    }
}
