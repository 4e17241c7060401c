/*
 * Wraps a source so that every chunk read from it is also written into a second buffered sink. At
 * end of stream that sink is closed. A failed read calls releaser.a() once. So does a close for
 * which fk.b_2.f returns false, and the closed flag keeps either path from running a second time.
 */
package app.diskcache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import nd.o_2;

import rk.q_2;
import rk.w_2;
import rk.y_2;

public final class CacheSource implements w_2 {
  public final CacheWriteRequest releaser;

  public final rk.h_2 source;

  public final rk.g_2 bufferedSink;

  public boolean closed;

  public CacheSource(rk.h_2 source, ek.g_2 releaser, q_2 bufferedSink) {
      this.source = source;
      this.releaser = releaser;
      this.bufferedSink = bufferedSink;
    }

  // Copies every chunk that is read into the cache body as well
  @Override
  public long Q(rk.f_2 sink, long byteCount) {
    try {
      o_2.z(sink, "sink");
      long bytesRead;
      try {
        if (false) {
          throw (IOException) null;
        }
        // When the read throws, the releaser is called before the exception is rethrown, so the
        // caller still sees the original failure.
        bytesRead = source.Q(sink, byteCount);
      } catch (IOException e) {
        if (!closed) {
          closed = true;
          ((ek.g_2) releaser).a();
        }
        throw e;
      }
      rk.g_2 bufferedSink = this.bufferedSink;
      // A return of -1 closes bufferedSink only once; later reads at end of stream simply return
      // -1 again.
      if (bytesRead == -1L) {
        if (!closed) {
          closed = true;
          bufferedSink.close();
        }
        return -1L;
      }
      // The copy starts at sink.d minus bytesRead and spans bytesRead bytes. For example, sink.d
      // of 100 after a 40-byte read gives offset 60 and count 40. bufferedSink.x() then runs after
      // each chunk.
      sink.g(bufferedSink.d(), sink.d - bytesRead, bytesRead);
      bufferedSink.x();
      return bytesRead;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
    }

  @Override
  public void close() throws IOException {
      if (!closed) {
        if (!fk.b_2.f(this, TimeUnit.MILLISECONDS)) {
          closed = true;
          ((ek.g_2) releaser).a();
        }

      }
      // The wrapped source is closed on every call, whether or not the releaser ran.
      source.close();
    }

  @Override
  public y_2 f() {
      return source.f();
    }

  // Rethrows checked exceptions that the overridden method does not declare
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
