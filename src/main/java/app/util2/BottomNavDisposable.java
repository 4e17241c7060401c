/*
 * Forwards bottom-navigation item selections to an Observer as MenuItems until it is disposed, and
 * its onDispose clears the view's selection listener. ViewObservable kind 0 creates it, passes it
 * to the observer through onSubscribe, and then installs it as the view's listener.
 */
package app.util2;

import android.view.MenuItem;

import app.reactive.Observer;

import disposables.BaseBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.ItemSelectedListener;

import support.Intrinsics;

public final class BottomNavDisposable extends BaseBinding implements ItemSelectedListener {

	public final BottomNavigationView bottomNavigationView;

	public final Observer observer;

	public BottomNavDisposable(BottomNavigationView bottomNavigationView, Observer observer) {
		
		super();

		Intrinsics.checkNotNullParameter(bottomNavigationView, "bottomNavigationView");

		Intrinsics.checkNotNullParameter(observer, "observer");
		this.bottomNavigationView = bottomNavigationView;
		this.observer = observer;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		if (!isDisposed()) {
			observer.onNext(item);
		}
		// Returns true even after disposal, so the view still shows the tapped item as selected.
		// Only the emission to the observer stops.
		return true;
	}

	@Override
	public final void onDispose() {
		bottomNavigationView.setOnNavigationItemSelectedListener(null);
	}
}
