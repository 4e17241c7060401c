/*
 * Gathers helpers that all work from the one Context given at construction. They build SQLite open
 * helpers from a configuration, tell whether a Binder caller is an instant app, look up package
 * data, log service rebind and unbind events, and render the next-prayer widget as RemoteViews.
 * j() lazily computes a set of flag overrides and caches them in q3.a under a class lock. The
 * overrides are read from a file in the app's private storage, and only on eng or userdebug builds
 * that carry dev or test keys.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.q3
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.z3_2
import app.prayer.times.PrayerTimesProvider
import app.prayer.util.AppHelpers
import app.session2.ListHolder
import app.session2.SessionComponent
import com.sylalor.expert.R
import com.sylalor.expert.prayer.data.Prayer
import com.sylalor.expert.shared.app.Injection
import com.sylalor.expert.widget.WidgetActionReceiver
import app.ui.util.DateUtils
import collection.CompactMap
import common.AppUtils
import formatting.DateFormats
import imaging.BitmapUtils
import kotlin.jvm.internal.i_2
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Date
import java.util.HashMap

class WidgetSupport : OpenHelperFactory, a4_2 {

    @JvmField
    val context: Context

    constructor(context: Context) {
        this.context = context
    }

    /**
     * When mode is 5 the null check on context is skipped; any other value checks it first.
     */
    constructor(context: Context, mode: Int) {
        if (mode != 5) {
            AppUtils.checkNotNull(context)
        }
        this.context = context
    }

    /**
     * Fails fast with IllegalArgumentException when the callback is missing, the context is null,
     * or the name is null or empty, checked in that order; otherwise it returns a
     * FrameworkOpenHelper for that name with its last flag set to true.
     */
    override fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val context: Context? = this.context
        if (context == null) {
            throw IllegalArgumentException("Must set a non-null context to create the configuration.")
        }
        if (TextUtils.isEmpty(name)) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkOpenHelper(
            context,
            name,
            callback,
            true
        )
    }

    /**
     * A caller in this same process (its uid equals our own) is answered by AppUtils.isInstantApp
     * on our context. For another caller, its package name is looked up from its uid and passed to
     * PackageManager.isInstantApp, but only when i_2.n0() is true and a name is found; every other
     * case gives false.
     */
    fun isCallerAllowed(): Boolean {
        val callingUid = Binder.getCallingUid()
        if (callingUid == Process.myUid()) {
            return AppUtils.isInstantApp(context)
        }
        if (i_2.n0()) {
            val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    /**
     * The arguments come flags first, the reverse of PackageManager's order, and a package that is
     * not installed throws NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(`flags`: Int, `packageName`: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(`flags`: Int, `packageName`: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Each call runs SessionComponent.create and initialize again before returning the logger, so
     * logRebind and logUnbind go through that setup for every message.
     */
    fun getLogger(): ListHolder {
        val logger = SessionComponent.create(context, null, null).logger
        SessionComponent.initialize(logger)
        return logger
    }

    /**
     * A null intent is logged as an error and ends the call; otherwise the intent's action, which
     * may itself be null, is logged at verbose level.
     */
    fun logRebind(intent: Intent?) {
        if (intent == null) {
            getLogger().error.log("onRebind called with null intent")
            return
        }
        var stringExtra = intent.action
        getLogger().verbose.logValue(stringExtra, "onRebind called. action")
    }

    /**
     * Same handling as logRebind, with unbind wording in both messages.
     */
    fun logUnbind(intent: Intent?) {
        if (intent == null) {
            getLogger().error.log("onUnbind called with null intent")
            return
        }
        var stringExtra = intent.action
        getLogger().verbose.logValue(stringExtra, "onUnbind called for intent. action")
    }

    /**
     * Without a saved location only the set-location prompt is made visible, and the next-prayer
     * view keeps the visibility its layout gives it. With a location, the provider's next prayer
     * supplies the name and a time shown in the location's time zone with the device's localized
     * time format. The logo and the root click target are always set; the qibla and quran buttons
     * are set only when withActions is true.
     */
    fun buildWidget(withActions: Boolean): RemoteViews {
        var remoteViews = RemoteViews(context.packageName, R.layout.widget_next_prayer)
        var location = AppHelpers.loadLocation()
        if (location != null) {
            var prayerTimesProvider =
                (context.applicationContext as Injection).prayerTimesProvider() as PrayerTimesProvider
            // The pair's first element is cast to Prayer and its second to Date without checks, so
            // a provider returning other types fails here with ClassCastException.
            var nextPrayer = prayerTimesProvider.getNextPrayer(location)
            var prayer = nextPrayer.first as Prayer
            var date = nextPrayer.second as Date
            var zonedDateTime =
                DateUtils.dateToZoned(location.timezoneId, date)
            var dateTimeFormatter = DateFormats.localizedTimeFormatter(context)
            remoteViews.setTextViewText(
                R.id.widget_next_prayer_name,
                context.getString(prayer.nameResId())
            )
            remoteViews.setTextViewText(
                R.id.widget_next_prayer_time,
                dateTimeFormatter.format(zonedDateTime)
            )
            remoteViews.setViewVisibility(R.id.widget_next_prayer, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.widget_next_prayer_set_location, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.widget_next_prayer_set_location, View.VISIBLE)
        }
        remoteViews.setImageViewBitmap(
            R.id.widget_logo,
            BitmapUtils.drawableToBitmap(context, R.drawable.ic_widget_logo, -0x1, 12)
        )
        remoteViews.setOnClickPendingIntent(R.id.widget_root, AppUtils.launchPendingIntent(context))
        if (withActions) {
            remoteViews.setImageViewBitmap(
                R.id.widget_next_prayer_qibla,
                BitmapUtils.drawableToBitmap(context, R.drawable.widget_ic_qibla, 0, 14)
            )
            // Both button intents use request code 0 and the same receiver, so they remain
            // distinct PendingIntents only because their actions differ; with equal actions the
            // second lookup would return the first.
            var intent = Intent(context, WidgetActionReceiver::class.java)
            intent.action = "QIBLA_ACTION"
            remoteViews.setOnClickPendingIntent(
                R.id.widget_next_prayer_qibla,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            remoteViews.setImageViewBitmap(
                R.id.widget_next_prayer_quran,
                BitmapUtils.drawableToBitmap(context, R.drawable.widget_ic_quran, 0, 14)
            )
            var intent2 = Intent(context, WidgetActionReceiver::class.java)
            intent2.action = "QURAN_ACTION"
            remoteViews.setOnClickPendingIntent(
                R.id.widget_next_prayer_quran,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent2,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        return remoteViews
    }

    /**
     * Every call takes the lock on q3's class; the first caller computes the overrides and stores
     * them in q3.a, and later callers return that same value.
     */
    override fun j(): Any? {
        // Loads v3_2 before the lock is taken.
        val synchronizedMap = v3_2.f
        synchronized(q3::class.java) {
            var y3Var = q3.a
            if (y3Var == null) {
                y3Var = computeOverrides()
                q3.a = y3Var
            }
            return y3Var
        }
    }

    // Overrides are only read on eng/userdebug builds signed with dev or test keys.
    private fun computeOverrides(): y3_2 {
        val type = Build.TYPE
        val tags = Build.TAGS
        if (type != "eng" && type != "userdebug" ||
            !tags.contains("dev-keys") && !tags.contains("test-keys")
        ) {
            return x3_2.c
        }
        // Overrides are read from device-protected storage, so a context that is not already
        // device-protected is swapped for its device-protected counterpart.
        var context = context
        if (!context.isDeviceProtectedStorage()) {
            context = context.createDeviceProtectedStorageContext()
        }
        // Disk reads and writes are allowed on this thread for the lookup and the parse; the
        // policy saved here, from before both changes, is restored in finally on every exit, the
        // early returns included.
        var threadPolicy = StrictMode.allowThreadDiskReads()
        try {
            StrictMode.allowThreadDiskWrites()
            // getDir can throw a RuntimeException when the data directory is unavailable; that is
            // logged and treated as no file.
            val file: File? = try {
                File(
                    context.getDir("phenotype_hermetic", 0),
                    "overrides.txt"
                )
            } catch (runtimeException: RuntimeException) {
                Log.e("HermeticFileOverrides", "no data dir", runtimeException)
                null
            }
            // A missing directory and a missing overrides.txt both fall back to x3_2.c; only an
            // existing file is wrapped in z3_2, which is then checked with b() and read through
            // a().
            val y3Var2: y3_2 = if (file == null) x3_2.c else if (file.exists()) z3_2(file) else x3_2.c
            if (!y3Var2.b()) {
                return x3_2.c
            }
            var file2 = y3Var2.a() as File
            // An IOException while reading is rethrown unchecked, so a broken file fails the call
            // rather than yielding an empty result; use closes the reader either way.
            val overrides = try {
                BufferedReader(InputStreamReader(FileInputStream(file2))).use { reader ->
                    parseOverrides(reader, file2, context)
                }
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
            return z3_2(m3_2(overrides))
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
    }

    /**
     * Each line is split on its first two spaces into group, name and value, so the value keeps
     * any further spaces. The name and value are URI-decoded and stored as group to (name to
     * value). Lines with fewer than three parts are logged and skipped. For example, the line "cfg
     * a%20b x%3Dy" yields cfg to {"a b" to "x=y"}.
     */
    private fun parseOverrides(
        reader: BufferedReader,
        file: File,
        context: Context
    ): CompactMap<String, CompactMap<String, String?>> {
        val map = CompactMap<String, CompactMap<String, String?>>()
        var hashMap = HashMap<String?, String?>()
        while (true) {
            val str = reader.readLine() ?: break
            val strArr = str.split(" ".toRegex(), 3).toTypedArray()
            if (strArr.size != 3) {
                Log.e("HermeticFileOverrides", "Invalid: $str")
                continue
            } else {
                val str2 = strArr[0]
                val decode = Uri.decode(strArr[1])
                val str3 = strArr[2]
                // Decoded values are cached by their raw text so a repeated value is decoded once;
                // a result is cached only if it is shorter than 1024 characters or is the very
                // same object as the raw text.
                var decode2: String? = hashMap.get(str3)
                if (decode2 == null) {
                    decode2 = Uri.decode(str3)
                    if (decode2.length < 1024 || decode2 === str3) {
                        hashMap.put(str3, decode2)
                    }
                }
                if (!map.containsKey(str2)) {
                    map.put(str2, CompactMap<String, String?>())
                }
                val innerMap = map.getOrDefault(str2, null) as CompactMap<String, String?>
                innerMap.put(decode, decode2)
            }
        }
        // Logged once per completed parse, naming the file and this package.
        Log.w(
            "HermeticFileOverrides",
            "Parsed " + file.toString() + " for Android package " + context.packageName
        )
        return map
    }
}
