/*
 * Lets a Kotlin two-argument function be passed where RxJava expects a BiFunction. apply hands
 * both arguments to the wrapped function unchanged and returns its result.
 */
package app.quran.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.geo.TimesFragment;
import app.tape.FavoritesRouter;
import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.Pair;
import kotlin.Unit;

import com.sylalor.expert.feature.quran.settings.QuranSettingsTranslationActivity;
import com.sylalor.expert.reminders.impl.RemindersBroadcastReceiver;

import java.util.List;

/**
 * Adapts a Function2 to a BiFunction. kind only chooses the cast applied to the result: 0 Unit, 2
 * List, 1 and any other value Pair. A result of another type throws ClassCastException.
 */
public final class DispatchFunction
implements BiFunction {

    public final int kind;
    public final Function2 function;

    public DispatchFunction(int n, Function2 function) {
		this.kind = n;
		this.function = function;
	}

	@Override
	public final Object apply(Object object, Object object2) {
		int n = this.kind;
		Function2 function = this.function;
		// Case 0, case 1 and the default each first read a static field into a local that is never
		// used. This loads the named class if it is not yet loaded; the value itself plays no part
		// in the result.
		switch (n) {
			case 0: {
				FavoritesRouter companion = QuranSettingsTranslationActivity.Companion;
				// A null wrapped function throws here. The failure therefore shows up at the first
				// apply, not when the adapter is constructed.
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				return (Unit) function.invoke(object, object2);
			}
			case 1: {
				int id = TimesFragment.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				return (Pair) function.invoke(object, object2);
			}
			case 2:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				return (List) function.invoke(object, object2);
			default: {
				int id = RemindersBroadcastReceiver.REQUEST_CODE;
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				return (Pair) function.invoke(object, object2);
			}
		}
	}
}
