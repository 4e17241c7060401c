package app.content

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import app.dua.DuaOfDay
import app.quran2.DailyAyaSource
import androidx.emoji2.text.u_2
import configstore.ConfigSnapshot
import configstore.ConfigStorageWriter
import dailydua.DailyDuaSource
import quran.model.QuranIds
import remoteconfig.RemoteConfigUpdater
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.time.LocalDate
import java.util.concurrent.Callable

/**
 * [Callable] whose work is chosen by [kind]:
 *
 * **kind == 0** — starts the messaging service for an intent and returns a result code.
 *   first = Context, second = Intent.
 *
 * **kind == 1** — stores the fetch timeout and the minimum fetch interval.
 *   first = RemoteConfigUpdater, second = u_2 (settings to persist).
 *
 * **kind == 2** — writes a config snapshot to its file.
 *   first = ConfigStorageWriter, second = ConfigSnapshot (to serialize).
 *
 * **kind == 3** — reads the dua of the day.
 *   first = LocalDate, second = DailyDuaSource (which exposes .context).
 *
 * **any other kind** — reads the aya of the day.
 *   first = LocalDate, second = DailyAyaSource (which exposes .context).
 */
class ServiceDispatchTask(
    val first: Any,
    val kind: Int,
    val second: Any,
) : Callable<Any?> {

    /**
     * IOException can only come from opening the private file or an asset. Kind 0 turns its start
     * failures into result codes instead.
     */
    @Throws(IOException::class)
    override fun call(): Any? = when (kind) {
        0 -> {
            val appContext = first as Context
            val messageIntent = second as Intent

            // The `!!` throws if no helper instance exists. The intent is queued before the start
            // is tried, so it stays queued even when 401, 402 or 404 is returned.
            val helper: MessagingServiceHelper = MessagingServiceHelper.getInstance()!!
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Starting service")
            }

            // (1) Enqueue
            helper.getQueue().offer(messageIntent)

            // (2) Build target intent
            val targetIntent = Intent("com.google.firebase.MESSAGING_EVENT")
            targetIntent.setPackage(appContext.getPackageName())

            // (3) Resolve the service class name once and cache it on `helper` (under its lock)
            val targetClass = synchronized(helper) {
                // Only a successful resolution is cached. A failed one leaves cachedName null, so
                // it is tried again on every call.
                val cached = helper.cachedName
                if (cached != null) {
                    cached
                } else {
                    val resolveInfo = appContext.getPackageManager().resolveService(targetIntent, 0)
                    // If no service in this package handles the action, the intent stays limited
                    // by package and action only.
                    val resolved = if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                        Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement")
                        null
                    } else if (appContext.getPackageName().equals(resolveInfo.serviceInfo.packageName) && resolveInfo.serviceInfo.name != null) {
                        val name = resolveInfo.serviceInfo.name
                        // A name starting with "." is relative to the package, e.g. package "a.b"
                        // with ".Svc" gives "a.b.Svc".
                        helper.cachedName = if (name != null && name.startsWith(".")) {
                            appContext.getPackageName() + resolveInfo.serviceInfo.name
                        } else {
                            resolveInfo.serviceInfo.name
                        }
                        helper.cachedName
                    } else {
                        // A service from another package is never pinned, and nothing is cached
                        // for it.
                        Log.e(
                            "FirebaseMessaging",
                            "Error resolving target intent service, skipping classname enforcement. Resolved service was: " +
                                resolveInfo.serviceInfo.packageName + "/" + resolveInfo.serviceInfo.name
                        )
                        null
                    }
                    resolved
                }
            }
            if (targetClass != null) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Restricting intent to a specific service: $targetClass")
                }
                // Pinning the class sends the intent to this one service, even if others in the
                // package declare the same action.
                targetIntent.setClassName(appContext.getPackageName(), targetClass)
            }

            // (4) Try to start the service; -1 means it was started
            try {
                // Result codes: -1 started, 404 no service found, 401 SecurityException, 402
                // IllegalStateException, such as a start refused in the background.
                val component: ComponentName? = if (helper.hasWakeLockPermission(appContext)) {
                    WakeLockIntentHelper.startWakefulService(appContext, targetIntent)
                } else {
                    val started = appContext.startService(targetIntent)
                    Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                    started
                }
                // startService returns null when no matching service exists.
                if (component == null) {
                    Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                    404
                } else {
                    -1
                }
            } catch (e: SecurityException) {
                Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                401
            } catch (e: IllegalStateException) {
                Log.e("FirebaseMessaging", "Failed to start service while in background: " + e)
                402
            }
        }
        1 -> {
            val updater = first as RemoteConfigUpdater
            val settings = second as u_2
            val settingsHolder = updater.settingsHolder
            // Both values are written under the holder's lock. commit() writes synchronously, and
            // its boolean result is dropped.
            synchronized(settingsHolder.lock) {
                settingsHolder.prefs.edit()
                    .putLong("fetch_timeout_in_seconds", settings.a)
                    .putLong("minimum_fetch_interval_in_seconds", settings.b)
                    .commit()
            }
            null
        }
        2 -> {
            val writer = first as ConfigStorageWriter
            val snapshot = second as ConfigSnapshot
            val fileStore = writer.fileStore
            // The lock keeps two writes of the same file from interleaving. Mode 0 replaces the
            // file's content instead of appending.
            synchronized(fileStore) {
                val fos = fileStore.context.openFileOutput(fileStore.fileName, 0)
                try {
                    fos.write(snapshot.toString().toByteArray(kotlin.text.Charsets.UTF_8))
                } finally {
                    fos.close()
                }
            }
            null
        }
        3 -> {
            // Each line of the asset belongs to one day of the year; its numbers are separated by ':'
            val date = first as LocalDate
            val dailyDuaSource = second as DailyDuaSource
            // dayOfYear runs from 1 to 366, so line index depth - 1 is used. Day 366 needs a
            // 366-line asset, or readLines()[365] throws IndexOutOfBoundsException.
            val depth = date.dayOfYear
            val reader = BufferedReader(
                InputStreamReader(
                    dailyDuaSource.context.assets.open("dua_of_day.txt"),
                    Charsets.UTF_8,
                ),
            )
            // use closes the reader and asset stream even if reading throws. The whole file is
            // read to pick one line.
            val line = reader.use { it.readLines()[depth - 1] }
            val split = line.split(":")
            // Example: "2:255:3" gives DuaOfDay(2, 255, 3, ...). Fewer than three fields throws
            // IndexOutOfBoundsException, and a non-number throws NumberFormatException.
            DuaOfDay(split[0].toInt(), split[1].toInt(), split[2].toInt(), null, null, "")
        }
        else -> {
            // Each line of the asset belongs to one day of the year; its numbers are separated by ':'
            val date = first as LocalDate
            val dailyAyaSource = second as DailyAyaSource
            // Same line rule as the dua branch: line depth - 1, one per day of the year.
            val depth = date.dayOfYear
            val reader = BufferedReader(
                InputStreamReader(
                    dailyAyaSource.context.assets.open("aya_of_day.txt"),
                    Charsets.UTF_8,
                ),
            )
            val line = reader.use { it.readLines()[depth - 1] }
            val split = line.split(":")
            // Example: "2:255" gives QuranIds(2, 255). Fields after the second are ignored.
            QuranIds(split[0].toInt(), split[1].toInt())
        }
    }
}
