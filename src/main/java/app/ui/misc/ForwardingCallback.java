package app.ui.misc;

import app.reactive.ValueSource;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import app.geo.TimesFragment;

import app.tape.FavoritesRouter;

import app.ui.binding.TimesBinding;

import com.google.android.gms.tasks.OnFailureListener;
import com.sylalor.expert.features.onboarding.OnboardingActivity;
import com.sylalor.expert.features.onboarding.OnboardingViewModel;

import fi.Condition;
import fi.Mapper;

import j1.SourceHolder;

import k3.SpeakerItem;

import nd.Checks;

import oi.SourceObservable;

import pb.CrashReporter;

import place.Place;

import rx.single.SingleCreateEmitter;

import wi.Source;

import xk.ActivityScope;

/**
 * Serves several callback interfaces through one target, which each method casts to its own type,
 * so an instance works only for the interface whose method matches the target's type.
 */
public final class ForwardingCallback implements ActivityResultCallback, SpeakerItem, OnFailureListener, Mapper, Condition
{
    public final Object target;

    public ForwardingCallback(Object target)
    {
        this.target = target;
    }

    @Override
    public void onActivityResult(final Object result)
    {
        // A null result means no place was chosen, and the view model is left unchanged.
        Place place = (Place) result;
        final OnboardingActivity activity = (OnboardingActivity) this.target;
        final FavoritesRouter companion = OnboardingActivity.Companion;
        Checks.checkParam(activity, "this$0");
        if (place != null) {
            final OnboardingViewModel locationController = activity.getViewModel();
            locationController.getClass();
            locationController.selectedPlace.onNext(place);
            CrashReporter.getInstance().log("onboarding place selected : " + place);
        }
    }

    @Override
    public Object apply(final Object value)
    {
        final Activity receiver = (Activity) value;
        final SourceHolder holder = (SourceHolder) this.target;
        final Source source = (Source) holder.source;
        source.getClass();
        return new SourceObservable(source);
    }

    @Override
    public void updateHeaderAlpha(final NestedScrollView view, final int y)
    {
        final TimesFragment fragment = (TimesFragment) this.target;
        final int n = TimesFragment.INITIAL_STATE;
        Checks.checkParam(fragment, "this$0");
        final TimesBinding binding = fragment.binding;
        Checks.checkNotNull(binding);
        final TimesBinding binding2 = fragment.binding;
        Checks.checkNotNull(binding2);
        final int height = binding2.headerBackground.getHeight();
        // Maximum header alpha; once scrolled past the header's height, the header stays at this
        // value.
        final float n2 = 0.8f;

        // Fade the header in proportionally while scrolling within its height
        if (y <= height) {
            final TimesBinding binding3 = fragment.binding;
            Checks.checkNotNull(binding3);
            // Example: header height 200 and y 50 give 0.25, so alpha is 0.8 * 0.25 = 0.2.
            final float n4 = (float) y / binding3.headerBackground.getHeight();
            final float n5 = n2;
            binding.headerBackground.setAlpha(n5 * n4);
            return;
        }
        binding.headerBackground.setAlpha(n2);
    }

    @Override
    public boolean isSameActivity(final Object value)
    {
        final ActivityScope scope = (ActivityScope) this.target;
        final Activity receiver = (Activity) value;
        scope.getClass();
        // Exact class comparison, so a subclass of the configured activity class does not match.
        return receiver.getClass() == (Class) scope.config.activityClass;
    }

    @Override
    public void onFailure(final Exception exception)
    {
        final ValueSource valueSource = (ValueSource) this.target;
        // The target must be the emitter; the failure is passed to it as an error.
        Checks.checkParam(valueSource, "$emitter");
        Checks.checkParam(exception, "it");
        ((SingleCreateEmitter) valueSource).emitError(exception);
    }
}
