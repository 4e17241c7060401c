/*
 * Represents one read of a cache entry at a given sequence number and owns the sources opened for
 * its values. close passes every source to fk.b_2.b. The lengths argument is checked for null but
 * is not kept.
 */
package app.diskcache;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import nd.o_2;

import rk.w_2;

public final class CacheSnapshot implements Closeable {
  public final DiskCache cache;

  public final String key;

  public final long sequenceNumber;

  public final List sources;

  public CacheSnapshot(DiskCache cache, String key, long sequenceNumber, ArrayList sources,
      long[] lengths) {
      o_2.z(cache, "this$0");
      o_2.z(key, "key");
      o_2.z(lengths, "lengths");
      this.cache = cache;
      this.key = key;
      this.sequenceNumber = sequenceNumber;
      this.sources = sources;
    }

  @Override
  public void close() {
      for (w_2 source : (List<w_2>) sources) {
          fk.b_2.b(source);
        }
    }
}
