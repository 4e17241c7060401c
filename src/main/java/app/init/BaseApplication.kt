/*
 * Prepares process-wide state: the base context passes through LocaleHelper before it is attached,
 * and onCreate turns on crash collection and hands shared instances to static holders.
 * LazyInstanceFactory builds the HTTP client and the user properties manager when they are first
 * read, and onCreate triggers those reads.
 */
package app.init

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import app.analytics.Analytics
import app.analytics.UserPropertiesManager
import app.compat.LegacyContextWrapper
import app.locale.LocaleHelper
import app.remoteconfig.RemoteConfigReader
import app.network.HttpService
import app.services.Services
import app.storage.PreferencesHolder
import com.google.android.gms.common.api.internal.p_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import okhttp3.OkHttpClient

/**
 * A base class for an application.
 */
abstract class BaseApplication : MultiDexApplication() {

    /**
     * Built by LazyInstanceFactory kind 1. The default synchronized lazy mode creates it once,
     * even if several threads read it at the same time.
     */
    public val userProperties: UserPropertiesManager by lazy(LazyInstanceFactory<UserPropertiesManager>(this, 1))

    public val settings: RemoteConfigReader by lazy { RemoteConfigReader() }

    /**
     * Kind 0 builds a client with a 128 MiB disk cache under cacheDir. The first read must
     * therefore come after attachBaseContext.
     */
    public val okHttpClient: OkHttpClient by lazy(LazyInstanceFactory<OkHttpClient>(this, 0))

    public final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    public final override fun getApplicationContext(): Context {
        return LegacyContextWrapper.wrapContextForLegacyDevices(super.getApplicationContext())
    }

    public final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.wrapContext(this)
    }

    public override fun onCreate() {
        super.onCreate()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // The empty handler drops RxJava errors that cannot be delivered, so RxJava does not
        // rethrow them on the current thread.
        RxJavaPlugins.setErrorHandler { }

        HttpService.init(okHttpClient)

        PreferencesHolder.init(this, userProperties)

        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        Services.apiHelper = p_2(this)
    }
}
