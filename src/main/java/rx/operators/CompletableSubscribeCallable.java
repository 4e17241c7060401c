/*
 * Completable that maps its Observable source to a Completable through the mapper. A source that
 * is also a Callable is called synchronously at subscription. A null result completes at once
 * without the mapper, a value is mapped and the resulting Completable is subscribed with the
 * observer directly, and a throwable from the call or mapper goes to onError. Any other source is
 * subscribed with a CompletableMapObserver around the observer and mapper.
 */
package rx.operators;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import app.mapping.CompletableMapper;
import app.support.Intrinsics;
import rx.core.Completable;
import app.reactive.CompletableObserver;
import app.reactive.Observable;
import app.rx.EmptyDisposable;
import rx.functions.Mapper;
import rx.observables.SourceWrapper;
import rx.util.ObjectChecks;

public final class CompletableSubscribeCallable extends Completable {
  public final Observable source;

  public final Mapper mapper;

  @Override
  public final void subscribeActual(@NonNull CompletableObserver observer) {
    Callable callable = null;
    if (this.source instanceof Callable) {
      callable = (Callable<Object>) this.source;
    }
    final boolean isCallable = callable != null;
    if (isCallable) {
      final CompletableObserver co = observer;
      final Mapper m = this.mapper;
      final EmptyDisposable d = EmptyDisposable.INSTANCE;
      Completable it;
      try {
        final Object any = callable.call();
        it = null;
        if (any != null) {
          final Object mapped = m.apply(any);
          ObjectChecks.requireNonNull(mapped, "The mapper returned a null CompletableSource");
          it = (Completable) mapped;
        }
      } catch (final Throwable e) {
        Intrinsics.throwIfFatal(e);
        // onSubscribe must precede onError, and the empty disposable is used because no work
        // remains to cancel.
        co.onSubscribe(d);
        co.onError(e);
        return;
      }
      if (it == null) {
        co.onSubscribe(d);
        co.onComplete();
      } else {
        final Completable c = it;
        // The inner Completable sends onSubscribe and the terminal signal itself, so neither is
        // sent here.
        c.subscribe(co);
      }
      return;
    }
    
    final Observable sw = this.source;
    final Mapper m = this.mapper;
    sw.subscribe(new CompletableMapObserver(observer, m));
  }

  public CompletableSubscribeCallable(SourceWrapper source, CompletableMapper mapper) {
    this.source = source;
    this.mapper = mapper;
  }
}
