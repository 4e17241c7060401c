/*
 * A Provider that returns a process-wide instance chosen by kind: ConfigsCache.getInstance() for
 * 0, and SessionManager.getInstance() for any other kind. Each instance is checked for null before
 * it is returned.
 */
package di.providers;

import com.google.firebase.perf.session.SessionManager;

import inject.Provider;

import settings.ConfigsCache;

import support.Intrinsics;

public final class SingletonProvider implements Provider {

	// 0: configs cache, otherwise the session manager
	public final int kind;

	public final Dependencies owner;

	public SingletonProvider(final Dependencies owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				// The instance is looked up again on each get rather than stored, so the result
				// always matches what getInstance returns at that moment.
				ConfigsCache configsCache = ConfigsCache.getInstance();
				Intrinsics.checkNotNullProvided(configsCache);
				return configsCache;
			}
			default: {
				SessionManager sessionManager = SessionManager.getInstance();
				Intrinsics.checkNotNullProvided(sessionManager);
				return sessionManager;
			}
		}
	}
}
