package autocomplete;

import app.callbacks.QiblaFragment;
import companion.ActivityCompanion;
import app.dua.DuaOfDay;
import app.duas.DuasFragment;
import misc.MiscActivity;
import app.reactive.CompletableSource;
import reactive.MaybeSource;
import reactive.ObservableSource;
import app.reactive.Single;
import sheets.OptionsSheet;

import com.sylalor.expert.feature.autocomplete.AutocompleteActivity;
import com.sylalor.expert.feature.duas.DuasFavoritesActivity;
import com.sylalor.expert.feature.quran.QuranAyaView;

import rxfunctions.Consumer;
import rxfunctions.Function;
import rxfunctions.Predicate;

import java.util.List;

import functions.Function1;

import common.Extensions;

import place.Place;
import place.Timezone;

import core.Unit;

// Each case wraps one lambda; the static reads keep the lambda's owning class initialized.
public final class CallbackAdapter implements Consumer, Function, Predicate {
    /**
     * Selects which case runs. The same id can stand for different lambdas in accept, apply and
     * test, so an id only has meaning together with the interface it is called through.
     */
    public final int classId;
    /**
     * Not checked at construction, so a null function surfaces only when one of the three methods
     * runs.
     */
    public final Function1 function;

    /**
     * The id must match a case of the method the adapter will be called through, since each method
     * keeps its own table of ids.
     */
    public CallbackAdapter(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    /**
     * Runs the lambda for its side effect; the value invoke returns is dropped in every case.
     */
    @Override // Consumer
    public final void accept(Object obj) {
        int classId = this.classId;
        Function1 function = this.function;
        // Ids 0 to 28 have their own case; any other id, negative or above 28, falls to default.
        switch (classId) {
            case 0:
                // This check runs on every call, so a null function throws here rather than when
                // the adapter is built.
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 1: {
                int init = OptionsSheet.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 2: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 3:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 4:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 5:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 6:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 7:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 8:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 9:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 10: {
                int init = DuasFragment.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 11: {
                ActivityCompanion companion = DuasFavoritesActivity.Companion;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 12:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 13: {
                int init = MiscActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 14:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 15:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 16:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 17:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 18:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 19:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 20:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            // Ids 21 to 25 all touch QiblaFragment before running their lambda.
            case 21: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 22: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 23: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 24: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 25: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            case 26:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 27:
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 28: {
                int init = QuranAyaView.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            // Does the same work as case 28, so an id outside 0 to 28 behaves like 28 instead of
            // failing.
            default: {
                int init = QuranAyaView.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
        }
    }

    @Override // Function
    public final Object apply(Object obj) {
        int classId = this.classId;
        Function1 function = this.function;
        // Each result is cast to the type its id expects. A lambda returning another type throws
        // ClassCastException here, while a null result passes any cast unchanged.
        switch (classId) {
            case 0:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 1:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(obj);
            case 2:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(obj);
            case 3:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (DuaOfDay) function.invoke(obj);
            case 4: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            }
            case 5: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            }
            // This method has no case for ids 6, 9, 11, 13 or 27, so those ids reach default.
            case 7: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(obj);
            }
            case 8: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(obj);
            }
            case 10:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Place) function.invoke(obj);
            case 12:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Place) function.invoke(obj);
            case 14:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 15:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 16:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(obj);
            case 17:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(obj);
            case 18:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Timezone) function.invoke(obj);
            case 19:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Place) function.invoke(obj);
            case 20:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 21: {
                int init = MiscActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            }
            case 22: {
                int init = MiscActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (MaybeSource) function.invoke(obj);
            }
            case 23:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (Unit) function.invoke(obj);
            case 24:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 25:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            case 26:
                Extensions.checkNotNullParameter(function, "$tmp0");
                // The Boolean is returned boxed; unlike test, a null result is not unboxed here
                // and is passed through.
                return (Boolean) function.invoke(obj);
            case 28: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(obj);
            }
            // Catches ids 6, 9, 11, 13 and 27, negatives and anything above 28, so every such
            // lambda used as a Function must return an ObservableSource.
            default: {
                int init = QiblaFragment.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                return (ObservableSource) function.invoke(obj);
            }
        }
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        int classId = this.classId;
        Function1 function = this.function;
        // Only ids 6, 9, 11 and 13 have their own case; every other id runs default, which differs
        // from them only in the static read.
        switch (classId) {
            case 6: {
                int init = AutocompleteActivity.DEFAULT_VALUE;
                Extensions.checkNotNullParameter(function, "$tmp0");
                // The lambda must return a non-null Boolean. Null fails on unboxing with
                // NullPointerException, and any other type fails with ClassCastException.
                return ((Boolean) function.invoke(obj)).booleanValue();
            }
            case 9:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
            case 11:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
            case 13:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
            default:
                Extensions.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(obj)).booleanValue();
        }
    }
}
