/*
 * Saves the resumed result in L$0, sets the top bit of label and calls SettingsStore.syncAll again
 * with this object as its continuation. L$1 is not touched here.
 */
package app.prefs;

import app.coroutines.Continuation;
import app.lambda.BaseContinuation;

public final class RepositoryContinuation extends BaseContinuation {
    public Object L$0;
    public SettingsStore L$1;
    public int label;
    public final SettingsStore this$0;

    public RepositoryContinuation(SettingsStore settingsStore, Continuation continuation) {
        super(continuation);
        this.this$0 = settingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncAll(this);
    }
}
