package app.functional;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Action {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // The action's result is passed to Intrinsics.checkNotNullExpressionValue and then discarded. run returns nothing.
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
    }
}
