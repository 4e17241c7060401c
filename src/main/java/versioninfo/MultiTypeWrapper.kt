/*
 * Adapts one stored object to many callback interfaces: each method casts target to the type that
 * interface needs and forwards the call. The type code set by the constructors only chooses
 * behaviour where one method serves several cases: onResume, onStart and a. A method called on a
 * wrapper built around another kind of target throws ClassCastException. Parcel-backed methods
 * read sequentially from one data position, so their call order decides which bytes each gets.
 */
package versioninfo

import accessibility.ViewCommand

import adloader.AdLoader

import analytics.EventLogger

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.appcompat.widget.e2_2
import androidx.lifecycle.i0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2

import apiclient.ApiClient
import apiclient.ParcelPayload

import appset.AppSetCallback
import appset.AppSetClient
import appset.AppSetCodec
import appset.AppSetProxy

import audio.AudioErrorTask
import audio.AudioRenderer

import banner.BannerResult

import bannersource.BannerSource

import calendar.CalendarDay

import checks.Checks

import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.google.android.gms.appset.zza
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.internal.ads.k01
import com.google.android.gms.internal.ads.o9_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.button.MaterialButtonToggleGroup

import crypto.CipherFactory
import crypto.CipherSource

import delegate.CompatDelegate

import diagnostics.DiagnosticsLog

import download.DownloadCallback
import download.DownloadHandler

import events.EventReceiver

import fonts.FontEntry

import fontstyle.FontStyleReader

import inputcontent.ContentInfoImpl

import insets.InsetsListener
import insets.InsetsSnapshot

import insetview.InsetTarget

import installer.ResultCallback

import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.io.PrintWriter
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import javax.crypto.NoSuchPaddingException

import logging.Logger

import menu.CascadingMenu
import menu.HoverTask
import menu.MenuCallback
import menu.MenuItemModel
import menu.MenuModel
import menu.ShownMenu

import module.ValueModule

import options.ClientOptions

import pager.PageAccessibility

import parcelcodec.ParcelCodec

import provider.ValueProvider

import remotelog.RemoteClient
import remotelog.RemoteProxy

import sizes.TextSizes

import state.StateHolder

import storage.StorageCompat
import storage.StorageLock

import titles.TitleFormatter

import unit.TextSize
import unit.UnitType

open class MultiTypeWrapper constructor(@JvmField var target: Any?, @JvmField var type: Int) :
    MenuCallback,
    e2_2,
    ResultCallback,
    ContentInfoImpl,
    FontStyleReader,
    ViewCommand,
    AudienceNetworkActivityApi,
    TitleFormatter,
    k01,
    q_2,
    DownloadCallback,
    ValueProvider,
    InsetsListener,
    CipherSource, EventReceiver, BannerSource {

    companion object {



        /**
         * Nothing in this class reads or writes this field.
         */
        @JvmField
        @Volatile
        var instance: MultiTypeWrapper? = null


        /**
         * Builds the default target for the type-only constructor. For example, type 14 gives a
         * "MMMM yyyy" formatter in the default locale, which format later uses. Type 17 leaves
         * target null, and any type not listed gets an empty HashSet.
         */
        private fun initialTarget(type: Int): Any? = when (type) {
            3 -> kotlin.jvm.internal.i_2.x0(null)
            4 -> StateHolder()
            14 -> SimpleDateFormat("MMMM yyyy", Locale.getDefault())
            16 -> CopyOnWriteArrayList<Any?>()
            17 -> null
            else -> HashSet<Any?>()
        }

        /**
         * Decodes with Base64 flag 0, copies the bytes into a fresh Parcel and rewinds it to
         * position 0, so the first read starts at the first byte. Malformed Base64 makes decode
         * throw before any Parcel state is set.
         */
        private fun parcelFrom(encodedParcel: String): Parcel {
            val parcel = Parcel.obtain()
            val bytes = Base64.decode(encodedParcel, 0)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return parcel
        }




    }



    constructor(type: Int) : this(initialTarget(type), type)

    /**
     * The options are null-checked before they are stored with type 21.
     */
    constructor(options: ClientOptions) : this(
        options.also { Checks.checkNotNull(it) },
        21
    )

    constructor(renderer: AudioRenderer) : this(renderer, 15)

    /**
     * Stores the preferences as target with type 28, then wipes them if they look restored from a
     * backup.
     */
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", 0), 28) {
        val lock = StorageLock.LOCK

        var ledger = StorageCompat.noBackupDir(context)


        val noBackupPrefs = File(ledger, "com.google.android.gms.appid-no-backup")
        // The no-backup directory is left out of Android backups, so a missing marker beside
        // non-empty preferences means the preferences came from a restore.
        if (!noBackupPrefs.exists()) {
            try {
                // createNewFile returns false when the file appeared in the meantime, and then
                // nothing is cleared.
                if (noBackupPrefs.createNewFile()) {
                    val empty = synchronized(this) {
                        (target as SharedPreferences).all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            (target as SharedPreferences).edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is DEBUG. The IOException is only logged, the constructor still
                // completes and the preferences are kept.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d(
                        "FirebaseMessaging",
                        "Error creating file in no backup dir: " + e.message
                    )
                }
            }
        }
    }

    constructor(cipherFactory: CipherFactory) : this(cipherFactory, 26)

    /**
     * The parameter is typed Any, so a value that isn't an InputContentInfo fails here, at
     * construction.
     */
    constructor(inputContentInfo: Any) : this(inputContentInfo as InputContentInfo, 8)

    /**
     * Type 5 wraps a decoded Parcel that dataAvailable, getSingleScaledLong and readFloatValue
     * consume in order.
     */
    constructor(encodedParcel: String) : this(parcelFrom(encodedParcel), 5)

    constructor(group: MaterialButtonToggleGroup): this(group, 24)

    override fun onEvent(bundle: Bundle) {
        (target as EventLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * Type 10 forwards to the lifecycle owner; any other type treats target as the activity.
     */
    override fun onResume() {
        when (type) {
            10 -> (target as i0_2).a()
            else -> AudienceNetworkActivity.`access$301`(target as AudienceNetworkActivity)
        }
    }

    override fun onStart() {
        when (type) {
            10 -> {
                val owner = target as i0_2
                // The event goes out only when the incremented count equals 1 while owner.f is
                // true, and owner.f is then cleared, so a second start at count 2 sends nothing.
                val runningCount = ++owner.c
                if (runningCount == 1 && owner.f) {
                    owner.h.e(androidx.lifecycle.l_2.ON_START)
                    owner.f = false
                }
            }

            else -> AudienceNetworkActivity.`access$101`(target as AudienceNetworkActivity)
        }
    }

    /**
     * The reason code is ignored.
     */
    override fun finish(reason: Int) {
        AudienceNetworkActivity.`access$601`(target as AudienceNetworkActivity)
    }

    override fun getDescription(): ClipDescription =
        (target as InputContentInfo).description

    override fun getContentUri(): Uri =
        (target as InputContentInfo).contentUri

    override fun onConfigurationChanged(configuration: Configuration) {
        AudienceNetworkActivity.`access$901`(target as AudienceNetworkActivity, configuration)
    }

    override fun onCreate(bundle: Bundle?) {
        AudienceNetworkActivity.`access$001`(target as AudienceNetworkActivity, bundle);
    }

    /**
     * Counts the bytes left after the current read position, not the total size.
     */
    fun dataAvailable(): Int = (target as Parcel).dataAvail()

    override fun onDownloaded(
        name: String,
        status: Int,
        error: Throwable?,
        body: ByteArray,
        headers: Map<*, *>
    ) {
        (target as DownloadHandler).onComplete(name, status, error, body, headers)
    }

    /**
     * The payload must unwrap to a BannerResult, or the cast throws.
     */
    override fun loadBanner(): BannerResult {
        return (target as AdLoader).load(
            (target as AdLoader).source,
            null, "BANNER", null, null
        ).payload.unwrap() as BannerResult
    }


    /**
     * The day's calendar is set on the shared formatter first, so the text follows that calendar's
     * settings.
     */
    override fun format(day: CalendarDay): CharSequence {
        (target as DateFormat).setCalendar(day.getCalendar())
        // The text is the day's date as rendered by the wrapped date formatter.
        return (target as DateFormat).format(day.getCalendar().time);
    }


    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(target as AudienceNetworkActivity)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        AudienceNetworkActivity.`access$501`(target as AudienceNetworkActivity, bundle)
    }

    /**
     * The index comes from the view passed in, while the move goes to the pager held by target.
     * For example, current item 3 requests item 2. It returns true whether or not the move
     * happened.
     */
    override fun perform(view: View): Boolean {

        val viewPager = view as ViewPager2;

        val item = viewPager.getCurrentItem() - 1
        val pager = (target as PageAccessibility).viewPager
        if (pager.t) {
            pager.c(item, true)
        }

        return true;
    }


    /**
     * Tag 1 gives 4294967296L, tag 2 gives 8589934592L and anything else gives 0L.
     */
    fun getSingleScaledLong(): Long {

        // The leading byte tags the unit; anything but 1 or 2 means no unit
        val readByte = (target as Parcel).readByte()
        val unit = if (readByte == 1.toByte()) {
            4294967296L
        } else if (readByte == 2.toByte()) {
            8589934592L
        } else {
            0L
        }
        // With a zero unit the result is UNSPECIFIED and the float is not read, so such an entry
        // consumes one byte instead of five.
        return if (UnitType.same(unit, 0L)) TextSize.UNSPECIFIED else TextSizes.of(
            unit,
            readFloatValue()
        )
    }

    fun readFloatValue(): Float = (target as Parcel).readFloat()

    override fun onPause() {
        AudienceNetworkActivity.`access$201`(target as AudienceNetworkActivity)
    }

    override fun onStop() {
        AudienceNetworkActivity.`access$401`(target as AudienceNetworkActivity)
    }

    /**
     * First cancels every pending callback, then finds which shown entry holds menu. If the menu
     * is at index 1 of 3 shown, the entry at index 2 goes to HoverTask; the last one gets null,
     * and a menu that isn't shown returns after the cancel. The task runs 200 ms later with menu
     * as its token, so i can cancel it.
     */
    override fun r(menu: MenuModel, item: MenuItemModel) {
        (target as CascadingMenu).let {
            it.handler.removeCallbacksAndMessages(null)
            var index = -1
            for (i in 0 until it.shownMenus.size) {
                if (menu === (it.shownMenus[i] as ShownMenu).menu) {
                    index = i
                    break
                }
            }
            if (index == -1) return
            val j = index + 1
            val prevMenuNode = if (j < it.shownMenus.size) (it.shownMenus[j] as ShownMenu) else null
            val runnable = HoverTask(this, prevMenuNode, item, menu, 0)
            val uptimeMillis = SystemClock.uptimeMillis() + 200
            it.handler.postAtTime(runnable, menu, uptimeMillis)
        }
    }

    override fun i(menu: MenuModel, item: MenuItem) {
        (target as CascadingMenu).let {
            // Only callbacks posted with this menu as token are removed, which includes the task
            // queued by r.
            it.handler.removeCallbacksAndMessages(menu)
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun create(): Any? {
        return (target as CipherFactory).newInstance(null)
    }

    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        (target as InsetTarget).insetLeft = insets.left();
        (target as InsetTarget).insetTop = insets.top();
        (target as InsetTarget).insetRight = insets.right();

        (target as InsetTarget).applyInsets();
        return insets;
    }

    /**
     * Type 19 sends the stored payload one-way and completes the task at once; any other type
     * makes a synchronous app-set call whose result arrives through a callback binder.
     */
    override fun a(
        client: ApiClient,
        result: Any?,
    ) = when (type) {
        19 -> {

            val payload = (target as ParcelPayload?)
            val remoteClient = (client as RemoteClient)
            val task = (result as TaskCompletionSource<Any?>?)
            val service: o9_2 = remoteClient.getService() as RemoteProxy
            val obtain = Parcel.obtain();

            obtain.writeInterfaceToken(service.e);

            val marker = ParcelCodec.marker
            // The leading 0 or 1 tells the receiver whether a payload follows.
            if (payload == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                payload.writeToParcel(obtain, 0);
            }

            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call returns
                // without waiting.
                service.d.transact(1, obtain, null, 1);
            } finally {
                // Recycling in finally frees the parcel even if transact throws; the exception
                // then propagates and the task is never completed.
                obtain.recycle();
            }


            // The task gets a null result as soon as sending returns, without any answer from the
            // service.
            task!!.setResult(null);


        }
        else ->  {

            val appSetClient = (client as AppSetClient)
            val task = (result as TaskCompletionSource<Any?>?)
            val service = appSetClient.getService() as AppSetProxy
            // This method never completes task itself; the result can only come back through this
            // callback, which is written into the request as a binder.
            val callback = AppSetCallback(task)

            val params = zza(null, null);

            val obtain = Parcel.obtain();
            // Perform the IPC transaction
            obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            val marker = AppSetCodec.marker
            obtain.writeInt(1); // params is not null
            params.writeToParcel(obtain, 0);
            obtain.writeStrongBinder(callback);
            val obtain2 = Parcel.obtain();

            try  {
                service.binder.transact(1, obtain, obtain2, 0);
                // Flag 0 makes the call synchronous, and readException rethrows any exception the
                // service wrote into the reply.
                obtain2.readException();
            }finally{

                obtain.recycle();
                obtain2.recycle();
            }


        }
    }

    /**
     * Throws NullPointerException when the module's value is null.
     */
    override fun get(): Any = (target as ValueModule).value!!


    override fun getLinkUri(): Uri? = (target as InputContentInfo).linkUri

    override fun getInputContentInfo(): Any = target as InputContentInfo



    fun asStateHolder(): StateHolder = target as StateHolder

    override fun dump(
        prefix: String,
        fd: FileDescriptor,
        writer: PrintWriter,
        args: Array<out String>
    ) {

        AudienceNetworkActivity.`access$1201`(target as AudienceNetworkActivity, prefix, fd, writer, args)
    }

    override fun requestPermission() {
        (target as InputContentInfo).requestPermission()
    }


    override fun getWeight(font: Any?): Int = (font as FontEntry).weight

    /**
     * Calls onMenuOpened only if a window callback exists; the result is true either way.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean = (target as CompatDelegate).getWindowCallback()?.let { callback ->
        // 108 is the support action bar feature id
        callback.onMenuOpened(108, menu) }.let { true }

    override fun isItalic(font: Any?): Boolean = (font as FontEntry).italic

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        return AudienceNetworkActivity.`access$1001`(target as AudienceNetworkActivity, event)

    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        (target as CompatDelegate).closeMenu(menu)
    }



    /**
     * Logs the error, then posts an AudioErrorTask to the dispatcher's handler. Without a handler
     * the error is only logged.
     */
    fun onAudioSinkError(error: Exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioErrorTask(dispatcher, error, 0))
        }
    }

    /**
     * The diagnostics log sees the code and data first; the receiver gets only the code.
     */
    override fun onResult(code: Int, data: Any?) {
        DiagnosticsLog.DEFAULT.onResult(code, data)
        return (target as ProfileInstallReceiver).setResultCode(code);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        AudienceNetworkActivity.`access$1101`(target as AudienceNetworkActivity, requestCode, resultCode, data)

    }

    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(target as AudienceNetworkActivity)
    }
}
