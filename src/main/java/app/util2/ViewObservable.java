/*
 * Wraps one source object as an Observable2, and kind decides how subscribeActual reads it. Kinds
 * 0 to 2 bind a listener to a bottom navigation view, a TabLayout or a clickable View, and only do
 * so when checkMainThread passes. Kind 3 hands an emitter to the source, kinds 4 and 5 push the
 * elements of an array or an Iterable and then complete, kind 6 subscribes the observer to the
 * source cast to Observable2, and every other kind subscribes a QueueingSingleObserver to a
 * CompletableSource. In each case the observer gets onSubscribe before any onNext, onError or
 * onComplete.
 */
package app.util2;

import strings.NestedRecord;

import app.reactive.CompletableSource;
import app.reactive.Observable2;
import app.reactive.Observer;
import app.reactive.YouTubePlayerHost;

import app.rx.EmptyDisposable;

import app.ui.clicks.ViewClickBinder;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import checks.DimensionConstants;

import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import emitters.ObserverEmitter;

import errors.NullValueException;

import java.util.ArrayList;
import java.util.Iterator;

import observables.IteratorSubscription;
import observables.ToggleState;

import rx.single.QueueingSingleObserver;

import support.Intrinsics;

import tablayout.TabEntry;

public final class ViewObservable extends Observable2 {

	// selects which kind of source is wrapped and how it is subscribed to
	private final int kind;

	/**
	 * Holds a view, array, Iterable or other source, and its runtime type must match the cast that
	 * kind selects.
	 */
	private final Object source;

	/**
	 * A kind that does not match the runtime type of source makes subscribeActual throw
	 * ClassCastException.
	 */
	public ViewObservable(Object source, int kind) {

		super();

		this.kind = kind;

		this.source = source;
	}

	@Override
	public final void subscribeActual(Observer observer) {

		// Passed to onSubscribe only in the Iterable case, when the stream ends at once through an
		// error or an empty Iterable and there is no real subscription to hand over.
		EmptyDisposable disposable = EmptyDisposable.INSTANCE;

		int kind = this.kind;

		// Serves as the menu index in case 0 and as the array index in case 4.
		int counter = 0;

		boolean hasNext;

		switch (kind) {

			case 0:

				Intrinsics.checkNotNullParameter(observer, "observer");

				if (Intrinsics.checkMainThread(observer)) {

					BottomNavigationView view = (BottomNavigationView) source;

					{
						BottomNavDisposable listener = new BottomNavDisposable(view, observer);

						observer.onSubscribe(listener);

						view.setOnNavigationItemSelectedListener(listener);

						Menu menu = view.getMenu();

						Intrinsics.checkNotNullExpressionValue(menu, "view.menu");

						int size = menu.size();

						// Emits the checked item right away, so a new subscriber sees the current
						// selection. The scan stops at the first checked item and emits nothing if
						// no item is checked. For example, with three items and the second one
						// checked, counter stops at 1.
						while (counter < size) {

							MenuItem item = menu.getItem(counter);

							Intrinsics.checkNotNullExpressionValue(item, "item");

							if (item.isChecked()) {
								observer.onNext(item);
								break;
							}

							counter++;
						}
					}
				}

				return;

			case 1:

				Intrinsics.checkNotNullParameter(observer, "observer");

				if (Intrinsics.checkMainThread(observer)) {

					TabLayout tabLayout = (TabLayout) source;

					{
						TabSelectedDisposable listener = new TabSelectedDisposable(tabLayout, observer);

						observer.onSubscribe(listener);

						ArrayList list = tabLayout.selectedListeners;

						if (!list.contains(listener)) {
							list.add(listener);
						}

						int d = tabLayout.getSelectedTabPosition();

						// A position of -1 means no tab is selected, so no initial value is
						// emitted. A selected position whose tab is null throws NullValueException
						// after onSubscribe.
						if (d != -1) {

							TabEntry g = tabLayout.getTabAt(d);

							if (g != null) {

								observer.onNext(g);

							} else {

								NullValueException e = new NullValueException();

								Intrinsics.sanitizeStackTrace(Intrinsics.class.getName(), e);

								throw e;
							}
						}
					}
				}

				return;

			case 2:

				Intrinsics.checkNotNullParameter(observer, "observer");

				if (Intrinsics.checkMainThread(observer)) {

					View view = (View) source;

					{
						// Clicks reach the observer through ViewClickBinder, and unlike cases 0
						// and 1 no initial value is emitted.
						ViewClickBinder listener = new ViewClickBinder(view, observer);

						observer.onSubscribe(listener);

						view.setOnClickListener(listener);
					}
				}

				return;

			case 3:

				{
					ObserverEmitter delayedSubscription = new ObserverEmitter(observer, 1);

					observer.onSubscribe(delayedSubscription);

					// Any Throwable from q goes to signalError once throwIfFatal returns, so it
					// never escapes subscribeActual.
					try {
						((p3_2) source).q(delayedSubscription);
					} catch (Throwable e) {

						Intrinsics.throwIfFatal(e);

						delayedSubscription.signalError(e);
					}
				}

				return;

			case 4:

				{
					Object[] array = (Object[]) source;

					ToggleState loop = new ToggleState(observer, array);

					observer.onSubscribe(loop);

					// With fusionMode set, this push loop is skipped, and nothing here delivers
					// the elements.
					if (!loop.fusionMode) {

						int length = array.length;

						for (counter = 0; counter < length; counter++) {

							// Checked before each element, so a disposal made inside onNext stops
							// emission at the next index.
							if (loop.disposed) {

								return;

							} else {

								Object element = array[counter];

								// A null element ends the stream with an error that names its
								// index, and onComplete is not sent. For example, {a, null} emits
								// a and then fails at index 1.
								if (element == null) {

									loop.downstream.onError(new NullPointerException(NestedRecord.concat("The element at index ", counter, " is null")));

									return;
								}

								loop.downstream.onNext(element);
							}
						}

						if (!loop.disposed) {
							loop.downstream.onComplete();
						}
					}
				}

				return;

			case 5:

				{
					Iterator<?> iterator;

					// If getting the iterator or the first hasNext throws, the stream ends with
					// onError after an EmptyDisposable subscription. An empty Iterable completes
					// at once without creating an IteratorSubscription.
					try {

						iterator = ((Iterable) source).iterator();

						hasNext = iterator.hasNext();

					} catch (Throwable e) {

						Intrinsics.throwIfFatal(e);

						observer.onSubscribe(disposable);

						observer.onError(e);

						return;
					}

					if (!hasNext) {

						observer.onSubscribe(disposable);

						observer.onComplete();

					} else {

						IteratorSubscription s = new IteratorSubscription(observer, iterator);

						observer.onSubscribe(s);

						if (!s.fusionMode) {

							// Each pass runs next, the null check, onNext, a disposal check and
							// then hasNext. A null item or a throwing iterator ends the stream
							// with onError. onComplete is sent only when hasNext returns false and
							// the subscription is still not disposed.
							while (true) {

								if (s.disposed) {

									break;
								}

								Object item;

								try {

									item = s.iterator.next();

									DimensionConstants.requireNonNull(item, "The iterator returned a null value");

								} catch (Throwable e) {

									Intrinsics.throwIfFatal(e);

									s.downstream.onError(e);

									break;
								}

								s.downstream.onNext(item);

								if (s.disposed) {

									break;
								}

								try {
									hasNext = s.iterator.hasNext();
								} catch (Throwable e) {

									Intrinsics.throwIfFatal(e);

									s.downstream.onError(e);

									break;
								}

								if (hasNext) {

									continue;
								}

								if (!s.disposed) {

									s.downstream.onComplete();

								}

								break;
							}
						}
					}
				}

				return;

			case 6:

				((Observable2) ((YouTubePlayerHost) source)).subscribe(observer);

				return;

			// Handles every kind outside 0 to 6, negative values included.
			default: {

				((CompletableSource) source).subscribe(new QueueingSingleObserver(observer));
			}
		}
	}

	/**
	 * These constructors fix kind to 0, 1 and 2, which are the three view bindings that require
	 * the main thread.
	 */
	public ViewObservable(BottomNavigationView view) {

		super();

		this.kind = 0;

		this.source = view;
	}

	public ViewObservable(TabLayout tabLayout) {

		super();

		this.kind = 1;

		this.source = tabLayout;
	}

	public ViewObservable(View view) {

		super();

		this.kind = 2;

		this.source = view;
	}
}
