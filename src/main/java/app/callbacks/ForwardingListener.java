package app.callbacks;

import androidx.lifecycle.d0_2;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Adapts one lj.c_2 callback to several listener interfaces. Every method passes its argument
 * straight to callback.
 */
public final class ForwardingListener implements fi.c_2, xa.b_2, OnSuccessListener, fi.e_2, fi.f_2, d0_2 {
    // Identifies the call site that created this listener.
    public final int kind;
    public final lj.c_2 callback;

    public ForwardingListener(int kind, lj.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final boolean e(Object obj) {
        // The callback must return a Boolean here. null or another type fails the unboxing cast.
        return (Boolean) this.callback.invoke(obj);
    }

    public final void onSuccess(Object obj) {
        lj.c_2 function1 = this.callback;
        function1.invoke(obj);
    }

    public final void accept(Object obj) {
        lj.c_2 function1 = this.callback;
        function1.invoke(obj);
    }

    public final Object apply(Object obj) {
        return this.callback.invoke(obj);
    }

    public final void a(Object obj) {
        lj.c_2 function1 = this.callback;
        function1.invoke(obj);
    }
}
