/*
 * Callbacks for a source that ends with exactly one value or an error.
 */
package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SingleObserver {
    void onError(Throwable th);

    void onSubscribe(Disposable disposable);

    void onSuccess(Object obj);
}
