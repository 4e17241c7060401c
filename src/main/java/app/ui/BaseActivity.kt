/*
 * Common base activity that applies the saved dark-mode setting, routes contexts and the AppCompat
 * delegate through locale-aware wrappers, and owns two Rx subscription groups.
 * destroySubscriptions lives as long as the activity, while resumeSubscriptions is rebuilt in each
 * onResume and cleared in onPause. The locale seen at pause is kept in localeHelper and compared
 * on resume, and a mismatch recreates the activity. setAppLocale saves a chosen locale and
 * recreates as well.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleHelperAppCompatDelegate as BinderFilterRequest
import app.locale.LocaleHelper
import app.locale.LocaleState
import app.locale.Singletons
import app.widget.AppContainer
import com.sylalor.expert.R
import com.sylalor.expert.feature.autocomplete.AutocompleteActivity
import com.sylalor.expert.shared.app.AdsInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import theme.ThemeMode
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Unset until the first onResume, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resumeSubscriptions: CompositeDisposable
    val destroySubscriptions = CompositeDisposable()
    val localeHelper = LocaleState()


    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val configurationContext = super.createConfigurationContext(overrideConfiguration)
        return LocaleHelper.wrapContext(configurationContext)
    }

    final override fun getApplicationContext(): Context {
        val _applicationContext = super.getApplicationContext()
        return _applicationContext
    }


    override fun onCreate(bundle: Bundle?) {
        // The stored string must name a ThemeMode constant, or valueOf throws
        // IllegalArgumentException; with no stored value it is SYSTEM_DEFAULT.
        val mode = AppContainer.preferences.getValue(
            AppContainer.context.getString(R.string.dark_mode),
            "SYSTEM_DEFAULT",
            String::class.java
        ) as String
        // Set before super.onCreate so the mode is already in place when AppCompat's own onCreate
        // runs.
        AppCompatDelegate.setDefaultNightMode(ThemeMode.valueOf(mode).nightMode)

        super.onCreate(bundle)

        // Every subclass except AutocompleteActivity shows ads unless it overrides shouldShowAds.
        // The application object must implement AdsInjection, or the cast inside throws
        // ClassCastException.
        if (shouldShowAds()) {
            (applicationContext as AdsInjection).adsManager.value.showInterstitialIfNeeded(this)
        }

        // Mirror the layout for right-to-left languages
        window.decorView.layoutDirection = if (Singletons.instance.value.contains(Locale.getDefault().language))
            View.LAYOUT_DIRECTION_RTL
        else
            View.LAYOUT_DIRECTION_LTR
    }

    final override fun onDestroy() {
        destroySubscriptions.clear()
        super.onDestroy()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // this will close the activity
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        resumeSubscriptions.clear()
        super.onPause()
        // Recorded after pausing so that onResume can spot a change: paused under en and resumed
        // under ar, the check in onResume sees a mismatch and recreates.
        localeHelper.locale = Locale.getDefault()
    }

    override fun onResume() {
        super.onResume()
        resumeSubscriptions = CompositeDisposable()

        if (localeHelper.locale != Locale.getDefault()) {
            this.recreate()
        }
    }

    // The default delegate is wrapped once and reused
    final override fun getDelegate(): AppCompatDelegate =
        localeHelper.store ?: BinderFilterRequest(super.getDelegate()).also { localeHelper.store = it }


    open fun shouldShowAds(): Boolean {
        return this !is AutocompleteActivity
    }

    fun setAppLocale(locale: Locale) {
        val sharedPreferences: SharedPreferences =
            getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        sharedPreferences.edit()
            .putString("Locale.Helper.Selected.Language", locale.language)
            .putString("Locale.Helper.Selected.Country", locale.country)
            .apply()
        // Changes the process-wide default, which is what onResume compares against.
        Locale.setDefault(locale)
        LocaleHelper.createLocalizedContext(this, locale)
        localeHelper.locale = locale
        this.recreate()
    }

}
