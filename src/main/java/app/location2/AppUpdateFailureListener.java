/*
 * Serves two callers through one pair of untyped fields. As a failure listener on the
 * last-location task, it hands the lookup back to LocationHelper.requestLocation with the same
 * emitter, so the Single completes from live updates instead. checkForUpdate fetches app update
 * info through an UpdateChecker. Each method casts the fields differently, so an instance works
 * only for the method its constructor pair was built for.
 */
package app.location2;

import android.app.Activity;

import app.callbacks.ForwardingListener;

import app.update.UpdateChecker;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateFailureListener implements OnFailureListener {

    /**
     * An UpdateChecker for checkForUpdate or a LocationHelper for onFailure; a wrong type throws
     * ClassCastException at the cast.
     */
    public final Object owner;
    public final Object activityOrEmitter;

    public AppUpdateFailureListener(Object owner, Object activityOrEmitter) {
        this.owner = owner;
        this.activityOrEmitter = activityOrEmitter;
    }

    /**
     * Asks for app update info and hands it to the callback on the main thread.
     */
    public final void checkForUpdate(Function1 callback) {
        UpdateChecker checker = (UpdateChecker) this.owner;
        Activity activity = (Activity) this.activityOrEmitter;
        Intrinsics.checkNotNullParameter(checker, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");

        Task<AppUpdateInfo> updateTask = checker.getAppUpdateManager().getAppUpdateInfo();
        Intrinsics.checkNotNullExpressionValue(updateTask, "getAppUpdateInfo(...)");
        ForwardingListener listener = new ForwardingListener(25, callback);
        // Only a success listener is added, and it runs on the main-thread executor.
        updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final void onFailure(Exception it) {
        LocationHelper helper = (LocationHelper) this.owner;
        SingleEmitter emitter = (SingleEmitter) this.activityOrEmitter;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(it, "it");
        helper.requestLocation(emitter);
    }
}
