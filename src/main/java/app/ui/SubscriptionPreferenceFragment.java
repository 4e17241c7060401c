package app.ui;

import preference.PreferenceScreenFragment;

import disposable.CompositeDisposable;

import util.Checks;

public abstract class SubscriptionPreferenceFragment extends PreferenceScreenFragment {
    public CompositeDisposable resumeSubscriptions;

    /**
     * Throws if no onResume came first, and super.onPause is then not reached.
     */
    public void onPause() {
        CompositeDisposable compositeDisposable = this.resumeSubscriptions;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            super.onPause();
            return;
        }
        Checks.throwUninitializedProperty("resumeSubscriptions");
        throw null;
    }

    public void onResume() {
        super.onResume();
        // A new set on each resume; everything added to it is disposed in the next onPause.
        this.resumeSubscriptions = new CompositeDisposable(0);
    }
}
