/*
 * Runs one of many unrelated deferred actions on a single Runnable type that holds a target object
 * and an integer code. On each run it picks an action by the code and casts the target to the type
 * that action needs. The actions cover Compose hover and accessibility updates, activity
 * recreation across Android releases, media surfaces and decoder bookkeeping, menu toggles, a
 * persisted string queue, a messaging timeout, alarm ringtone polling and a web-based YouTube
 * player. The code and the target's runtime type must agree, or the cast throws
 * ClassCastException. Case 25 keeps reposting a new instance of this class with the same target
 * until its ringtone stops.
 */
package androidx.activity

import android.app.Activity
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.Ringtone
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.b0_2
import androidx.compose.ui.platform.c0_2
import androidx.compose.ui.platform.t1_2
import androidx.compose.ui.platform.z_2

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import com.revenuecat.purchases.amazon.AmazonBilling

import app.ui2.ComposeColumnUtils

import snapshots.SnapshotTask

import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList

import node.ValueWrapper

import messaging.IntentRequest

import properties.ToggleState

import semantics.ActionEntry
import semantics.ActionKeys
import semantics.MessagingServiceHelper
import semantics.NodeInfo
import semantics.RoleValue
import semantics.ScrollAxis

import playback.PlaybackTask
import playback.SurfaceListener

import app.lambdas.Selections

import util.AppInjector

import strings.TextJoiner

import compat.RecreateCallbacks
import compat.RecreateHelper

import scheduling.JobTask

import dispatch.TaskRunnable

import executors.TaskExecutor

import transfer.TransferCallback
import transfer.TransferHandle

import decoder.DecoderState

import video.SurfaceHolderView

import dropdown.DropdownMenuToggle
import dropdown.IconToggle

import sync.SyncTask

import prefs.QueueStore

import alarm.AdhanPlayer

import stats.UsageStats

import analytics.Analytics

import functions.Action
import functions.ResultCallback

import youtube.player.LegacyYouTubePlayerWebView

/**
 * Holds the target in d and the action code in c. Codes 0 to 17 and 19 to 28 each have their own
 * branch. Code 18, and any value below 0 or above 28, falls through to the else branch, which
 * casts d to ResultCallback.
 */
class b_2(@JvmField val d: Any, @JvmField val c: Int) : Runnable {

    override fun run() {
        when (c) {
            0 -> (d as i_2).invalidateOptionsMenu()
            1 -> k_2.b(d as k_2)
            2 -> (d as p_2).b()
            3 -> (d as Toolbar).l()
            4 -> SnapshotTask.execute(d as SnapshotTask)
            5 -> {
                val view = d as AndroidComposeView
                view.V0 = false
                // The stored event must be present here, since the !! throws NullPointerException
                // when it is null.
                val event = view.P0!!
                // Only a hover-exit event is passed on to y. Any other stored event is treated as
                // a broken state and raises IllegalStateException.
                if (event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    view.y(event)
                } else {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            6 -> {
                // Compare every node's current semantics with its last snapshot and send accessibility events
                val d = this.d as c0_2
                // b is used twice below: as the source of the current root passed to E, and later
                // for the root snapshot stored in u.
                val b = d.d
                ValueWrapper.refresh(b)
                d.E(b.semanticsOwner.a(), d.u)
                // p() gives the current nodes keyed by id. This loop only visits ids that also
                // have an entry in t from the previous pass, so a node appearing for the first
                // time is skipped until the next run.
                val oldTree = d.p()
                // Copies the scroll entries kept from the previous pass and empties x. x is then
                // refilled only with ids that still carry scrollX or scrollY, so entries for nodes
                // that lost scrolling are dropped.
                val newNodes = ArrayList<t1_2>(d.x)
                d.x.clear()

                for (id in oldTree.keys) {
                    // The previous configuration for this id is in oldState.a and is compared key
                    // by key with the current merged config s.
                    val oldState = d.t[id] ?: continue

                    val newState = oldTree[id]?.a
                    val s = newState!!.config
                    // g collects changes that need no event of their own. It leads to a single
                    // trailing call for the node once all of its keys have been checked.
                    var g = false

                    for ((key, value) in s) {
                        var isNew = false
                        if (key == MessagingServiceHelper.scrollX || key == MessagingServiceHelper.scrollY) {
                            // Reuses the earlier scroll entry for this id when there is one. A new
                            // entry sets isNew, which forces the scroll branch below even when the
                            // scroll value equals the old one.
                            var h = AppInjector.findById(id, newNodes)
                            if (h == null) {
                                h = t1_2(id, d.x)
                                isNew = true
                            }
                            d.x.add(h!!)
                        }
                        // A key is handled only when it is forced by isNew or when its value
                        // differs from the previous config. A key missing from the old config
                        // compares as null, so any new non-null value counts as a change.
                        if (isNew || (value != ToggleState.getOrNull(oldState.a, key))) {
                            if (key == MessagingServiceHelper.paneTitle) {
                                val title = value as String
                                // A title change is reported here only if the node already had a
                                // pane title. Titles that appear for the first time are reported
                                // after the loop, through s2.
                                if (oldState.a.contains(MessagingServiceHelper.paneTitle)) {
                                    d.C(id, 8, title)
                                }
                            } else if (key == MessagingServiceHelper.contentState || key == MessagingServiceHelper.contentValue) {
                                // State or value changes and range changes produce the same pair
                                // of calls, first with 64 and then with 0.
                                c0_2.B(d, d.y(id), 2048, 64, 8)
                                c0_2.B(d, d.y(id), 2048, 0, 8)
                            } else if (key == MessagingServiceHelper.contentRange) {
                                c0_2.B(d, d.y(id), 2048, 64, 8)
                                c0_2.B(d, d.y(id), 2048, 0, 8)
                            } else if (key == MessagingServiceHelper.selected) {
                                // The selected branch checks the node's own unmerged role, not the
                                // merged one. Only a role whose value is 4 takes the path that
                                // builds an event with l(...,4).
                                var stateDescription: RoleValue? = ToggleState.getOrNull(newState.unmergedConfig(), MessagingServiceHelper.role) as RoleValue?
                                if (stateDescription != null && stateDescription.value == 4) {
                                    if (ToggleState.getOrNull(newState.unmergedConfig(), MessagingServiceHelper.selected) == true) {
                                        val a = d.l(d.y(id), 4)
                                        // A fresh NodeInfo over the same source supplies the
                                        // description and text lists. Each list is joined into one
                                        // string before it is copied into the event.
                                        val n = NodeInfo(newState.source, true)
                                        val string = ToggleState.getOrNull(n.unmergedConfig(), MessagingServiceHelper.contentDescription) as List<*>?
                                        val stateString = if (string != null) TextJoiner.join(string) else null
                                        val texts = ToggleState.getOrNull(n.unmergedConfig(), MessagingServiceHelper.text) as List<*>?
                                        var str2: String? = if (texts != null) TextJoiner.join(texts) else null
                                        if (stateString != null) {
                                            a.contentDescription = stateString
                                        }
                                        if (str2 != null) {
                                            a.text.add(str2)
                                        }
                                        d.z(a)
                                    } else {
                                        c0_2.B(d, d.y(id), 2048, 0, 8)
                                    }
                                } else {
                                    c0_2.B(d, d.y(id), 2048, 64, 8)
                                    c0_2.B(d, d.y(id), 2048, 0, 8)
                                }
                            } else if (key == MessagingServiceHelper.contentDescription) {
                                d.A(d.y(id), 2048, 4, value as List<String>)
                            } else {
                                val str4: String
                                if (key == MessagingServiceHelper.editableText) {
                                    // The text-diff event is built only for text fields. Other
                                    // nodes get a single call with 2.
                                    if (AppInjector.isTextField(newState)) {
                                        val charSequence: CharSequence = c0_2.r(oldState.a) ?: ""
                                        val charSequence2: CharSequence = c0_2.r(s) ?: ""
                                        // Finds the edit region by trimming the common prefix and
                                        // suffix of the old and new text. For example, old "cat"
                                        // and new "cart" share the prefix "ca" (i4 = 2). With min
                                        // 3, only one suffix character may be checked, and "t"
                                        // matches (i5 = 1). That gives fromIndex 2, removedCount
                                        // 3-1-2 = 0 and addedCount 4-1-2 = 1.
                                        val min = Math.min(charSequence.length, charSequence2.length)
                                        var i4 = 0
                                        while (i4 < min && charSequence[i4] == charSequence2[i4]) {
                                            i4++
                                        }
                                        var i5 = 0
                                        // The suffix scan is limited to min - i4 characters, so
                                        // prefix and suffix never overlap. Without this limit,
                                        // text such as "aa" becoming "aaa" would count shared
                                        // characters twice and give a negative removed count.
                                        while (i5 < min - i4 && charSequence[charSequence.length - 1 - i5] == charSequence2[charSequence2.length - 1 - i5]) {
                                            i5++
                                        }
                                        val a2 = d.l(d.y(id), 16)
                                        a2.fromIndex = i4
                                        a2.removedCount = charSequence.length - i5 - i4
                                        a2.addedCount = charSequence2.length - i5 - i4
                                        a2.beforeText = charSequence
                                        a2.text.add(c0_2.H(charSequence2))
                                        d.z(a2)
                                    } else {
                                        c0_2.B(d, d.y(id), 2048, 2, 8)
                                    }
                                } else if (key == MessagingServiceHelper.textSelection) {
                                    // id2 is taken from the current node and passed to D after the
                                    // selection event is sent.
                                    var id2 = newState.id
                                    val editableText = c0_2.r(s)
                                    str4 = editableText?.text ?: ""
                                    val q = s.get(MessagingServiceHelper.textSelection) as Selections
                                    // The selection range packs its start into the upper 32 bits
                                    d.z(d.m(d.y(id), (q.packed shr 32).toInt(), Selections.end(q.packed), str4.length, c0_2.H(str4) as String?))
                                    d.D(id2)
                                } else if (key == MessagingServiceHelper.scrollX || key == MessagingServiceHelper.scrollY) {
                                    d.t(newState.layoutNode)
                                    // The !! is safe because this id was just added to x at the
                                    // top of the key loop for every scrollX or scrollY key.
                                    val r = AppInjector.findById(id, d.x)!!
                                    r.g = ToggleState.getOrNull(s, MessagingServiceHelper.scrollX) as ScrollAxis?
                                    r.h = ToggleState.getOrNull(s, MessagingServiceHelper.scrollY) as ScrollAxis?
                                    if (r.h()) {
                                        d.d.snapshotObserver.a(r, d.y, b0_2(d, r))
                                    }
                                } else if (key == MessagingServiceHelper.focused) {
                                    // A focus gain sends an extra event built with l(...,8). Both
                                    // gain and loss then make the call with 0.
                                    if (value as Boolean) {
                                        d.z(d.l(d.y(newState.id), 8))
                                    }
                                    c0_2.B(d, d.y(newState.id), 2048, 0, 8)
                                } else if (key == ActionKeys.customActions) {
                                    val actions = s.get(ActionKeys.customActions) as List<*>
                                    val old = ToggleState.getOrNull(oldState.a, ActionKeys.customActions) as List<*>?
                                    if (old != null) {
                                        val m = LinkedHashSet<Any?>()
                                        if (actions.size > 0) {
                                            ComposeColumnUtils.inspect(actions[0])
                                            throw NullPointerException()
                                        }
                                        val oval = LinkedHashSet<Any?>()
                                        if (old.size > 0) {
                                            ComposeColumnUtils.inspect(old[0])
                                            throw NullPointerException()
                                        }
                                        g = !(m.containsAll(oval) && oval.containsAll(m))
                                        continue
                                    }
                                    if (actions.isEmpty()) {
                                        continue
                                    }
                                    g = true
                                } else if (value is ActionEntry) {
                                    val last = ToggleState.getOrNull(oldState.a, key)
                                    // Two action entries count as the same when they are the
                                    // identical object, or when their labels match and their
                                    // actions are both null or both non-null. For example, with
                                    // equal labels, a new action that is non-null against an old
                                    // null action gives (true || false) && (false || false) =
                                    // false, so g becomes true.
                                    val same = if (value === last) {
                                        true
                                    } else if (last is ActionEntry && value.label == last.label) {
                                        (value.action != null || last.action == null) && (value.action == null || last.action != null)
                                    } else {
                                        false
                                    }
                                    g = !same
                                } else {
                                    // Any other changed key that has no branch of its own only
                                    // marks the node for the trailing call.
                                    g = true
                                }
                            }
                        }
                    }
                    // Even when no value changed, a key that was in the old config but is absent
                    // from the node's current unmerged config still counts as a change.
                    if (!g) {
                        for (entry in oldState.a) {
                            if (!newState.unmergedConfig().contains(entry.key)) {
                                g = true
                                break
                            }
                        }
                    }
                    // Each node gets at most one trailing call with 0, however many of its keys
                    // set g.
                    if (g) {
                        c0_2.B(d, d.y(id), 2048, 0, 8)
                    }
                }

                val s2 = d.s
                // Visits the ids recorded in s as having a pane title. An id whose node is gone,
                // or no longer has a title, is removed and reported with 32 along with the title
                // from its previous snapshot.
                for (integer1 in s2 as Iterable<Int>) {
                    val node = d.p()[integer1]?.a
                    if (node != null && node.unmergedConfig().contains(MessagingServiceHelper.paneTitle)) {
                        continue
                    }
                    s2.remove(integer1)
                    val previous = d.t[integer1]?.a
                    val title = if (previous != null) ToggleState.getOrNull(previous, MessagingServiceHelper.paneTitle) as String? else null
                    d.C(integer1, 32, title)
                }
                // The old snapshots have now been used, so t is rebuilt from the current nodes to
                // serve as the baseline for the next run.
                d.t.clear()
                for ((key, value) in d.p().entries) {
                    // s2.add returns true only for an id not already in the set, so the call with
                    // 16 happens once, when a pane title first appears.
                    if (value.a.unmergedConfig().contains(MessagingServiceHelper.paneTitle) && s2.add(key)) {
                        d.C(key, 16, value.a.config.get(MessagingServiceHelper.paneTitle) as String?)
                    }
                    d.t[key] = z_2(value.a, d.p())
                }
                // Stores a snapshot of the current root for the next comparison and clears v. Both
                // steps happen last, after every event for this pass has been sent.
                d.u = z_2(b.semanticsOwner.a(), d.p())
                d.v = false
            }
            7 -> {
                val activity = d as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    val recreated: Boolean
                    // From release 28 on, recreate() is called directly and nothing else is
                    // needed.
                    if (sdk >= 28) {
                        activity.recreate()
                        recreated = true
                    } else {
                        // Older releases relaunch the activity through reflection on the activity thread
                        recreated = run recreate@{
                            // On 26 and 27 the relaunch goes through the reflected
                            // requestRelaunchMethod. On older releases activity.recreate() is
                            // called while the lifecycle callbacks are registered. If any required
                            // reflected member is missing, the block returns false and the plain
                            // recreate() below runs instead.
                            val relaunch = sdk == 26 || sdk == 27
                            val method: Method? = RecreateHelper.requestRelaunchMethod
                            if (relaunch && method == null || RecreateHelper.stopMethod == null && RecreateHelper.legacyStopMethod == null) {
                                return@recreate false
                            }
                            try {
                                // If the token or the main thread cannot be read from the
                                // activity, the block gives up before any callbacks are
                                // registered.
                                val token = RecreateHelper.tokenField.get(activity) ?: return@recreate false
                                val thread = RecreateHelper.mainThreadField.get(activity) ?: return@recreate false
                                val application = activity.application
                                val callbacks = RecreateCallbacks(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = RecreateHelper.mainHandler
                                // The task built from the callbacks and the token is posted before
                                // the relaunch, so it runs on the main handler only after this
                                // call has returned.
                                handler.post(androidx.appcompat.widget.j_2(callbacks, token, 2))
                                try {
                                    if (relaunch) {
                                        // The reflected method takes nine arguments. Apart from
                                        // the thread receiver and the token, all of them are
                                        // passed as null, 0 or false.
                                        method!!.invoke(thread, token, null, null, 0, false, null, null, false, false)
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // The second task is posted in finally, so it is queued even
                                    // when invoke or recreate throws.
                                    handler.post(androidx.appcompat.widget.j_2(application, callbacks, 3))
                                }
                                true
                            } catch (e: Throwable) {
                                // Any failure in the reflection path, including an exception
                                // thrown by the relaunch itself, is turned into false so the plain
                                // recreate() fallback runs.
                                false
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            8 -> com.applovin.exoplayer2.a.a_2.b0(d as com.applovin.exoplayer2.a.a_2)
            9 -> com.applovin.exoplayer2.m.a.i_2.a(d as com.applovin.exoplayer2.m.a.i_2)
            10 -> com.applovin.exoplayer2.ui.d_2.a(d as com.applovin.exoplayer2.ui.d_2)
            11 -> {
                // The work is not done on this thread. The task is handed to its own executor,
                // wrapped in a TaskRunnable with code 9.
                val task = d as JobTask
                (task.executor as TaskExecutor).execute(TaskRunnable(task, 9))
            }
            12 -> (d as PlaybackTask).perform()
            13 -> {
                val handle = d as TransferHandle
                // The released flag makes this branch run at most once per handle. A second run
                // finds it set and does nothing, so the listener is not called twice and the
                // handle is not removed twice.
                if (!handle.released) {
                    handle.listener?.onRelease(handle.payload)
                    handle.owner.handles.remove(handle)
                    handle.released = true
                }
            }
            14 -> (d as TransferCallback).complete(null)
            15 -> {
                val state = d as DecoderState
                synchronized(state.lock) {
                    // Each run removes one pending use under the lock and does nothing once the
                    // state has been released. Going from 1 to 0 calls release(). Going from 0 to
                    // -1 means more runs than pending uses, so an IllegalStateException is stored
                    // as the error instead.
                    if (!state.released) {
                        val l = --state.pendingCount
                        if (l <= 0L) {
                            if (l < 0L) {
                                val e = IllegalStateException()
                                synchronized(state.lock) {
                                    state.error = e
                                }
                            } else {
                                state.release()
                            }
                        }
                    }
                }
            }
            16 -> (d as DefaultTimeBar).d(false)
            17 -> {
                val view = d as SurfaceHolderView
                val surface = view.surface
                // Every listener's player is detached from the surface before the surface is
                // released, so no player is left holding a surface that this branch is about to
                // release.
                if (surface != null) {
                    for (listener in view.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.player.setSurface(null)
                    }
                }
                view.surfaceTexture?.release()
                surface?.release()
                // Clearing both fields after release leaves the view with no reference to the
                // released objects. A later run then finds surface null and skips the listeners.
                view.surfaceTexture = null
                view.surface = null
            }
            19 -> (d as IconToggle).setChecked(true)
            20 -> {
                val toggle = d as DropdownMenuToggle
                // The icon and the stored flag are both set from one read of the popup state, so
                // they cannot disagree.
                val popupShowing = toggle.autoCompleteView.isPopupShowing
                toggle.updateIcon(popupShowing)
                toggle.popupShowing = popupShowing
            }
            21 -> (d as com.google.android.material.timepicker.e_2).m()
            22 -> (d as SyncTask).update(false)
            23 -> {
                val store = d as QueueStore
                // Builds and commits the string while holding the queue's monitor, so the saved
                // text matches a single state of the queue for any code that also locks it.
                synchronized(store.queue as ArrayDeque<*>) {
                    val editor = (store.preferences as SharedPreferences).edit()
                    val key = store.key as String
                    val builder = StringBuilder()
                    // Every element is followed by the separator, including the last one. For
                    // example, a queue of "a" and "b" with separator "," is stored as "a,b,". An
                    // empty queue is stored as an empty string.
                    for (s2 in store.queue as ArrayDeque<String>) {
                        builder.append(s2)
                        builder.append(store.separator as String)
                    }
                    // commit() writes the value synchronously, on whatever thread runs this task.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            24 -> {
                val request = d as IntentRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.action + " finishing.")
                // trySetResult completes the task with null only if it has not already been
                // completed, so a late timeout does not conflict with a normal finish.
                request.result.trySetResult(null)
            }
            25 -> {
                val player = d as AdhanPlayer
                val ringtone = player.ringtone as Ringtone?
                if (ringtone != null && ringtone.isPlaying) {
                    // loggedPlay makes the counter and the analytics event fire once per player,
                    // however many 3-second checks run while the ringtone plays.
                    if (!player.loggedPlay) {
                        player.loggedPlay = true
                        UsageStats.increment()
                        Analytics.logEvent(null, "adhan_alarm_sound_played")
                    }
                    // Check again until the ringtone stops
                    Handler(Looper.getMainLooper()).postDelayed(b_2(player, 25), 3000L)
                } else {
                    (player.onFinished as Action?)?.invoke()
                    (player.audioManager as AudioManager).setStreamVolume(4, player.originalVolume, 0)
                }
            }
            26 -> {
                val webView: WebView = d as LegacyYouTubePlayerWebView
                // Calls the page's own pauseVideo function through a javascript: URL instead of
                // loading a new page.
                webView.loadUrl("javascript:pauseVideo()")
            }
            // Clears the text of the seek bar's h view.
            27 -> (d as YouTubePlayerSeekBar).h.text = ""
            28 -> AmazonBilling.a(d as AmazonBilling)
            else -> AmazonBilling.b(d as ResultCallback)
        }
    }
}
