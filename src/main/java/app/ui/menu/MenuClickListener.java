/*
 * Handles clicks for three menu actions, chosen by an integer code fixed at construction: 0 opens
 * the settings screen, 1 logs a rate event and starts the rate flow, and any other value logs a
 * share event and shares a formatted message. Each branch works through the owning fragment's
 * context, so clicks must only arrive while the fragment is attached, since requireContext throws
 * otherwise.
 */
package app.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylalor.expert.R;
import com.sylalor.expert.features.settings.SettingsActivity;

import app.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import helpers.AppUtils;

import com.sylalor.expert.shared.app.ShareInjection;

public final class MenuClickListener implements View.OnClickListener {

    public final MenuFragment fragment;
    public final int action;

    public MenuClickListener(MenuFragment this$0, int i) {
        this.action = i;
        this.fragment = this$0;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        MenuFragment fragment = this.fragment;
        // The default branch covers the share action, so any code other than 0 and 1 shares rather
        // than failing.
        switch (i) {
            case 0:
                int requestId = MenuFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireContext().startActivity(new Intent(fragment.requireContext(), SettingsActivity.class));
                return;
            case 1:
                int requestId2 = MenuFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.tracker.getClass();
                // The event is logged before the rate flow starts, so it is recorded even if the
                // flow then throws.
                Analytics.logEvent(null, "rate_app_click");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                AppUtils.rateApp(requireContext);
                return;
            default:
                int requestId3 = MenuFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.tracker.getClass();
                Analytics.logEvent(null, "share_app_click");
                // The share message is a format string filled with a single link argument.
                String string = fragment.requireContext().getString(R.string.share_message, new Object[]{"https://share.example/get"});
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // The share goes through the application's share manager, not the fragment's context.
                ((ShareInjection) requireContext2.getApplicationContext()).getShareManager().shareText(string, false);
                return;
        }
    }
}
