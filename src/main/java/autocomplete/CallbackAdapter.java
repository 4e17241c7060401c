/*
 * Adapts a Kotlin Function1 to RxJava's Consumer, Function and Predicate, so one object can be
 * passed to subscribe, map or onErrorReturn, or filter. classId is fixed at construction and picks
 * a switch case in whichever method RxJava calls. Every case null-checks the stored function and
 * invokes it with the incoming item. accept discards the result, apply casts it to the type that
 * case names, and test unboxes it. One id can serve more than one interface:
 * AutocompleteRepository passes id 0 to both map and onErrorReturn, and both reach apply case 0.
 */
package autocomplete;

import app.callbacks.QiblaFragment;
import app.dua.DuaOfDay;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import com.sylalor.expert.feature.autocomplete.AutocompleteActivity;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import place.Place;
import place.Timezone;

import kotlin.Unit;

// Each case wraps one lambda; the static reads keep the lambda's owning class initialized.
public final class CallbackAdapter implements Consumer, Function, Predicate {
    /**
     * Chosen by the creator and never changed. accept has explicit cases for 0 to 28, test has
     * explicit cases only for 6, 9, 11 and 13, and any other value takes that method's default
     * branch.
     */
    public final int classId;
    /**
     * A null function makes every case throw from checkNotNullParameter before anything is
     * invoked. The failure appears at the first emission, not at construction.
     */
    public final Function1 function;

    /**
     * Stores both arguments as given with no validation, so a wrong id or a null function is only
     * detected when a method runs.
     */
    public CallbackAdapter(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * Every case here does the same two steps and ignores the lambda's return value, so the cases
     * differ only in whether they first read a static field. Cases 2 and 21 to 25 do so.
     */
    @Override // Consumer
    public final void accept(Object obj) {
        int classId = this.classId;
        Function1 function = this.function;
        // Ids outside 0 to 28, including negatives, fall to the default branch, which behaves the
        // same as the numbered cases.
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 10: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 13: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 21: {
                // Cases 21 through 25 read QiblaFragment's field, where case 2 reads
                // AutocompleteActivity's.
                int init = QiblaFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 22: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 23: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 24: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 25: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 28: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }

    /**
     * Returns the lambda's result after a cast chosen by classId. For example, 0 and 1 cast to
     * List, 3 to DuaOfDay, 10, 12 and 19 to Place, and 18 to Timezone. A result of another type
     * throws ClassCastException, which RxJava's operator turns into an error signal on the stream.
     */
    @Override // Function
    public final Object apply(Object obj) {
        int classId = this.classId;
        Function1 function = this.function;
        switch (classId) {
            // Reached from AutocompleteRepository in two roles. In map the argument is the decoded
            // suggestion list; in onErrorReturn it is the Throwable that ended the upstream.
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (DuaOfDay) function.invoke(obj);
            case 4: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Cases 4 and 5 return the same type but read AutocompleteActivity's field first,
                // while cases 14, 15, 20, 24 and 25 return CompletableSource without a static
                // read.
                return (CompletableSource) function.invoke(obj);
            }
            case 5: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            }
            case 7: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(obj);
            }
            case 8: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(obj);
            }
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Place) function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Place) function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Timezone) function.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Place) function.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 21: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            }
            case 22: {
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MaybeSource) function.invoke(obj);
            }
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The result is cast to kotlin.Unit, so this case suits a lambda whose only output
                // is its side effect.
                return (Unit) function.invoke(obj);
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Keeps the Boolean boxed and returns it as a value; unboxing to a primitive
                // happens only in test.
                return (Boolean) function.invoke(obj);
            case 28: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            }
            // Ids without an apply case land here: 6, 9, 11, 13 and 27, plus any id outside 0 to
            // 28. These read QiblaFragment's field and cast to ObservableSource.
            default: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(obj);
            }
        }
    }

    /**
     * Unboxes the lambda's Boolean result. A null result throws NullPointerException on unboxing,
     * and a non-Boolean result throws ClassCastException; when used by filter, either becomes a
     * stream error.
     */
    @Override // Predicate
    public final boolean test(Object obj) {
        int classId = this.classId;
        Function1 function = this.function;
        switch (classId) {
            // Only case 6 reads a static field before testing; the other predicate cases are
            // identical to the default.
            case 6: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
            }
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
            // Every id other than 6, 9, 11 and 13 takes this branch, including 0, so test treats
            // all of them alike.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
        }
    }
}
