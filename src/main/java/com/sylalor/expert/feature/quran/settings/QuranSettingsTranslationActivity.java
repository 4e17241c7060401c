/*
 * The picker for the Quran translation language. It builds its list from the translations loaded
 * off an asset and from the current selection. onCreate loads the asset on an IO thread and
 * combines it with the repository's selectionRelay. Each combined value creates a new adapter on
 * the main thread. The disposables relay carries picked translations into a flatMap handled by
 * TranslationActionHandler. Both subscriptions are added to the base activity's destroy
 * subscriptions, which ties them to the activity.
 */
package com.sylalor.expert.feature.quran.settings;

import app.ui.BaseActivity;

import android.os.Bundle;

import app.callbacks.ForwardingListener;

import com.sylalor.expert.app.MuslimApp;

import app.analytics.Analytics;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.quran2.AssetDataLoader;

import app.binding.ListBinding;

import app.quran.ui.DispatchFunction;
import app.quran.ui.QuranTranslationAdapter;
import app.quran.ui.TranslationActionHandler;

import ma.ViewClickListener;

import utils.ViewExtensions;


import app.quran2.TranslationStorage;

import kotlin.LazyKt;


import app.tape.FavoritesRouter;

import binding.BindingFactory;

import com.jakewharton.rxrelay3.PublishRelay;
import quran.model.Translation;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Lazy;


public final class QuranSettingsTranslationActivity extends BaseActivity {
    public static final FavoritesRouter Companion = new FavoritesRouter(19);
    public QuranTranslationAdapter adapter;
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory(this, 2));
    /**
     * Despite its name, this is a relay of picked translations. Whatever pushes to it feeds the
     * flatMap subscription set up in onCreate.
     */
    public final PublishRelay<Translation> disposables = PublishRelay.create();

    public final TranslationStorage getAppComponent() {
        return ((MuslimApp) ViewExtensions.app(this)).getQuranRepository();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ListBinding) this.bindingLazy.getValue()).root);
        ((MuslimApp) ViewExtensions.app(this)).getAnalytics();
        Analytics.logScreen("quran_language_picker_screen");

        ((ListBinding) this.bindingLazy.getValue()).toolbar.setNavigationOnClickListener(new ViewClickListener(this, 10));
        Disposable[] disposableArr = new Disposable[2];

        // fromCallable runs the asset load once per subscription. combineLatest subscribes once,
        // so the list is read once and off the main thread.
        Observable appComponent1 = Observable.fromCallable(new AssetDataLoader(getAppComponent().source, 0)).subscribeOn(Schedulers.io());
        Observable appComponent = getAppComponent().selectionRelay;
        // Builds the list adapter from the languages and the current choice.
        Function2<Object, Object, Unit> activityLambda = (translations, selected) -> {
            // Runs again for every new selection, replacing the adapter and passing the latest
            // list with the newly selected translation.
            adapter = new QuranTranslationAdapter(this, (List) translations, (Translation) selected, new TranslationActionHandler(this, 0));
            ((ListBinding) this.bindingLazy.getValue()).recyclerView.setAdapter(adapter);
            return Unit.INSTANCE;
        };
        DispatchFunction dispatchFunction = new DispatchFunction(0, activityLambda);
        appComponent1.getClass();
        // A null selectionRelay throws here with RxJava's own combineLatest message, before any
        // stream is built.
        if (appComponent == null) {
            throw new NullPointerException("other is null");
        }
        // combineLatest emits only after both sources have emitted, so the list stays empty until
        // the assets load and the relay has a selection.
        Observable combinedObservable = Observable.combineLatest(appComponent1, appComponent, dispatchFunction).observeOn(AndroidSchedulers.mainThread());

        TranslationActionHandler handler = new TranslationActionHandler(this, 1);
        // Emitted values are ignored because the combiner already installed the adapter. Errors go
        // to TranslationActionHandler with index 1.
        Disposable subscription = combinedObservable.subscribe(Functions.emptyConsumer(), new ForwardingListener(1, handler));
        disposableArr[0] = subscription;

        TranslationActionHandler handler2 = new TranslationActionHandler(this, 3);
        ForwardingListener lambda2 = new ForwardingListener(6, handler2);
        PublishRelay<Translation> disposables = this.disposables;
        disposables.getClass();
        // Each pushed translation is expanded through handler index 3, and its errors go to
        // handler index 4.
        Observable q = disposables.flatMap(lambda2);
        Disposable subscription2 = q.subscribe(Functions.emptyConsumer(), new ForwardingListener(4, new TranslationActionHandler(this, 4)));
        disposableArr[1] = subscription2;
        getDestroySubscriptions().addAll(disposableArr);
    }
}
