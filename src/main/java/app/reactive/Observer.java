package app.reactive;

import disposable.Disposable;

/**
 * Observer for any number of values, ending in completion or an error.
 */
public interface Observer {
    void onComplete();

    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(Disposable disposable);
}
