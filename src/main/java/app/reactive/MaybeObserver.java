/*
 * Callbacks for a source that yields one value, completes empty, or fails.
 */
package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface MaybeObserver {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable disposable);

    void onSuccess(Object obj);
}
