package com.sylalor.expert.feature.quran.settings;

import app.ui.BaseActivity;

import android.os.Bundle;

import app.callbacks.ForwardingListener;

import com.sylalor.expert.app.MuslimApp;

import de.Analytics;

import di.Subscription;

import app.binding.ListBinding;

import app.quran.ui.DispatchFunction;
import app.quran.ui.QuranTranslationAdapter;
import app.quran.ui.TranslationActionHandler;

import ma.ViewClickListener;

import nd.Extensions;

import oi.CombinedObservable;
import oi.RelayObservable;

import app.quran2.TranslationStorage;

import s5.LazyUtils;

import tb.RxUtils;

import app.tape.FavoritesRouter;

import binding.BindingFactory;

import wi.EventSubject;

import app.ui4.ActivityLambda;

import yi.LazyHolder;

import zd.AppRepository;

/**
 * Translation language picker that combines the language list with the terms stream and handles
 * events from its own event source.
 */
public final class QuranSettingsTranslationActivity extends BaseActivity {
    public static final FavoritesRouter Companion = new FavoritesRouter(19, 0);
    public QuranTranslationAdapter adapter;
    public final LazyHolder bindingLazy = LazyUtils.create(new BindingFactory(this, 2));
    /**
     * This is the event source for the second subscription made in onCreate; emissions are handled
     * only once that subscription exists.
     */
    public final EventSubject disposables = new EventSubject();

    public final TranslationStorage getAppComponent() {
        return ((MuslimApp) Extensions.app(this)).getTranslationStorage();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ListBinding) this.bindingLazy.getValue()).root);
        ((MuslimApp) Extensions.requireApp(this)).onScreenOpened();
        Analytics.logEvent("quran_language_picker_screen");

        ((ListBinding) this.bindingLazy.getValue()).toolbar.setNavigationOnClickListener(new ViewClickListener(this, 10));
        Subscription[] disposableArr = new Subscription[2];

        AppRepository appComponent1 = getAppComponent().languages;
        AppRepository appComponent = getAppComponent().terms;
        ActivityLambda activityLambda = new ActivityLambda(this, 10);
        DispatchFunction dispatchFunction = new DispatchFunction(0, activityLambda);
        // languages is null-checked through getClass() and terms through the explicit check, so
        // either one being missing fails before the two streams are combined.
        appComponent1.getClass();
        if (appComponent == null) {
            throw new NullPointerException("other is null");
        }
        CombinedObservable combinedObservable = new CombinedObservable(appComponent1, dispatchFunction, appComponent, 1);

        TranslationActionHandler handler = new TranslationActionHandler(this, 1);
        Subscription subscription = RxUtils.subscribeBy(combinedObservable, handler, null, 6);
        disposableArr[0] = subscription;

        TranslationActionHandler handler2 = new TranslationActionHandler(this, 3);
        ForwardingListener lambda2 = new ForwardingListener(6, handler2);
        EventSubject disposables = this.disposables;
        disposables.getClass();
        // The events pass through the ForwardingListener before reaching the handler passed to
        // subscribeNext.
        RelayObservable q = new RelayObservable(disposables, lambda2);
        Subscription subscription2 = RxUtils.subscribeNext(q, new TranslationActionHandler(this, 4));
        disposableArr[1] = subscription2;
        // Both subscriptions are tied to destroySubscriptions, so they stay active until the
        // activity is destroyed.
        destroySubscriptions.addAll(disposableArr);
    }
}
