package app.geo;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.adhan.NotificationPermissionRequester;
import app.reactive.Observable2;
import app.screens.ErrorHandlerFunction;
import app.tape.ActivityLogTag;

import com.sylalor.expert.feature.premium.PremiumActivity;

import de.Analytics;

import kotlin.jvm.internal.Intrinsics;

import oi.MapObservable;

import th.TranslationAdapter;

import tb.RxUtils;

import vj.AppInjector;

/**
 * kind 0 logs the premium click and opens the premium screen. Any other kind requests notification
 * permission and routes the result back to the fragment.
 */
public final class PremiumClickListener implements View.OnClickListener
{
    public final TimesFragment fragment;
    public final int kind;

    public PremiumClickListener(final TimesFragment fragment, final int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void onClick(final View view)
    {
        final int timesFragment = this.kind;

        switch (timesFragment) {
            default: {
                final int state = TimesFragment.INITIAL_STATE;
                final TimesFragment timesFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(timesFragment3, "this$0");
                // requireContext and requireActivity throw if the fragment is not attached, so
                // clicks must arrive while it is attached.
                Context context = timesFragment3.requireContext();
                Intrinsics.checkNotNull(context, "requireContext(...)");
                final NotificationPermissionRequester requester =
                        (NotificationPermissionRequester) AppInjector.get(context).notificationPermissionRequester.getValue();

                final FragmentActivity requireActivity = timesFragment3.requireActivity();
                Intrinsics.checkNotNull(requireActivity, "requireActivity(...)");
                requester.getClass();

                // The permission result is mapped through ActionConsumer kind 8, which hands it to
                // a NestedRecord built around this fragment.
                final Observable2 observable2 = requester.requestPermission(new TranslationAdapter(timesFragment3), requireActivity);
                final NestedRecord timesFragment2 = new NestedRecord(timesFragment3, 0);
                final ActionConsumer c1 = new ActionConsumer(8, timesFragment2);
                final MapObservable mapObservable = new MapObservable(observable2, c1);

                // Errors from the permission flow go to the generic error handler.
                RxUtils.subscribeBy(mapObservable, ErrorHandlerFunction.GENERIC_ERROR, null, 6);
                break;
            }
            case 0: {
                final int timesFragment4 = TimesFragment.INITIAL_STATE;
                final TimesFragment itk = this.fragment;
                Intrinsics.checkNotNullParameter(itk, "this$0");
                itk.premiumAnalyticsTracker.getClass();
                // The click is logged before the premium activity starts, so the event is recorded
                // even if starting fails.
                Analytics.logEvent(null, "premium_times_click");
                final ActivityLogTag companion = PremiumActivity.Companion;
                final Context requireContext = itk.requireContext();
                Intrinsics.checkNotNull(requireContext, "requireContext(...)");
                itk.startActivity(companion.createIntent(requireContext), null);
                break;
            }
        }
    }
}
