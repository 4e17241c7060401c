package app.callbacks;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts one Kotlin function to several listener interfaces (Rx Consumer, Function and
 * Predicate, the Tasks success listener, the LiveData observer). Every method passes its argument
 * straight to callback.
 */
public final class ForwardingListener implements Consumer, OnSuccessListener, Function, Predicate, Observer {
    // Identifies the call site that created this listener.
    public final int kind;
    public final Function1 callback;

    public ForwardingListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final boolean test(Object obj) {
        // The callback must return a Boolean here. null or another type fails the unboxing cast.
        return (Boolean) this.callback.invoke(obj);
    }

    public final void onSuccess(Object obj) {
        Function1 function1 = this.callback;
        function1.invoke(obj);
    }

    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        function1.invoke(obj);
    }

    public final Object apply(Object obj) {
        return this.callback.invoke(obj);
    }

    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        function1.invoke(obj);
    }
}
