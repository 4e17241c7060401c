/*
 * One class serving several roles, with each method casting value to the type it needs. get
 * returns traceProvider from a Dependencies value whatever kind is, apply feeds a three-element
 * array to a Combiner3 value, and toString prints a URL value when kind is 1. The TimeUnit and
 * TimedPool constructors set kind to 4 and store a TimedPool, and the no-argument constructor uses
 * minutes. Calling a method meant for a different role fails with a ClassCastException.
 */
package di.providers;

import deps.ComponentProvider;

import functions.Combiner3;
import functions.Mapper;

import inject.Provider;

import routing.TimedPool;

import scheduling.Scheduler;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import support.Intrinsics;

public final class MultiProvider implements Provider, Mapper {

	// selects how value is interpreted; 1 means value is a URL
	public int kind;

	public final Object value;

	public MultiProvider(Object value, int kind) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object get() {
		ComponentProvider traceProvider = ((Dependencies) value).traceProvider;
		Intrinsics.checkNotNullProvided(traceProvider);
		return traceProvider;
	}

	public MultiProvider(TimeUnit timeUnit) {
		kind = 4;
		Intrinsics.checkParameterIsNotNull(timeUnit, "timeUnit");
		Object buildConfig = new TimedPool(Scheduler.DEFAULT, timeUnit);
		this.value = buildConfig;
	}

	public MultiProvider(TimedPool buildConfig) {
		kind = 4;
		this.value = buildConfig;
	}

	public MultiProvider() {
		this(TimeUnit.MINUTES);
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 1:
				return ((URL) value).toString();
			default:
				return super.toString();
		}
	}

	@Override
	public final Object apply(Object value) {
		value = (Object[]) value;
		// Only an array of exactly three elements passes this check. For example, two elements
		// throw "Array of size 3 expected but got 2".
		if (((Object[]) value).length != 3) {
			throw new IllegalArgumentException("Array of size 3 expected but got " + ((Object[]) value).length);
		}
		Combiner3 combiner = (Combiner3) this.value;
		Object obj1 = ((Object[]) value)[0], obj2 = ((Object[]) value)[1], obj3 = ((Object[]) value)[2];
		return combiner.combine(obj1, obj2, obj3);
	}
}
