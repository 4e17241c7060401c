/*
 * Immutable holder that pairs an xb.c_2 source with an o0_2 sink and only stores the two
 * references it is given.
 */
package app.diskcache;

import app.net.headers.o0_2;

public final class SourceSinkPair {
  public final xb.c_2 source;

  public final o0_2 sink;

  public SourceSinkPair(xb.c_2 source, o0_2 sink) {
      this.source = source;
      this.sink = sink;
    }
}
