/*
 * Carries a resumed result back into ConfigStore.update: the result goes in L$0, the top bit of
 * label is set, and update is re-entered with null for both value arguments and this object as its
 * continuation.
 */
package app.prefs;

import app.coroutines.Continuation;
import app.lambda.BaseContinuation;

public final class ConfigStoreContinuation extends BaseContinuation {
    public Object L$0;
    public int label;
    public final ConfigStore this$0;

    public ConfigStoreContinuation(ConfigStore configStore, Continuation continuation) {
        super(continuation);
        this.this$0 = configStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, null, this);
    }
}
