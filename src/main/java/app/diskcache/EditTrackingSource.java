/*
 * Wraps one clean-file source opened by a CacheEntry snapshot and settles the entry's reader count
 * when that source is closed. The wrapped source is closed on every call. The closed flag ensures
 * only the first call touches openReaders, so closing twice cannot lower the count twice.
 */
package app.diskcache;

import java.io.IOException;

import rk.k_2;

public final class EditTrackingSource extends k_2 {
  public final CacheEntry entry;

  public final DiskCache cache;

  public boolean closed;

  public EditTrackingSource(rk.b_2 source, DiskCache cache, CacheEntry entry) {
      super(source);
      this.entry = entry;
      this.cache = cache;
    }

  @Override
  public void close() throws IOException {
      super.close();
      if (!closed) {
          closed = true;
          DiskCache cache = this.cache;
          CacheEntry entry = this.entry;
          // the entry is removed once its last reader is gone and it is flagged
          synchronized (cache) {
            if (--entry.openReaders == 0 && entry.writable) {
              cache.removeEntry(entry);
            }
          }
        }
    }
}
