/*
 * Packs a target object, an integer kind and an argument into one Runnable so that a single class
 * can carry many unrelated deferred tasks. When run, it switches on kind, casts target and
 * argument to the types that branch expects, and performs that one task. The tasks include
 * applying a queued playback update, releasing an audio track, swapping a video surface, wiring
 * providers, and completing futures or tasks. Whoever builds an instance must pair each kind with
 * matching target and argument types, or the casts throw ClassCastException. Several branches take
 * locks on the objects they receive or on shared static state before touching it.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Build
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.Surface

import androidx.profileinstaller.ProfileInstallerInitializer

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.g1_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace

import settings.proto.MetricMessage
import settings.proto.ProcessState
import settings.proto.SettingsBuilder

import app.ui2.ComposeColumnUtils

import app.holder.TaggedWrapper

import app.content.ResultSource

import app.functional.ToggleState

import source.MediaPeriodLoader

import java.util.Arrays
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import player.BinderFilterRequest
import player.ByteStringPair
import player.ComponentListener
import player.CompositeTimeline
import player.MediaSourceHolder
import player.PlaybackInfoUpdate
import player.PlayerException
import player.PlayerMessage
import player.TrackFormat
import player.WakeLockIntentHelper

import playerutil.NetworkStateTracker
import playerutil.PlayerLog

import reactive2.ListenerRef

import analytics.AnalyticsCollector

import events.IndexedEvent

import audio.AudioOutput

import sync.ReleaseCondition

import session.SessionReference

import seeking.SeekMap
import seeking.UnseekableSeekMap

import bandwidth.NetworkTypeListener

import spherical.GlSurfaceHolder

import components.DeferredProvider
import components.ProviderSet

import inject.Provider

import concurrent.DelegatingFuture
import concurrent.ThreadSettings

import flush.TransportFlusher

import transport.TransportImpl
import transport.TransportRuntime

import priority.Priority

import logtag.LogTags

import perf.PerfPreferenceCache

import strictmode.Violation

import profile.AsyncHandlers
import profile.ProfileTask

/**
 * Immutable triple read once by run(). target and argument are nullable, but most branches cast
 * them to non-null types, so a null there throws at the cast.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        // Kinds 1 and 21 have no branch of their own, so like any unlisted value they reach the
        // else branch.
        when (kind) {
            0 -> (target as ToggleState).applyTypeface(argument as Typeface?)
            2 -> {
                val source = target as String?
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + source, violation)
                throw violation
            }
            3 -> {
                val t = target as ProfileInstallerInitializer
                val context = argument as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    android.os.Handler(Looper.getMainLooper())
                }
                // maxOf(1000, 1) is 1000, so nextInt yields 0 to 999 and the task posts between
                // 5000 and 5999 ms after this runs; for example, a draw of 420 gives 5420 ms.
                val delay = maxOf(1000, 1).let { m -> Random().nextInt(m) }
                handler.postDelayed(ProfileTask(context, 0), (5000 + delay).toLong())
            }
            // Kinds 4 through 8 pass the cast target and argument unchanged to a static method on
            // the target's own type.
            4 -> com.applovin.exoplayer2.b.g_2.a_2.g(target as com.applovin.exoplayer2.b.g_2.a_2, argument as String?)
            5 -> com.applovin.exoplayer2.l.w_2.a(target as com.applovin.exoplayer2.l.w_2, argument as com.applovin.exoplayer2.l.w_2.b_2?)
            6 -> com.applovin.exoplayer2.m.n_2.a_2.h(target as com.applovin.exoplayer2.m.n_2.a_2, argument as com.applovin.exoplayer2.m.o_2?)
            7 -> com.applovin.exoplayer2.m.n_2.a_2.f(target as com.applovin.exoplayer2.m.n_2.a_2, argument as String?)
            8 -> com.applovin.exoplayer2.m.n_2.a_2.a(target as com.applovin.exoplayer2.m.n_2.a_2, argument as Exception?)
            9 -> {
                val service: JobService = target as JobInfoSchedulerService
                service.jobFinished(argument as JobParameters?, false)
            }
            10 -> {
                val player = target as WakeLockIntentHelper
                val update = argument as PlaybackInfoUpdate
                // The discontinuity and play-when-ready reason below are stored even while
                // acknowledgements remain outstanding. A later update that brings the count to
                // zero then applies them. For example, 3 pending minus 2 acknowledged leaves 1, so
                // nothing is applied yet.
                player.pendingOperationAcks -= update.operationAcks
                val remainingAcks = player.pendingOperationAcks
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                // The update is applied only once every pending acknowledgement has arrived.
                if (remainingAcks == 0) {
                    val info = update.playbackInfo as ByteStringPair
                    val timeline = info.timeline
                    // Moving from a non-empty timeline to an empty one clears the masked window
                    // index and position.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = Arrays.asList(*(timeline as CompositeTimeline).timelines)
                        // The loop below indexes both lists by the same i, so it depends on the
                        // timeline count equalling the holder count.
                        kotlin.jvm.internal.i_2.L(timelines.size == player.mediaSourceHolders.size)
                        for (i in 0 until timelines.size) {
                            (player.mediaSourceHolders.get(i) as MediaSourceHolder).timeline = timelines.get(i)
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // No position discontinuity is reported when the update lands on the same
                        // period at the same position that is already current.
                        if (info.periodId.equals(player.playbackInfo.periodId) && info.requestedPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a content period, the window-relative start adds the period's
                            // offset in its window. For example, a requested 2,000,000 us with
                            // positionInWindowUs 500,000 gives 2,500,000 us. For ads or an empty
                            // timeline, the requested position is used as is.
                            if (!timeline.isEmpty() && !info.periodId.isAd()) {
                                val periodId = info.periodId
                                val requestedPositionUs = info.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                timeline.fillPeriod(periodUid, period)
                                discontinuityWindowStartPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = info.requestedPositionUs
                            }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before updatePlaybackInfo runs, so a later update starts
                    // without a pending discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        info, 1, player.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity,
                        player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs, -1, false
                    )
                }
            }
            11 -> {
                val playerInternal = target as BinderFilterRequest
                val message = argument as PlayerMessage
                try {
                    synchronized(message) {}
                    // A canceled message returns here without being handled or marked as
                    // processed.
                    if (message.isCanceled) return
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The finally marks the message processed even when the handler throws, so
                        // anything waiting on it is released.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The error is logged and then rethrown unchecked, so it escapes run() on
                    // whatever thread executes this.
                    throw RuntimeException(e)
                }
            }
            12 -> {
                val listenerRef = target as ListenerRef
                val name = argument as String?
                val listener = listenerRef.listener as ComponentListener
                val collector = listener.player.analyticsCollector as AnalyticsCollector
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1012, IndexedEvent(eventTime, 14, name))
            }
            13 -> {
                val audioTrack = target as AudioTrack
                val releasedCondition = argument as ReleaseCondition
                try {
                    // The finally opens the condition and decrements the count even if flush or
                    // release throws.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    releasedCondition.open()
                    synchronized(AudioOutput.releaseLock) {
                        // Decrementing and shutting down under one lock means the executor is
                        // dropped only when this was the last outstanding release.
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            14 -> {
                val reference = target as SessionReference
                val format = argument as TrackFormat?
                val manager = reference.manager
                // A session is acquired only while the manager has a nonzero prepare count and
                // this reference is not released. In that case playbackLooper must be set, or the
                // !! throws.
                if (manager.prepareCount != 0 && !reference.released) {
                    val looper = manager.playbackLooper!!
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false)
                    manager.references.add(reference)
                }
            }
            15 -> {
                val period = target as MediaPeriodLoader
                val seekMap = argument as SeekMap
                // When headers are present, an UnseekableSeekMap is stored instead. The duration
                // and the seekable flag passed on below still come from the seekMap argument.
                period.seekMap = if (period.headers == null) seekMap else UnseekableSeekMap()
                period.durationUs = seekMap.getDurationUs()
                // The period counts as live only when its length is unknown and the seek map's
                // duration equals this sentinel value.
                val live = !period.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                period.isLive = live
                period.dataType = if (live) 7 else 1
                val durationUs = period.durationUs
                val seekable = seekMap.isSeekable()
                val isLive = period.isLive
                period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive)
                // maybeFinishPrepare is called only on the first seek map that arrives before
                // preparation completes.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            16 -> {
                ComposeColumnUtils.verify((target as ListenerRef).listener)
                // This task always ends with a NullPointerException.
                throw NullPointerException()
            }
            17 -> {
                val tracker = target as NetworkStateTracker
                val listener = argument as NetworkTypeListener
                // The network type is read under the tracker's lock, but the listener is called
                // after the lock is released.
                val networkType = synchronized(tracker.lock) { tracker.networkType }
                listener.onNetworkTypeChanged(networkType)
            }
            18 -> {
                val holder = target as GlSurfaceHolder
                val texture = argument as SurfaceTexture
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                // The new surface is installed and sent to every listener before the old texture
                // and surface are released, so players never hold a surface that is already
                // released. On the first call the old values are null and nothing is released.
                val surface = Surface(texture)
                holder.surfaceTexture = texture
                holder.surface = surface
                for (listener in holder.listeners as CopyOnWriteArrayList<ComponentListener>) {
                    listener.player.setVideoOutput(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            19 -> {
                val qualifier = argument as Provider
                val holder = target as DeferredProvider
                // Identity comparison with the shared empty provider is how a second provide() is
                // detected.
                if (holder.delegate !== DeferredProvider.emptyProvider) throw IllegalStateException("provide() can be called only once.")
                // The handler is taken and cleared and the delegate set in one locked step. The
                // callback then runs outside the lock, and a null handler makes the !! throw.
                synchronized(holder) {
                    val callback = holder.handler
                    holder.handler = null
                    holder.delegate = qualifier
                    callback
                }!!.onAvailable(qualifier)
            }
            20 -> {
                val value = argument as Provider
                val injector = target as ProviderSet<Any?>
                synchronized(injector) {
                    // A null values list means the set is not yet resolved, so the provider is
                    // queued. Otherwise get() is called at once under the lock and its result
                    // stored.
                    if (injector.values == null) {
                        injector.pendingProviders.add(value)
                    } else {
                        injector.values.add(value.get())
                    }
                }
            }
            22 -> {
                val runnable = argument as Runnable
                val thread = target as ThreadSettings
                // Priority and thread policy are applied to the thread that runs this, before the
                // wrapped runnable starts. A null policy leaves the current one in place.
                android.os.Process.setThreadPriority(thread.priority)
                thread.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                runnable.run()
            }
            23 -> {
                val wrapper = argument as TaggedWrapper
                val callable = target as Callable<*>
                try {
                    // The callable's result or any Exception it throws goes to the future. An
                    // Error is not caught and leaves the future unset.
                    val v = callable.call()
                    (wrapper.target as DelegatingFuture<Any?>).set(v)
                } catch (e: Exception) {
                    (wrapper.target as DelegatingFuture<Any?>).setException(e)
                }
            }
            24 -> {
                val latch = argument as CountDownLatch
                val f = target as TransportFlusher
                try {
                    val tfw = f.transport
                    val priority = Priority.HIGHEST
                    if (tfw is TransportImpl) {
                        // The transport's context is rescheduled at the highest priority.
                        val context = tfw.context.withPriority(priority)
                        TransportRuntime.get().scheduler.schedule(context, 1)
                    } else {
                        val tag = LogTags.tagFor("ForcedSender")
                        // Level 5 is Log.WARN, so the mismatch is logged only when warnings are
                        // enabled for that tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", tfw))
                        }
                    }
                } catch (ignored: SQLException) {
                }
                // The latch is counted down after a normal run or a swallowed SQLException. Any
                // other exception skips the countDown, and waiters stay blocked.
                latch.countDown()
            }
            25 -> {
                val service = target as g1_2
                g1_2.a(argument as Intent?)
            }
            26 -> {
                val f = target as FirebaseMessaging
                val task = argument as TaskCompletionSource<Any?>
                try {
                    // A successful call sets the result. Any Exception thrown instead fails the
                    // task, so callers always see the task complete either way.
                    task.setResult(f.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            27 -> {
                val source = target as ResultSource
                val task = argument as TaskCompletionSource<Any?>
                try {
                    // The same pattern completes the task from source.compute(), with an exception
                    // becoming the task's failure.
                    task.setResult(source.compute())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            28 -> {
                val cache = target as PerfPreferenceCache
                val context = argument as Context?
                if (cache.sharedPreferences == null && context != null) {
                    cache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            else -> {
                val trace = target as AppStartTrace
                val settings = argument as SettingsBuilder
                // The metric built from the settings is handed to the trace together with a fixed
                // FOREGROUND_BACKGROUND process state.
                val metric = settings.i() as MetricMessage
                val state = ProcessState.FOREGROUND_BACKGROUND
                trace.d.d(metric, state)
            }
        }
    }
}
