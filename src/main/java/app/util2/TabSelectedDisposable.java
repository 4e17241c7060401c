/*
 * Forwards tab selections to an Observer as TabEntry values until it is disposed; reselecting or
 * unselecting a tab emits nothing. ViewObservable kind 1 adds it to the TabLayout's
 * selectedListeners list, and onDispose takes it back out of that same list.
 */
package app.util2;

import app.reactive.Observer;

import disposables.BaseBinding;

import com.google.android.material.tabs.TabLayout;

import support.Intrinsics;

import tablayout.TabEntry;
import tablayout.TabSelectionListener;

public final class TabSelectedDisposable extends BaseBinding implements TabSelectionListener {

	public final TabLayout tabLayout;

	public final Observer observer;

	public TabSelectedDisposable(TabLayout tabLayout, Observer observer) {
		
		super();

		Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");

		Intrinsics.checkNotNullParameter(observer, "observer");
		this.tabLayout = tabLayout;
		this.observer = observer;
	}

	@Override
	public final void onDispose() {
		// Removing it from selectedListeners is what stops later selections from reaching this
		// instance. The isDisposed check in onTabSelected covers events that arrive before the
		// removal.
		tabLayout.selectedListeners.remove(this);
	}

	@Override
	public final void onTabReselected(TabEntry tab) {}

	@Override
	public final void onTabSelected(TabEntry tab) {

		Intrinsics.checkNotNullParameter(tab, "tab");

		if (!isDisposed()) {
			observer.onNext(tab);
		}
	}

	@Override
	public final void onTabUnselected(TabEntry tab) {
		// Only the null check runs, and no value is emitted.
		Intrinsics.checkNotNullParameter(tab, "tab");
	}
}
