package app.functional;

import fi.a_2;

import lj.Function0;

import nd.Intrinsics;

public final class ActionRunnable implements a_2 {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // The action's result is passed to Intrinsics.t and then discarded. run returns nothing.
        Intrinsics.t(this.action.invoke(), "invoke(...)");
    }
}
