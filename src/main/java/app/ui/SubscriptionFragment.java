/*
 * Fragment base holding two RxJava subscription sets. destroySubscriptions lives until onDestroy,
 * while resumeSubscriptions is created in each onResume and disposed in onPause. A fresh set is
 * needed on each resume because a disposed CompositeDisposable disposes anything added to it
 * later.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionFragment extends Fragment {
    public final Analytics tracker = Analytics.INSTANCE;
    public final CompositeDisposable destroySubscriptions = new CompositeDisposable();
    public CompositeDisposable resumeSubscriptions;

    public final void onDestroy() {
        this.destroySubscriptions.dispose();
        super.onDestroy();
    }

    public final void onPause() {
        getResumeSubscriptions().dispose();
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        this.resumeSubscriptions = new CompositeDisposable();
    }

    /**
     * Throws if called before the first onResume, since the set is only created there.
     */
    public final CompositeDisposable getResumeSubscriptions() {
        CompositeDisposable compositeDisposable = this.resumeSubscriptions;
        if (compositeDisposable != null) {
            return compositeDisposable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resumeSubscriptions");
        throw null;
    }
}
