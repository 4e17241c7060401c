/*
 * Two-constant enum implementing b_2 with no state. b and clear do nothing, e returns null,
 * isEmpty is always true and d throws. error hands INSTANCE to the observer through a before
 * calling onError, so the observer always gets that handle before the failure.
 */
package app.rx;

import app.reactive.j_2;

import ii.b_2;

public enum EmptyDisposable implements b_2
 {
  INSTANCE,
  NEVER,
;

  @Override
  public void b() {
    }

  @Override
  public void clear() {
    }

  @Override
  public boolean d(Object value) {
      throw new UnsupportedOperationException("Should not be called!");
    }

  @Override
  public Object e() {
      return null;
    }

  @Override
  public int g(int mode) {
      // Keeps only the bit with value 2 from the requested mode: 3 gives 2, and 1 gives 0.
      return mode & 2;
    }

  @Override
  public boolean isEmpty() {
      return true;
    }

  public static void error(Throwable e, j_2 observer) {
    observer.a(INSTANCE);
    observer.onError(e);
  }
}
