/*
 * Logs a remote-config fetch failure message at error level under the tag SessionConfigFetcher.
 * create binds the message to L$0, and invoke runs the body immediately and returns Unit.
 */
package app.prefs;

import android.util.Log;

import app.coroutines.Continuation;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambda.ArityContinuationLambda;
import app.results.AppUtils;
import app.types.Unit;

public final class FetchErrorLogger extends ArityContinuationLambda implements Function2 {
    public Object L$0;

    public FetchErrorLogger(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FetchErrorLogger fetchErrorLogger = new FetchErrorLogger(continuation);
        fetchErrorLogger.L$0 = obj;
        return fetchErrorLogger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(obj);
        // L$0 must be a String or null here. A null message is logged as the text "null".
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.L$0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        // An argument that is not a String throws ClassCastException here, before any instance is
        // built.
        FetchErrorLogger fetchErrorLogger = (FetchErrorLogger) create((String) str, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fetchErrorLogger.invokeSuspend(unit);
        return unit;
    }
}
