/*
 * Keeps one process-wide registry of ServiceConnection objects bound through it, so unbindService
 * can find and release them later. bindServiceInternal refuses an explicit target whose package is
 * flagged stopped. It records a plain connection before calling Context.bindService, or the
 * executor variant on API 29 and up when an executor is given. It drops that record again when
 * binding fails or throws. WrappedServiceConnection instances bypass the registry on both bind and
 * unbind.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import compat.ServiceBindingCompat;

import wrapper.WrappedServiceConnection;

import util.AppUtils;
import util.PackageHelper;

public final class ConnectionTracker {
    /**
     * The field is volatile so the double-checked locking in getInstance only ever publishes a
     * fully built tracker. LOCK serializes the first creation.
     */
    public static volatile ConnectionTracker instance;
    public static final Object LOCK = new Object();
    /**
     * Maps each tracked connection to itself via putIfAbsent. If an equal but distinct connection
     * is bound later, the first instance stays as the value.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        AppUtils.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The caller's class name serves only as a label in the duplicate-binding warning. No
        // executor is passed, so this path always ends in Context.bindService.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // Wrapped or untracked connections are unbound directly. The three exception types are
        // swallowed, so unbinding something not currently bound is silent.
        if ((serviceConnection instanceof WrappedServiceConnection) || !this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
            } catch (NoSuchElementException e2) {
            } catch (IllegalStateException e3) {
            }
        } else {
            try {
                try {
                    // Unbinds the stored value, which is the first instance registered under an
                    // equal key. The finally block removes the entry even when unbinding throws,
                    // and the outer catch then swallows the error.
                    context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
                } finally {
                    this.connections.remove(serviceConnection);
                }
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e4) {
            }
        }
    }

    public final boolean bindServiceInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // Only an explicit component is checked. An implicit intent, or a package that is not
        // found, goes straight on to binding.
        if (intent.getComponent() != null) {
            String packageName = intent.getComponent().getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                ApplicationInfo applicationInfo = PackageHelper.of(context).getApplicationInfo(0, packageName);
                // 0x200000: the target package is in the stopped state
                if ((applicationInfo.flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(serviceConnection instanceof WrappedServiceConnection)) {
            boolean z = true;
            ConcurrentHashMap concurrentHashMap = this.connections;
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            // The warning fires only when an equal but different object is already registered.
            // Binding the very same instance twice logs nothing.
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", new Object[]{serviceConnection, str, intent.getAction()}));
            }
            try {
                // z is reused: first it means an executor binding is allowed (API 29 or higher),
                // then it holds the bind result.
                if (Build.VERSION.SDK_INT < 29) {
                    z = false;
                }
                if (!z || executor == null) {
                    z = context.bindService(intent, serviceConnection, i);
                } else {
                    z = ServiceBindingCompat.bindServiceWithExecutor(i, context, intent, serviceConnection, executor);
                }
                if (!z) {
                    // A failed bind removes the tracked entry, so unbindService will not later
                    // treat this connection as tracked.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                }
                return z;
            } catch (Throwable e2) {
                // The same cleanup runs when binding throws, and then the original throwable is
                // rethrown unchanged.
                this.connections.remove(serviceConnection, serviceConnection);
                throw e2;
            }
        } else if ((Build.VERSION.SDK_INT >= 29) && executor != null) {
            return ServiceBindingCompat.bindServiceWithExecutor(i, context, intent, serviceConnection, executor);
        } else {
            return context.bindService(intent, serviceConnection, i);
        }
    }
}
