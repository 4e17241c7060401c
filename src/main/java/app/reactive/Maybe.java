/*
 * Base for a source of at most one value. subscribe delegates to the subclass's subscribeActual
 * and turns its failures into exceptions thrown to the caller. observeOn wraps this source in a
 * MaybeObserveOn with the given adapter.
 */
package app.reactive;

import autocomplete.CallbackAdapter;
import op.MaybeObserveOn;

import util.Checks;

public abstract class Maybe {
    public final MaybeObserveOn observeOn(CallbackAdapter callbackAdapter) {
        return new MaybeObserveOn(this, callbackAdapter, 0);
    }

    public final void subscribe(MaybeObserver maybeObserver) {
        try {
            try {
                subscribeActual(maybeObserver);
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable error) {
                Checks.throwIfFatal(error);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(error);
                throw nullPointerException;
            }
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public abstract void subscribeActual(MaybeObserver maybeObserver);

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through undeclared; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }
}
