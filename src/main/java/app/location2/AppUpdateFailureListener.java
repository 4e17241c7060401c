package app.location2;

import android.app.Activity;

import app.callbacks.ForwardingListener;

import app.executors.CallbackExecutor;

import app.functions.Callback;

import app.lambdas.MultiArgLambda;

import app.queues.ListenerQueue;

import app.reactive.ValueSource;

import app.taskapi.UpdateTask;

import app.tasks.DefaultExecutors;
import app.tasks.ExecutorListener;

import app.update.UpdateChecker;

import com.google.android.gms.tasks.OnFailureListener;

import nd.o_2;

/**
 * Used two ways: with an UpdateChecker and an Activity for checkForUpdate, or with a
 * LocationHelper and an emitter for onFailure; calling the other method fails its casts.
 */
public final class AppUpdateFailureListener implements OnFailureListener {

    public final Object owner;
    public final Object activityOrEmitter;

    public AppUpdateFailureListener(Object owner, Object activityOrEmitter) {
        this.owner = owner;
        this.activityOrEmitter = activityOrEmitter;
    }

    /**
     * Asks for app update info and queues a handler that receives the callback, checker and
     * activity on the default executor.
     */
    public final void checkForUpdate(Callback callback) {
        UpdateChecker checker = (UpdateChecker) this.owner;
        Activity activity = (Activity) this.activityOrEmitter;
        o_2.z(checker, "this$0");
        o_2.z(activity, "$activity");

        UpdateTask updateTask = checker.appUpdateManager.getAppUpdateInfo();
        o_2.y(updateTask, "getAppUpdateInfo(...)");
        MultiArgLambda handler = new MultiArgLambda(callback, checker, activity, 12);
        ForwardingListener listener = new ForwardingListener(25, handler);
        CallbackExecutor executor = DefaultExecutors.DEFAULT;
        ((ListenerQueue) updateTask.listenerQueue).add(new ExecutorListener(executor, listener));
        updateTask.flushListeners();
    }

    @Override
    public final void onFailure(Exception it) {
        LocationHelper helper = (LocationHelper) this.owner;
        ValueSource emitter = (ValueSource) this.activityOrEmitter;
        o_2.z(helper, "this$0");
        o_2.z(emitter, "$emitter");
        o_2.z(it, "it");
        // When the call fails, location updates are requested directly and report to the same
        // emitter.
        helper.requestLocation(emitter);
    }
}
