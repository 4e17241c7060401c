/*
 * Runs one of two periodic jobs, chosen by taskType, with owner cast to the matching object. Type
 * 0 trims a DiskCache under its lock and rebuilds the journal when required. It records failures
 * in flags instead of throwing and returns -1. Any other type scans a connection pool and closes
 * the connection that has been idle longest once limits are passed. Otherwise it returns how many
 * nanoseconds to wait before the next scan.
 */
package app.diskcache;

import routing.k_2;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

import nd.o_2;

public final class CleanupTask extends hk.a_2 {
  public final int taskType;

  public final Object owner;

  public CleanupTask(int taskType, String name, Object owner) {
      super(name, true);
      this.taskType = taskType;
      this.owner = owner;
    }

  @Override
  public long a() {
      int taskType = this.taskType;
      if (taskType == 0) {
          // trims the disk cache and rebuilds its journal when needed
          DiskCache cache = (DiskCache) owner;
          synchronized (cache) {
            if (cache.initialized && !cache.closed) {
              try {
                  if (false) {
                    throw (IOException) null;
                  }
                  cache.trimToSize();
                } catch (IOException e) {
                  // A failed trim is only flagged, and the journal check below still runs.
                  cache.trimFailed = true;
                }
              try {
                  if (cache.journalRebuildRequired()) {
                      cache.rebuildJournal();
                      // redundantOpCount is reset to zero only after a rebuild that did not throw.
                      cache.redundantOpCount = 0;
                    }
                } catch (IOException e) {
                  cache.rebuildFailed = true;
                  cache.journalWriter = s8.a_2.h(new rk.d_2());
                }
            }
          }
          return -1L;
        }
      // evicts the longest idle connection, or returns the delay until the next run
      k_2 pool = (k_2) owner;
      long now = System.nanoTime();
      // Starting from Long.MIN_VALUE makes the first idle connection found become the eviction
      // candidate.
      long longestIdleDuration = Long.MIN_VALUE;
      ik.j_2 longestIdleConnection = null;
      int inUseConnectionCount = 0;
      int idleConnectionCount = 0;
      for (ik.j_2 connection : (ConcurrentLinkedQueue<ik.j_2>) pool.e) {
          o_2.y(connection, "connection");
          synchronized (connection) {
              // When pool.b(connection, now) is positive, the connection counts as in use. Every
              // other connection is idle and is ranked by now minus connection.q.
              if (pool.b(connection, now) > 0) {
                inUseConnectionCount++;
              }
              else {
                  idleConnectionCount++;
                  long idleDuration = now - connection.q;
                  if (idleDuration > longestIdleDuration) {
                      longestIdleConnection = connection;
                      longestIdleDuration = idleDuration;
                    }
                }
            }
        }
      long keepAliveDuration = pool.b;
      long nanos = -1L;
      // With a keep-alive of 300 s, a longest idle time of 120 s and an idle count within pool.a,
      // the task returns 180 s in nanoseconds. With no idle connections but some in use, it waits
      // a full keep-alive. With no connections at all, it returns -1.
      if (longestIdleDuration < keepAliveDuration && idleConnectionCount <= pool.a) {
        if (idleConnectionCount > 0) {
          nanos = keepAliveDuration - longestIdleDuration;
        }
        else if (inUseConnectionCount > 0) {
          nanos = keepAliveDuration;
        }
      }
      else {
        o_2.v(longestIdleConnection);
        evict: {
          synchronized (longestIdleConnection) {
            if (!longestIdleConnection.p.isEmpty()) {
              break evict;
            }
            // Under the connection's lock the candidate is checked again. If connection.p is no
            // longer empty, or connection.q has changed since the scan, the connection is left
            // open.
            if (longestIdleConnection.q + longestIdleDuration != now) {
              break evict;
            }
            longestIdleConnection.j = true;
            pool.e.remove(longestIdleConnection);
          }
          Socket socket = longestIdleConnection.d;
          o_2.v(socket);
          fk.b_2.c(socket);
          if (pool.e.isEmpty()) {
            pool.c.a();
          }
        }
        // Returning 0 asks for an immediate rerun, whether or not a connection was actually
        // closed.
        nanos = 0L;
      }
      return nanos;
    }
}
