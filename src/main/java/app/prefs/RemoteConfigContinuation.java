/*
 * Saves the resumed result in result, sets the top bit of label and re-enters
 * RemoteConfig.fetchConfigs with this object as its continuation. L$0 and L$1 are not touched
 * here.
 */
package app.prefs;

import app.coroutines.Continuation;
import app.lambda.BaseContinuation;
import app.state.State;

public final class RemoteConfigContinuation extends BaseContinuation {
    public final RemoteConfig this$0;
    public Object L$0;
    public State L$1;
    public Object result;
    public int label;

    public RemoteConfigContinuation(RemoteConfig remoteConfig, Continuation continuation) {
        super(continuation);
        this.this$0 = remoteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConfigs(this);
    }
}
