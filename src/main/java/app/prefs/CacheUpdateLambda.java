/*
 * Applies one preference change as a step that runs on a Preferences object. A non-null value is
 * written under the stored key, a null value deletes that key, and the changed Preferences is then
 * passed to ConfigStore.commit. create copies the captured key, store and value into a fresh
 * instance and binds the Preferences to L$0. invoke builds that instance and runs its body at once
 * with Unit, so the body never waits on anything.
 */
package app.prefs;

import app.coroutines.Continuation;
import app.datastore.PreferenceKey;
import app.datastore.Preferences;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lambda.ArityContinuationLambda;
import app.results.AppUtils;
import app.types.Unit;

public final class CacheUpdateLambda extends ArityContinuationLambda implements Function2 {
    public final Object $newValue;
    public final PreferenceKey $preferenceKey;
    public Object L$0;
    public final ConfigStore this$0;

    /**
     * Captures the key, the value to write and the store whose commit receives the changed
     * preferences.
     */
    public CacheUpdateLambda(PreferenceKey preferenceKey, ConfigStore configStore, Object newValue, Continuation continuation) {
        super(2, continuation);
        this.$newValue = newValue;
        this.$preferenceKey = preferenceKey;
        this.this$0 = configStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CacheUpdateLambda cacheUpdateLambda = new CacheUpdateLambda(this.$preferenceKey, this.this$0, this.$newValue, continuation);
        cacheUpdateLambda.L$0 = obj;
        return cacheUpdateLambda;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        CacheUpdateLambda cacheUpdateLambda = (CacheUpdateLambda) create((Preferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cacheUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before any preference is touched.
        AppUtils.throwOnFailure(obj);
        Preferences preferences = (Preferences) this.L$0;
        PreferenceKey preferenceKey = this.$preferenceKey;
        Object newValue = this.$newValue;
        if (newValue != null) {
            preferences.set(preferenceKey, newValue);
        } else {
            preferences.checkNotFrozen();
            preferences.preferencesMap.remove(preferenceKey);
        }
        ConfigStore.commit(this.this$0, preferences);
        return Unit.INSTANCE;
    }
}
