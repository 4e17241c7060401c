/*
 * One click listener serves several onboarding buttons, chosen by the kind it is given. Kind 0
 * launches the activity's result launcher with fresh AutocompleteParams, and kind 1 completes
 * onboarding. Any other kind asks the app's notification permission requester for permission and
 * subscribes to the answer.
 */
package app.location3;

import app.adhan.NotificationPermissionRequester;

import io.reactivex.rxjava3.core.Observable;

import android.view.View;

import app.autocomplete.handlers.AutocompleteParams;

import app.callbacks.ForwardingListener;

import com.sylalor.expert.features.onboarding.OnboardingActivity;

import com.sylalor.expert.app.MuslimApp;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.kotlin.SubscribersKt;

import com.tbruyelle.rxpermissions3.RxPermissions;

import app.screens.ErrorHandlerFunction;

public final class OnboardingClickListener implements View.OnClickListener {
    /**
     * The values 0 and 1 select the two fixed actions. Every other value, negatives included,
     * leads to the permission request.
     */
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // One listener class serves several onboarding buttons, selected by kind.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                OnboardingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AutocompleteParams params = new AutocompleteParams();
                activity.resultLauncher.launch(params);
                return;
            }
            case 1: {
                OnboardingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.completeOnboarding();
                return;
            }
            default: {
                OnboardingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The view model's app context must be a MuslimApp, or this cast throws
                // ClassCastException. The requester comes from getValue() and is cast to
                // NotificationPermissionRequester.
                NotificationPermissionRequester requester = (NotificationPermissionRequester) ((MuslimApp) activity.getViewModel().getAppContext()).getNotificationPermissionRequester().getValue();
                Observable<Boolean> request = requester.requestPermission(new RxPermissions(activity), activity);
                // Each emitted result first passes through doOnNext to a ForwardingListener
                // wrapping an OnboardingActivityLambda of kind 2.
                OnboardingActivityLambda callback = new OnboardingActivityLambda(activity, 2);
                ForwardingListener listener = new ForwardingListener(26, callback);
                // Errors go to ErrorHandlerFunction.PERMISSION_ERROR. The subscriber ignores
                // completion and each next value, so any effect of a result comes only from the
                // doOnNext listener.
                SubscribersKt.<Boolean>subscribeBy(request.doOnNext(listener), (kotlin.jvm.functions.Function1) ErrorHandlerFunction.PERMISSION_ERROR, () -> kotlin.Unit.INSTANCE, x -> kotlin.Unit.INSTANCE);
                return;
            }
        }
    }
}
