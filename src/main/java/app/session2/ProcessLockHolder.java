/*
 * Multi-purpose two-slot holder: first and second hold different objects depending on which
 * constructor built it, and each method casts them to the types it expects. Its uses include a
 * cross-process file lock, a marker file, and permission requests merged into one stream. It also
 * applies asset-pack session updates from a Bundle, runs a startup continuation that sends cached
 * crash reports, and does a multiply step over long arrays. Each method must be paired with a
 * constructor that put matching types into the slots; a non-null slot of the wrong type throws
 * ClassCastException.
 */
package app.session2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ProcessLockHolder implements packs.BackgroundCall, SuccessContinuation, functions.Mapper
{
    public Object first;
    public Object second;

    // Takes an exclusive file lock shared between processes; returns null when it cannot be acquired.
    public static ProcessLockHolder acquire(final Context context) {
        // Both handles start null so the catch block can tell how far acquisition got and close
        // only what was opened.
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // The lock file name is fixed, so every call to acquire, from any process of the app,
            // contends on the same file in the files directory.
            final File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock() blocks until the exclusive lock is granted. It throws
            // OverlappingFileLockException when this JVM already holds an overlapping lock on the
            // file.
            lock = channel.lock();
            // The channel goes in first and the lock in second, the layout release() casts to.
            return new ProcessLockHolder(channel, lock);
        }
        catch (final IOException | Error | OverlappingFileLockException ex) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", ex);
            if (lock != null) {
                try {
                    lock.release();
                }
                catch (final IOException ex2) {}
            }
            if (channel != null) {
                try {
                    channel.close();
                }
                catch (final IOException ex3) {}
            }
            // Null means no lock is held; callers must not call release() in that case.
            return null;
        }
    }

    /**
     * Calls mulFieldElements four times. Each call passes an array of this holder first: the d, e
     * and f arrays of the p_2 in first, then the array in second. Two arrays taken from source
     * follow, drawn from the p_2 at source.d and the array at source.e. The holder must already
     * contain those slots, as the int constructor with 6 provides.
     */
    public static void copyLongArrays(final com.google.android.gms.internal.measurement.n3_2 source, final ProcessLockHolder processLockHolder) {
        util.AppUtils.mulFieldElements((long[])((com.google.android.gms.common.api.internal.p_2)processLockHolder.first).d, (long[])((com.google.android.gms.common.api.internal.p_2)((com.google.android.gms.common.api.internal.p_2)source.d)).d, (long[])source.e);
        util.AppUtils.mulFieldElements((long[])((com.google.android.gms.common.api.internal.p_2)processLockHolder.first).e, (long[])((com.google.android.gms.common.api.internal.p_2)source.d).e, (long[])((com.google.android.gms.common.api.internal.p_2)source.d).f);
        util.AppUtils.mulFieldElements((long[])((com.google.android.gms.common.api.internal.p_2)processLockHolder.first).f, (long[])((com.google.android.gms.common.api.internal.p_2)source.d).f, (long[])source.e);
        util.AppUtils.mulFieldElements((long[])processLockHolder.second, (long[])((com.google.android.gms.common.api.internal.p_2)source.d).d, (long[])((com.google.android.gms.common.api.internal.p_2)source.d).e);
    }
    
    /**
     * Maps each permission name to a stream of results and merges them into one stream. Granted
     * names get an immediate granted result and policy-revoked names an immediate denied result.
     * Every other name waits on a ResultSubject kept in the fragment's pendingRequests. Here
     * second holds the PermissionRequester and first holds the name array.
     */
    @Override
    public final Object apply(final Object o) {
        final permissions.PermissionRequester first = (permissions.PermissionRequester)this.second;
        final String[] array = (String[])this.first;
        final Object trigger = permissions.PermissionRequester.TRIGGER;
        first.getClass();
        final ArrayList list = new ArrayList(array.length);
        final ArrayList<String> list2 = new ArrayList<String>();
        for (int length = array.length, i = 0; i < length; ++i) {
            final String s = array[i];
            ((permissions.PermissionFragment)first.fragmentHolder.o()).getClass();
            if (first.isGranted(s)) {
                list.add(app.reactive.Stream.of(new permissions.PermissionResult(s, true, false)));
            }
            else {
                final Fragment fragment = (permissions.PermissionFragment)first.fragmentHolder.o();
                final Context activity = fragment.getActivity();
                // getActivity() returns null while the fragment is detached, and the policy check
                // needs the activity's package manager, so it fails loudly instead.
                if (activity == null) {
                    throw new IllegalStateException("This fragment must be attached to an activity.");
                }
                if (activity.getPackageManager().isPermissionRevokedByPolicy(s, fragment.getActivity().getPackageName())) {
                    list.add(app.reactive.Stream.of(new permissions.PermissionResult(s, false, false)));
                }
                else {
                    subjects.ResultSubject subject = (subjects.ResultSubject)((permissions.PermissionFragment)first.fragmentHolder.o()).pendingRequests.get(s);
                    // With no subject stored, no request for this name is in flight. The name is
                    // queued for the system prompt and a new subject is stored, so a repeat call
                    // for the same name joins that subject instead of prompting again.
                    if (subject == null) {
                        list2.add(s);
                        subject = new subjects.ResultSubject();
                        ((permissions.PermissionFragment)first.fragmentHolder.o()).pendingRequests.put(s, subject);
                    }
                    list.add(subject);
                }
            }
        }
        // All names still unrequested go to the system in one batched requestPermissions call;
        // when every name was already resolved or pending, no prompt is shown.
        if (!list2.isEmpty()) {
            final String[] array2 = (String[])list2.toArray(new String[list2.size()]);
            ((permissions.PermissionFragment)first.fragmentHolder.o()).getClass();
            TextUtils.join(", ", array2);
            ((permissions.PermissionFragment)first.fragmentHolder.o()).requestPermissions(array2, 42);
        }
        final app.util2.ViewObservable source = new app.util2.ViewObservable(list, 5);
        final int prefetch = app.reactive.Defaults.bufferSize;
        // The default buffer size serves as prefetch for the flattening operator; checkPositive
        // rejects a non-positive value.
        validation.Checks.checkPositive(prefetch, "prefetch");
        return new operators.FlattenOperator(source, prefetch, 1);
    }

    /**
     * Creates an empty file, named by first, inside the MarkerStore directory held in second.
     * createNewFile leaves an existing file as it is, and an IOException is logged with the marker
     * name rather than thrown.
     */
    public final void createMarkerFile() {
        try {
            ((storage.MarkerStore)this.second).getClass();
            new File((File)((storage.MarkerStore)this.second).directory, (String)this.first).createNewFile();
        }
        catch (IOException ex) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String)this.first, ex);
        }
    }

    /**
     * Releases the lock in second, then closes the channel in first; an IOException is logged, not
     * thrown.
     */
    public final void release() {
        try {
            ((FileLock)this.second).release();
            ((FileChannel)this.first).close();
        }
        catch (final IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    public final String getName() {
        return (String)this.first;
    }

    public final Map getMap() {
        return (Map)this.second;
    }

    /**
     * Applies one asset-pack status update from the Bundle in second to the SessionRegistry in
     * first. A session id of 0, which is also what a missing key reads as, returns false; every
     * other path returns true.
     */
    @Override
    public final Object call() {
        final packs.SessionRegistry registry = (packs.SessionRegistry)this.first;
        final Bundle bundle = (Bundle)this.second;
        registry.getClass();
        final int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
            return Boolean.FALSE;
        }
        // For a known session, the incoming status is read under a key built from the pack name by
        // k_2.M and compared with the stored status.
        if (registry.sessions.containsKey(sessionId)) {
            final packs.PackState state = registry.getSession(sessionId).state;
            final int status = bundle.getInt(com.google.android.gms.internal.play_billing.k_2.M("status", state.name));
            final int previousStatus = state.status;
            // When j3_2.E flags the update as stale, the stored status is kept and the service
            // call matching it is sent again. Status 4 confirms the pack, 5 ends the session and 6
            // removes the pack; any other stored status sends nothing.
            if (com.google.android.gms.internal.measurement.j3_2.E(previousStatus, status)) {
                packs.SessionRegistry.LOG.info("Found stale update for session %s with status %d.", new Object[] { sessionId, previousStatus });
                final int currentStatus = state.status;
                final provider.ServiceHandle handle = registry.serviceHandle;
                if (currentStatus == 4) {
                    ((packs.PackService)((provider.LazyService)handle).get()).confirmPack(sessionId, state.name);
                }
                else if (currentStatus == 5) {
                    ((packs.PackService)((provider.LazyService)handle).get()).endSession(sessionId);
                }
                else if (currentStatus == 6) {
                    ((packs.PackService)((provider.LazyService)handle).get()).removePacks(Arrays.asList(state.name));
                }
            }
            else {
                // A fresh status is stored. Statuses 4, 5 and 6 finish the session: cleanup is
                // posted to the registry and the listener gets the pack name. Any other status
                // only updates chunk availability.
                state.status = status;
                if (status == 5 || status == 6 || status == 4) {
                    registry.post(new packs.SessionCleanup(registry, sessionId));
                    registry.packListener.onPackFinished(state.name);
                }
                else {
                    for (final packs.SliceState slice : (List<packs.SliceState>)state.slices) {
                        final List chunkIntents = bundle.getParcelableArrayList(com.google.android.gms.internal.play_billing.k_2.R("chunk_intents", state.name, slice.id));
                        if (chunkIntents != null) {
                            // Intents and the slice's stored chunks are matched by index: chunk i
                            // becomes available when intent i is non-null and carries a data Uri.
                            for (int i = 0; i < chunkIntents.size(); ++i) {
                                if (chunkIntents.get(i) != null && ((Intent)chunkIntents.get(i)).getData() != null) {
                                    ((packs.ChunkState)slice.chunks.get(i)).available = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            // For an unknown session, a new PackState is built from per-pack keys (k_2.M) and
            // per-slice keys (k_2.R). A missing slice-id list or chunk-intent list is treated as
            // empty.
            final String packName = packs.SessionRegistry.getPackName(bundle);
            final long version = bundle.getLong(com.google.android.gms.internal.play_billing.k_2.M("pack_version", packName));
            final String versionTag = bundle.getString(com.google.android.gms.internal.play_billing.k_2.M("pack_version_tag", packName), "");
            final int packStatus = bundle.getInt(com.google.android.gms.internal.play_billing.k_2.M("status", packName));
            final long totalBytes = bundle.getLong(com.google.android.gms.internal.play_billing.k_2.M("total_bytes_to_download", packName));
            List<String> sliceIds = bundle.getStringArrayList(com.google.android.gms.internal.play_billing.k_2.M("slice_ids", packName));
            final ArrayList<packs.SliceState> slices = new ArrayList<packs.SliceState>();
            if (sliceIds == null) {
                sliceIds = Collections.emptyList();
            }
            for (final String sliceId : sliceIds) {
                List chunkIntents = bundle.getParcelableArrayList(com.google.android.gms.internal.play_billing.k_2.R("chunk_intents", packName, sliceId));
                final ArrayList<packs.ChunkState> chunks = new ArrayList<packs.ChunkState>();
                if (chunkIntents == null) {
                    chunkIntents = Collections.emptyList();
                }
                for (final Intent intent : (List<Intent>)chunkIntents) {
                    // Each intent entry yields one chunk, even a null one, and the chunk starts
                    // available only when its intent is non-null.
                    chunks.add(new packs.ChunkState(intent != null));
                }
                final String hash = bundle.getString(com.google.android.gms.internal.play_billing.k_2.R("uncompressed_hash_sha256", packName, sliceId));
                final long size = bundle.getLong(com.google.android.gms.internal.play_billing.k_2.R("uncompressed_size", packName, sliceId));
                final int patchFormat = bundle.getInt(com.google.android.gms.internal.play_billing.k_2.R("patch_format", packName, sliceId), 0);
                packs.SliceState slice;
                // A nonzero patch format is stored with compression format 0; otherwise
                // compression format is read, defaulting to 0, and patch format is 0. At most one
                // of the two is therefore nonzero.
                if (patchFormat != 0) {
                    slice = new packs.SliceState(sliceId, hash, size, chunks, 0, patchFormat);
                }
                else {
                    slice = new packs.SliceState(sliceId, hash, size, chunks, bundle.getInt(com.google.android.gms.internal.play_billing.k_2.R("compression_format", packName, sliceId), 0), 0);
                }
                slices.add(slice);
            }
            final packs.PackState state = new packs.PackState(packName, version, packStatus, totalBytes, slices, versionTag);
            // The session is keyed by its id and records app_version_code, which reads as 0 if the
            // key is absent.
            registry.sessions.put(sessionId, new packs.PackSession(sessionId, bundle.getInt("app_version_code"), state));
        }
        return Boolean.TRUE;
    }

    /**
     * Continuation that runs when app settings arrive. Null settings are logged and skip sending.
     * Otherwise the report controller reached through the StartupTask in second is prepared, its
     * sender sends cached reports on the Executor in first, and sendResult is completed. Both
     * paths return an already-completed task with a null result.
     */
    @Override
    public final Task then(final Object o) {
        if (((settings.AppSettings)o) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable)null);
            return Tasks.forResult(null);
        }
        reporting.ReportController.prepare((reporting.ReportController)((com.google.android.gms.internal.measurement.n3_2)((startup.StartupTask)this.second).holder).e);
        ((reporting.ReportController)((com.google.android.gms.internal.measurement.n3_2)((startup.StartupTask)this.second).holder).e).reportSender.send(null, (Executor)this.first);
        ((reporting.ReportController)((com.google.android.gms.internal.measurement.n3_2)((startup.StartupTask)this.second).holder).e).sendResult.trySetResult(null);
        return Tasks.forResult(null);
    }

    public ProcessLockHolder(final String first) {
        this.first = first;
    }
    
    public ProcessLockHolder(final Context first) {
        this.first = first;
        this.second = null;
    }
    
    /**
     * Second becomes a synchronized HashMap, so single calls on the map returned by getMap() can
     * come from several threads; first holds the config source.
     */
    public ProcessLockHolder(final config.ConfigSource first) {
        this.second = Collections.synchronizedMap(new HashMap<Object, Object>());
        this.first = first;
    }
    
    /**
     * this(6) allocates the p_2 and long array that copyLongArrays then fills.
     */
    public ProcessLockHolder(final com.google.android.gms.internal.measurement.n3_2 source) {
        this(6);
        copyLongArrays(source, this);
    }

    public ProcessLockHolder(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The arguments are stored crossed: o goes into second and o2 into first.
     */
    public ProcessLockHolder(final Object o, final Object o2, final int kind) {
        this.second = o;
        this.first = o2;
    }

    /**
     * The int chooses the slot contents. 3 and 11 leave both slots null, 6 puts a p_2(7) in first
     * and a 10-element long array in second, and any other value stores two empty Rects.
     */
    public ProcessLockHolder(final int n) {
        switch (n) {
            case 3:
            case 11: {
                break;
            }
            case 6: {
                this.first = new com.google.android.gms.common.api.internal.p_2(7);
                this.second = new long[10];
                break;
            }
            default: {
                this.first = new Rect();
                this.second = new Rect();
                break;
            }
        }
    }
}
