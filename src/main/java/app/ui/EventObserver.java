/*
 * Adapts a callback to both a LiveData observer and an RxJava consumer. onChanged unwraps a
 * ConsumableEvent and invokes the callback only on its first delivery. accept passes the value
 * straight through and requires a non-null result.
 */
package app.ui;

import androidx.lifecycle.Observer;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EventObserver implements Observer, Consumer {
    public final Function1 action;

    public EventObserver(Function1 callback) {
        this.action = callback;
    }

    public final void onChanged(Object obj) {
        Object obj2;
        ConsumableEvent consumableEvent = (ConsumableEvent) obj;
        if (consumableEvent != null) {
            ConsumableEvent consumableEvent2 = consumableEvent;
            // A second observer, or a replay of the same event, finds handled set and does
            // nothing.
            if (consumableEvent2.handled) {
                obj2 = null;
            } else {
                consumableEvent2.handled = true;
                obj2 = consumableEvent2.content;
            }
            if (obj2 != null) {
                this.action.invoke(obj2);
            }
        }
    }

    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.action.invoke(obj), "invoke(...)");
    }
}
