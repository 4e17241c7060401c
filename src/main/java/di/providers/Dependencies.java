/*
 * Holds the objects that this package's providers hand out: DependencyProvider returns
 * appComponent or sessionProvider, and MultiProvider.get returns traceProvider. All four fields
 * are final and are set only in the constructor.
 */
package di.providers;

import config.Configuration;

import core.AppComponent;

import deps.ComponentProvider;

public final class Dependencies {
	public final AppComponent appComponent;

	public final Configuration configuration;

	public final ComponentProvider traceProvider;

	public final ComponentProvider sessionProvider;

	public Dependencies(AppComponent appComponent, Configuration configuration, ComponentProvider traceProvider, ComponentProvider sessionProvider) {
		this.appComponent = appComponent;
		this.configuration = configuration;
		this.traceProvider = traceProvider;
		this.sessionProvider = sessionProvider;
	}
}
