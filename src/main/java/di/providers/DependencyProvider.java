/*
 * A Provider that returns one field of a shared Dependencies object, chosen by kind. The field is
 * read fresh from owner on every get and passed through checkNotNullProvided before it is
 * returned.
 */
package di.providers;

import core.AppComponent;

import deps.ComponentProvider;

import inject.Provider;

import support.Intrinsics;

public final class DependencyProvider implements Provider {

	// 0: app component, otherwise the session provider
	public final int kind;
	public final Dependencies owner;

	public DependencyProvider(final Dependencies owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				AppComponent appComponent = owner.appComponent;
				Intrinsics.checkNotNullProvided(appComponent);
				return appComponent;
			}
			// Every nonzero kind lands here, not just 1.
			default: {
				ComponentProvider sessionProvider = owner.sessionProvider;
				Intrinsics.checkNotNullProvided(sessionProvider);
				return sessionProvider;
			}
		}
	}
}
