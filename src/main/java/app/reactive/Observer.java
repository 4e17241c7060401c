/*
 * Callbacks for a stream of values delivered through onNext and ended by completion or an error.
 */
package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer {
    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(Disposable disposable);
}
