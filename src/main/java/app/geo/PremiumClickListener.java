/*
 * Click handler for two buttons on TimesFragment, chosen by kind. Kind 0 logs premium_times_click
 * and opens the premium screen. Any other kind asks for notification permission and passes each
 * result to a handler bound to the fragment. Both paths call requireContext, so they throw
 * IllegalStateException if the fragment is no longer attached when clicked.
 */
package app.geo;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.adhan.NotificationPermissionRequester;
import io.reactivex.rxjava3.core.Observable;
import app.screens.ErrorHandlerFunction;

import com.sylalor.expert.feature.premium.PremiumActivity;

import app.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import com.tbruyelle.rxpermissions3.RxPermissions;

import vj.AppInjector;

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
                Context context = timesFragment3.requireContext();
                Intrinsics.checkNotNull(context, "requireContext(...)");
                final NotificationPermissionRequester requester =
                        (NotificationPermissionRequester) AppInjector.from(context).getNotificationPermissionRequester().getValue();

                final FragmentActivity requireActivity = timesFragment3.requireActivity();
                Intrinsics.checkNotNull(requireActivity, "requireActivity(...)");
                requester.getClass();

                // A new RxPermissions is created from the fragment on every click, and the hosting
                // activity is passed alongside it.
                final Observable observable2 = requester.requestPermission(new RxPermissions(timesFragment3), requireActivity);
                final NestedRecord timesFragment2 = new NestedRecord(timesFragment3, 0);
                // Kind 8 makes every branch forward to the NestedRecord, so each permission result
                // reaches it through doOnNext before the subscriber sees it.
                final ActionConsumer c1 = new ActionConsumer(8, timesFragment2);
                final Observable mapObservable = observable2.doOnNext(c1);

                // The success handler is empty because the work happens in doOnNext. Errors go to
                // the shared GENERIC_ERROR handler, so a failed request is not left as an
                // unhandled RxJava error.
                mapObservable.subscribe(value -> { }, error -> ErrorHandlerFunction.GENERIC_ERROR.invoke(error));
                break;
            }
            case 0: {
                final int timesFragment4 = TimesFragment.INITIAL_STATE;
                final TimesFragment itk = this.fragment;
                Intrinsics.checkNotNullParameter(itk, "this$0");
                itk.tracker.getClass();
                Analytics.logEvent(null, "premium_times_click");
                final PremiumActivity.Companion companion = PremiumActivity.Companion;
                final Context requireContext = itk.requireContext();
                Intrinsics.checkNotNull(requireContext, "requireContext(...)");
                // The intent comes from PremiumActivity's companion factory, built with the
                // fragment's context.
                itk.startActivity(companion.newIntent(requireContext), null);
                break;
            }
        }
    }
}
