/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer so it can be passed to operators such
 * as doOnNext. Each accepted value goes straight to the stored callback, and the callback's return
 * value is dropped. The integer kind picks a switch branch, but every branch does the same thing,
 * including the default for any kind outside 0 to 21, so kind does not change behaviour. Neither
 * field is checked when the object is built, so a null callback only surfaces as an exception on
 * the first accept.
 */
package app.geo;

import com.sylalor.expert.reminders.impl.RemindersBroadcastReceiver;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are final and no per-value state is kept between calls, so the result of one accept
 * never depends on earlier ones.
 */
public final class ActionConsumer implements Consumer
{
    /**
     * Receives every value passed to accept. It is checked for null on each call rather than in
     * the constructor.
     */
    public final Function1 callback;
    /**
     * Set by the creator, for example 8 when PremiumClickListener wraps its permission-result
     * handler. Any int is accepted because the default branch covers values outside 0 to 21.
     */
    public final int kind;

    /**
     * Forwards value to callback. RxJava 3 never emits null, so value is non-null in a normal
     * stream, and it is not checked here. Anything the callback throws leaves accept unhandled;
     * inside doOnNext, RxJava turns that into an onError for the downstream subscriber.
     */
    @Override
    public final void accept(final Object value)
    {
        int selector = this.kind;

        //noinspection SwitchIntDef
        switch (selector) {
            // Kinds 0 to 9: checkNotNullParameter throws if callback is null, so invoke only runs
            // with a real function. The same guard comes before the call in every later branch.
            case 0: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment, "$tmp0");
                timesFragment.invoke(value);
                break;
            }
            case 1: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment2 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment2, "$tmp0");
                timesFragment2.invoke(value);
                break;
            }
            case 2: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment3 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment3, "$tmp0");
                timesFragment3.invoke(value);
                break;
            }
            case 3: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment4 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment4, "$tmp0");
                timesFragment4.invoke(value);
                break;
            }
            case 4: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment5 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment5, "$tmp0");
                timesFragment5.invoke(value);
                break;
            }
            case 5: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment6 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment6, "$tmp0");
                timesFragment6.invoke(value);
                break;
            }
            case 6: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment7 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment7, "$tmp0");
                timesFragment7.invoke(value);
                break;
            }
            case 7: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment8 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment8, "$tmp0");
                timesFragment8.invoke(value);
                break;
            }
            case 8: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment9 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment9, "$tmp0");
                timesFragment9.invoke(value);
                break;
            }
            case 9: {
                selector = TimesFragment.INITIAL_STATE;
                final Function1 timesFragment10 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment10, "$tmp0");
                timesFragment10.invoke(value);
                break;
            }
            case 10: {
                // Kinds 10 to 20 follow the same check-then-invoke path. A value with kind 15, for
                // example, reaches callback exactly as it would with kind 0.
                final Function1 timesFragment11 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment11, "$tmp0");
                timesFragment11.invoke(value);
                break;
            }
            case 11: {
                final Function1 timesFragment12 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment12, "$tmp0");
                timesFragment12.invoke(value);
                break;
            }
            case 12: {
                final Function1 timesFragment13 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment13, "$tmp0");
                timesFragment13.invoke(value);
                break;
            }
            case 13: {
                final Function1 timesFragment14 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment14, "$tmp0");
                timesFragment14.invoke(value);
                break;
            }
            case 14: {
                final Function1 timesFragment15 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment15, "$tmp0");
                timesFragment15.invoke(value);
                break;
            }
            case 15: {
                final Function1 timesFragment16 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment16, "$tmp0");
                timesFragment16.invoke(value);
                break;
            }
            case 16: {
                final Function1 timesFragment17 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment17, "$tmp0");
                timesFragment17.invoke(value);
                break;
            }
            case 17: {
                final Function1 timesFragment18 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment18, "$tmp0");
                timesFragment18.invoke(value);
                break;
            }
            case 18: {
                final Function1 timesFragment19 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment19, "$tmp0");
                timesFragment19.invoke(value);
                break;
            }
            case 19: {
                final Function1 timesFragment20 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment20, "$tmp0");
                timesFragment20.invoke(value);
                break;
            }
            case 20: {
                final Function1 timesFragment21 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment21, "$tmp0");
                timesFragment21.invoke(value);
                break;
            }
            case 21: {
                // Kind 21 and the default branch below also guard and invoke callback. Even a
                // negative or out-of-range kind therefore still delivers every value.
                final int componentReceiver = RemindersBroadcastReceiver.REQUEST_CODE;
                final Function1 timesFragment22 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment22, "$tmp0");
                timesFragment22.invoke(value);
                break;
            }
            default: {
                final int ok = RemindersBroadcastReceiver.REQUEST_CODE;
                final Function1 timesFragment23 = this.callback;
                Intrinsics.checkNotNullParameter(timesFragment23, "$tmp0");
                timesFragment23.invoke(value);
                break;
            }
        }
    }

    /**
     * Stores kind and callback as given, without validation. Note that kind comes first in the
     * argument list, as in new ActionConsumer(8, handler).
     */
    public ActionConsumer(final int kind, final Function1 callback)
    {
        this.kind = kind;
        this.callback = callback;
    }

}
