/*
 * Bridges three callback interfaces to a single target object, cast to a different type in each
 * callback: an OnboardingActivity for activity results, a TimesFragment for scroll changes and a
 * SingleEmitter for task failures. An instance only works for the callback whose cast matches its
 * target. Any other callback throws ClassCastException.
 */
package app.ui.misc;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import app.geo.TimesFragment;

import app.tape.FavoritesRouter;

import app.ui.binding.TimesBinding;

import com.google.android.gms.tasks.OnFailureListener;
import com.sylalor.expert.features.onboarding.OnboardingActivity;
import com.sylalor.expert.features.onboarding.OnboardingViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

import place.Place;

public final class ForwardingCallback implements ActivityResultCallback, NestedScrollView.OnScrollChangeListener, OnFailureListener
{
    public final Object target;

    public ForwardingCallback(Object target)
    {
        this.target = target;
    }

    @Override
    public void onActivityResult(final Object result)
    {
        Place place = (Place) result;
        final OnboardingActivity activity = (OnboardingActivity) this.target;
        final FavoritesRouter companion = OnboardingActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null result is ignored. Otherwise the place is pushed to the view model's
        // selectedPlace and logged to Crashlytics.
        if (place != null) {
            final OnboardingViewModel locationController = activity.getViewModel();
            locationController.getClass();
            locationController.selectedPlace.onNext(place);
            FirebaseCrashlytics.getInstance().log("onboarding place selected : " + place);
        }
    }

    @Override
    public void onScrollChange(final NestedScrollView view, final int x, final int y, final int oldX, final int oldY)
    {
        final TimesFragment fragment = (TimesFragment) this.target;
        final int n = TimesFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final TimesBinding binding = fragment.getBinding();
        // The binding must exist for the whole callback; checkNotNull throws if getBinding returns
        // null.
        Intrinsics.checkNotNull(binding);
        final TimesBinding binding2 = fragment.getBinding();
        Intrinsics.checkNotNull(binding2);
        // Alpha rises linearly to 0.8 across the status bar's height, then stays at 0.8. Example:
        // height 200 and y 50 give 50 / 200 × 0.8 = 0.2.
        final int height = binding2.timesStatusBar.getHeight();
        final float n2 = 0.8f;

        // Fade the header in proportionally while scrolling within its height
        if (y <= height) {
            final TimesBinding binding3 = fragment.getBinding();
            Intrinsics.checkNotNull(binding3);
            final float n4 = (float) y / binding3.timesStatusBar.getHeight();
            final float n5 = n2;
            binding.timesStatusBar.setAlpha(n5 * n4);
            return;
        }
        binding.timesStatusBar.setAlpha(n2);
    }

    @Override
    public void onFailure(final Exception exception)
    {
        final SingleEmitter valueSource = (SingleEmitter) this.target;
        Intrinsics.checkNotNullParameter(valueSource, "$emitter");
        Intrinsics.checkNotNullParameter(exception, "it");
        // Forwards the failure into the Single, which ends it with that exception.
        valueSource.onError(exception);
    }
}
