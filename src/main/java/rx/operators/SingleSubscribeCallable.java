/*
 * Observable that maps its source's value to a SingleSource. A source that is also a Callable runs
 * synchronously at subscription. A null result completes without the mapper, a value is mapped and
 * the Single is subscribed with the downstream wrapped in a QueueingSingleObserver, and a
 * throwable from the call or mapper becomes onError. Other sources are subscribed with a
 * SingleMapObserver given the downstream, the mapper and false.
 */
package rx.operators;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import app.support.Intrinsics;
import app.transform.SingleMapper;
import app.reactive.Observable;
import app.reactive.Observer;
import rx.core.SingleSource;
import app.rx.EmptyDisposable;
import rx.functions.Mapper;
import rx.single.QueueingSingleObserver;
import rx.util.ObjectChecks;

public final class SingleSubscribeCallable extends Observable {
  public final Observable source;

  public final Mapper mapper;

  @Override
  public final void subscribeActual(@NonNull Observer downstream) {
    Callable callable = null;
    if (this.source instanceof Callable) {
      callable = (Callable<Object>) this.source;
    }
    final boolean isCallable = callable != null;
    if (isCallable) {
      final Observer o = downstream;
      final Mapper m = this.mapper;
      final EmptyDisposable d = EmptyDisposable.INSTANCE;
      SingleSource it;
      try {
        final Object any = callable.call();
        it = null;
        if (any != null) {
          final Object mapped = m.apply(any);
          ObjectChecks.requireNonNull(mapped, "The mapper returned a null SingleSource");
          it = (SingleSource) mapped;
        }
      } catch (final Throwable e) {
        Intrinsics.throwIfFatal(e);
        o.onSubscribe(d);
        o.onError(e);
        return;
      }
      if (it == null) {
        // onSubscribe with the empty disposable comes first, as the observer protocol requires
        // before onComplete.
        o.onSubscribe(d);
        o.onComplete();
      } else {
        final SingleSource source = it;
        source.subscribe(new QueueingSingleObserver(o));
      }
    } else {
      final Observable sw = this.source;
      final Mapper m = this.mapper;
      sw.subscribe(new SingleMapObserver(downstream, m, false));
    }
  }

  public SingleSubscribeCallable(Observable source, SingleMapper mapper) {
    this.source = source;
    this.mapper = mapper;
  }
}
