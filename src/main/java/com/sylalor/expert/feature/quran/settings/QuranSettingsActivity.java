/*
 * The Quran reading settings screen: it shows a sample aya, the chosen reciter, text size and
 * toggles for Arabic, transliteration and translation. onCreate inflates the binding lazily and
 * hides the aya view's header and action buttons. It then loads each control from the shared
 * PrefserStore and attaches its listener only after the stored value is applied. onResume reads
 * the stored speaker again to refresh the reciter row. It also adds two main-thread subscriptions,
 * one to the Quran repository's data and one to its selection relay, to the base activity's
 * resumeSubscriptions. AppContainer.preferences must be initialised before this screen starts, or
 * either method throws UninitializedPropertyAccessException.
 */
package com.sylalor.expert.feature.quran.settings;

import app.ui.BaseActivity;

import io.reactivex.rxjava3.core.Observable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import app.callbacks.ForwardingListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import com.sylalor.expert.app.MuslimApp;
import com.sylalor.expert.feature.quran.QuranAyaView;

import app.widget.BinderFilterRequest;

import app.analytics.Analytics;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.quran.view.QuranUtilsKt;

import app.binding.AyaBinding;
import app.binding.ToolbarBinding;

import app.quran.ui.QuranSettingsActionCallback;
import app.quran.ui.QuranSettingsCheckedListener;
import app.quran.ui.QuranSettingsClickListener;

import kotlin.jvm.internal.Intrinsics;
import utils.ViewExtensions;

import app.storage.PrefserStore;


import quran.model.Speaker;


import app.quran2.TranslationStorage;

import kotlin.LazyKt;


import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.tape.FavoritesRouter;

import app.widget.AppContainer;

import binding.BindingFactory;

import kotlin.Lazy;

import com.jakewharton.rxrelay3.BehaviorRelay;

public final class QuranSettingsActivity extends BaseActivity {
    public static final FavoritesRouter Companion = new FavoritesRouter(19, 0);
    /**
     * The view binding is created on first getValue, which is the setContentView call in onCreate.
     * Every later getBinding call returns that same instance.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory(this, 1));

    /** Opens this screen (the settings screen's Quran entry). */
    public static Intent createIntent(Context context) {
        return new Intent(context, QuranSettingsActivity.class);
    }

    public final QuranAyaView getAyaView() {
        // The aya preview is the root of the nested aya binding, so it exists as soon as the
        // screen binding is inflated.
        QuranAyaView root = getBinding().ayaBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final ToolbarBinding getBinding() {
        return (ToolbarBinding) this.bindingLazy.getValue();
    }

    /**
     * beginDelayedTransition has to come before the visibility change so that the hide below is
     * animated, as auto and fade transitions across the dividerRow hierarchy. If the order were
     * reversed, the change would apply with no animation.
     */
    public final void setupTransition() {
        TransitionSet autoTransition = new AutoTransition();
        autoTransition.addTransition(new Fade());
        TransitionManager.beginDelayedTransition(getBinding().dividerRow, autoTransition);
        getAyaView().updateSectionVisibility(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        ViewExtensions.app(this);
        FavoritesRouter.getTracker();
        Analytics.logScreen("quran_settings_screen");

        getBinding().toolbar.setNavigationOnClickListener(new QuranSettingsClickListener(this, 0));
        // The aya view's own binding is a late-initialised property. Reading it before the view
        // has set it throws UninitializedPropertyAccessException instead of returning null.
        AyaBinding ayaBinding = getAyaView().binding;
        if (ayaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Group group = ayaBinding.headerGroup;
        Intrinsics.checkNotNullExpressionValue(group, "quranAyaHeader");
        // Visibility 8 is View.GONE, so the header takes no space in the settings preview. The
        // same holds for the four buttons hidden below.
        group.setVisibility(8);
        QuranAyaView ayaView = getAyaView();
        AyaBinding ayaBinding2 = ayaView.binding;
        if (ayaBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = ayaBinding2.favoriteButton;
        Intrinsics.checkNotNullExpressionValue(view, "quranAyaFavorite");
        view.setVisibility(8);
        AyaBinding ayaBinding3 = ayaView.binding;
        if (ayaBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = ayaBinding3.editButton;
        Intrinsics.checkNotNullExpressionValue(view2, "quranAyaEdit");
        view2.setVisibility(8);
        AyaBinding ayaBinding4 = ayaView.binding;
        if (ayaBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view3 = ayaBinding4.shareButton;
        Intrinsics.checkNotNullExpressionValue(view3, "quranAyaShare");
        view3.setVisibility(8);

        AyaBinding ayaBinding5 = ayaView.binding;
        if (ayaBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view4 = ayaBinding5.playButton;
        Intrinsics.checkNotNullExpressionValue(view4, "quranAyaPlay");
        view4.setVisibility(8);

        TextView textView = getBinding().subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView, "quranSettingsSpeakerTitle");
        ViewExtensions.show(textView);
        LinearLayout linearLayout = getBinding().rowFour;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "quranSettingsSpeaker");
        ViewExtensions.show(linearLayout);
        View view5 = getBinding().rowFour;
        Intrinsics.checkNotNullExpressionValue(view5, "quranSettingsSpeaker");
        // Tapping the speaker row or the translation-language row is handled by
        // QuranSettingsClickListener, with the index choosing the action.
        view5.setOnClickListener(new QuranSettingsClickListener(this, 1));
        getBinding().rowThree.setOnClickListener(new QuranSettingsClickListener(this, 2));

        ProgressBar progressBar = getBinding().seekBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "quranSettingsTextSize");
        // The slider runs over 0 to 2000 steps. With the load formula below, step 0 matches a text
        // size of 10.0 and step 2000 matches 30.0.
        progressBar.setMax(2000);
        SeekBar seekBar = getBinding().seekBar;
        Intrinsics.checkNotNullExpressionValue(seekBar, "quranSettingsTextSize");
        // The change listener is set before the initial setProgress call, so that call may already
        // reach BinderFilterRequest.
        seekBar.setOnSeekBarChangeListener(new BinderFilterRequest(this, 1));
        ProgressBar progressBar2 = getBinding().seekBar;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "quranSettingsTextSize");
        PrefserStore prefserStore = AppContainer.preferences;
        if (prefserStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Maps the stored float size to slider steps as size × 100 − 1000. For example, the
        // default 14.0 gives 1400 − 1000 = 400. A stored size below 10.0 gives a negative value,
        // which ProgressBar clamps to 0.
        progressBar2.setProgress((int) (((Number) prefserStore.getValue("quran_text_size", Float.valueOf(14.0f), Float.class)).floatValue() * 100.0f - 1000.0f));
        SwitchCompat switchCompat = getBinding().switchOne;
        Intrinsics.checkNotNullExpressionValue(switchCompat, "quranSettingsShowArabic");
        PrefserStore prefserStore2 = AppContainer.preferences;
        if (prefserStore2 != null) {
            // Each switch is set from its preference, defaulting to true, before its listener is
            // attached. Restoring the saved state therefore does not fire the change handlers.
            switchCompat.setChecked(((Boolean) prefserStore2.getValue("quran_show_arabic", Boolean.TRUE, Boolean.class)).booleanValue());
            CompoundButton switchCompat2 = getBinding().switchOne;
            Intrinsics.checkNotNullExpressionValue(switchCompat2, "quranSettingsShowArabic");
            switchCompat2.setOnCheckedChangeListener(new QuranSettingsCheckedListener(this, 0));
            SwitchCompat switchCompat3 = getBinding().switchThree;
            Intrinsics.checkNotNullExpressionValue(switchCompat3, "quranSettingsShowTransliteration");
            PrefserStore prefserStore3 = AppContainer.preferences;
            if (prefserStore3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            switchCompat3.setChecked(((Boolean) prefserStore3.getValue("quran_show_transliteration", Boolean.TRUE, Boolean.class)).booleanValue());
            CompoundButton switchCompat4 = getBinding().switchThree;
            Intrinsics.checkNotNullExpressionValue(switchCompat4, "quranSettingsShowTransliteration");
            switchCompat4.setOnCheckedChangeListener(new QuranSettingsCheckedListener(this, 1));
            SwitchCompat switchCompat5 = getBinding().switchTwo;
            Intrinsics.checkNotNullExpressionValue(switchCompat5, "quranSettingsShowTranslation");
            PrefserStore prefserStore4 = AppContainer.preferences;
            if (prefserStore4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            switchCompat5.setChecked(((Boolean) prefserStore4.getValue("quran_show_translation", Boolean.TRUE, Boolean.class)).booleanValue());
            CompoundButton switchCompat6 = getBinding().switchTwo;
            Intrinsics.checkNotNullExpressionValue(switchCompat6, "quranSettingsShowTranslation");
            // The translation-language row is visible only while the translation switch is on,
            // matching the stored value at creation time.
            if (switchCompat6.isChecked()) {
                LinearLayout linearLayout2 = getBinding().rowThree;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "quranSettingsShowTranslationLanguage");
                ViewExtensions.show(linearLayout2);
            } else {
                View linearLayout3 = getBinding().rowThree;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "quranSettingsShowTranslationLanguage");
                linearLayout3.setVisibility(8);
            }
            CompoundButton switchCompat7 = getBinding().switchTwo;
            Intrinsics.checkNotNullExpressionValue(switchCompat7, "quranSettingsShowTranslation");
            // Attached last, after the row visibility above has been set from the stored value.
            switchCompat7.setOnCheckedChangeListener(new QuranSettingsCheckedListener(this, 2));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Speaker speaker = Speaker.DEFAULT;
        PrefserStore prefserStore = AppContainer.preferences;
        if (prefserStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Read on every resume rather than once in onCreate, so the reciter row shows the current
        // stored speaker whenever the screen returns to the foreground.
        String string = (String)
                prefserStore.getValue(
                        "quran_audio_speaker", "SAAD_AL_GHAMIDI",
                                String.class);
        try {
            // valueOf throws for a name that is not a Speaker constant. The empty catch then
            // leaves Speaker.DEFAULT in place.
            speaker = Speaker.valueOf(string);
        } catch (Exception unused) {
        }

        TextView textView = getBinding().titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "quranSettingsSpeakerName");
        textView.setText(QuranUtilsKt.getLocalizedName(speaker, this));
        AppCompatImageView appCompatImageView = getBinding().icon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "quranSettingsSpeakerImage");
        appCompatImageView.setImageResource(QuranUtilsKt.getImamDrawableId(speaker, this));

        // resumeSubscriptions is a late-initialised field of the base activity. If it is unset
        // here, the code throws instead of subscribing.
        CompositeDisposable compositeDisposable = resumeSubscriptions;
        if (compositeDisposable != null) {
            Disposable[] disposableArr = new Disposable[2];
            TranslationStorage appComponent = ((MuslimApp) ViewExtensions.app(this)).getQuranRepository();
            // Repository emissions are moved to the main thread so that the mapping callback can
            // touch views.
            Observable q = appComponent.repository.observeOn(AndroidSchedulers.mainThread());

            QuranSettingsActionCallback activityLambda = new QuranSettingsActionCallback(this, 2);
            ForwardingListener lambda2 = new ForwardingListener(10, activityLambda);

            // Only the map step does work, and values reaching subscribe are ignored. Errors go to
            // QuranSettingsActionCallback with index 3.
            disposableArr[0] = new ObservableMap(q, lambda2).subscribe(Functions.emptyConsumer(), new ForwardingListener(3, new QuranSettingsActionCallback(this, 3)));
            BehaviorRelay terms = ((MuslimApp) ViewExtensions.app(this)).getQuranRepository().selectionRelay;
            QuranSettingsActionCallback activityLambda2 = new QuranSettingsActionCallback(this, 0);
            ForwardingListener lambda3 = new ForwardingListener(9, activityLambda2);
            terms.getClass();
            // Selection changes from the relay are mapped on the main thread through callback
            // index 0, and errors go to index 1.
            disposableArr[1] = new ObservableMap(terms.observeOn(AndroidSchedulers.mainThread()), lambda3).subscribe(Functions.emptyConsumer(), new ForwardingListener(1, new QuranSettingsActionCallback(this, 1)));
            // Both handles join resumeSubscriptions together, so disposing that composite ends
            // both streams.
            compositeDisposable.addAll(disposableArr);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resumeSubscriptions");
        throw null;
    }
}
