/*
 * Preference fragment base whose resumeSubscriptions set is created in each onResume and disposed
 * in onPause, so subscriptions added while resumed end on pause.
 */
package app.ui;

import prefs.BasePreferenceFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionPreferenceFragment extends BasePreferenceFragment {
    public CompositeDisposable resumeSubscriptions;

    public void onPause() {
        CompositeDisposable compositeDisposable = this.resumeSubscriptions;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            super.onPause();
            return;
        }
        // Reached when onPause runs before any onResume; it throws, so super.onPause is not
        // called.
        Intrinsics.throwUninitializedPropertyAccessException("resumeSubscriptions");
        throw null;
    }

    public void onResume() {
        super.onResume();
        this.resumeSubscriptions = new CompositeDisposable();
    }
}
