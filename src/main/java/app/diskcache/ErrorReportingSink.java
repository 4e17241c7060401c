/*
 * Wraps a sink so that the first IOException from a write, flush or close goes to the onError
 * callback instead of being thrown. After that, hasFailed stays true. Later writes call
 * source.K(byteCount) instead of writing, and flush and close return without doing anything.
 */
package app.diskcache;

import java.io.IOException;

import nd.o_2;

public final class ErrorReportingSink extends rk.j_2 {
  public final lj.c_2 onError;

  public boolean hasFailed;

  public ErrorReportingSink(rk.a_2 sink, lj.c_2 onError) {
      super(sink);
      this.onError = onError;
    }

  @Override
  public void A(rk.f_2 source, long byteCount) {
      o_2.z(source, "source");
      if (hasFailed) {
          source.K(byteCount);
          return;
        }
      try {
          if (false) {
            throw (IOException) null;
          }
          super.A(source, byteCount);
        } catch (IOException e) {
          // The flag is set before the callback runs, so a callback that writes again takes the K
          // path instead of reaching the failed sink.
          hasFailed = true;
          onError.invoke(e);
        }
    }

  @Override
  public void close() {
      if (hasFailed) {
          return;
        }
      try {
          if (false) {
            throw (IOException) null;
          }
          super.close();
        } catch (IOException e) {
          hasFailed = true;
          onError.invoke(e);
        }
    }

  @Override
  public void flush() {
      if (hasFailed) {
          return;
        }
      try {
          if (false) {
            throw (IOException) null;
          }
          super.flush();
        } catch (IOException e) {
          hasFailed = true;
          onError.invoke(e);
        }
    }
}
