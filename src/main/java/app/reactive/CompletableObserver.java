/*
 * Callbacks for a source that ends with completion or an error and carries no value.
 */
package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface CompletableObserver {
    void onComplete();

    void onError(Throwable th);

    void onSubscribe(Disposable disposable);
}
