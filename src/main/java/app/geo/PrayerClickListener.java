/*
 * Handles taps on a prayer row in two modes, chosen by which constructor was used. Built with
 * (prayer, view), a tap cycles the prayer's notification mode, records it as a user property,
 * stores it in preferences and redraws the row's icon. Built with (view, prayer), a tap opens
 * AdhansPreferencesActivity for that prayer. Both modes read app-wide singletons or the view's
 * context at click time, not at construction.
 */
package app.geo;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import app.alarm.sound.AlarmType;
import app.prayer.util.AppHelpers;
import app.storage.PrefserStore;
import app.tape.FavoritesRouter;
import app.widget.AppContainer;

import com.sylalor.expert.feature.prayeralarm.AdhansPreferencesActivity;
import com.sylalor.expert.features.times.TimesDayPrayerView;
import com.sylalor.expert.prayer.data.Prayer;

import app.analytics.Analytics;
import app.analytics.UserPropertiesManager;

import kotlin.jvm.internal.Intrinsics;

public final class PrayerClickListener implements View.OnClickListener
{
    public final Prayer prayer;
    public final TimesDayPrayerView view;
    /**
     * The (prayer, view) constructor sets 0 and the (view, prayer) constructor sets 1. The switch
     * sends every non-zero value to the settings screen.
     */
    public final int kind;

    public PrayerClickListener(final Prayer prayer, final TimesDayPrayerView view)
    {
        this.kind = 0;
        this.prayer = prayer;
        this.view = view;
    }

    /**
     * Same fields as the other constructor with the arguments swapped. The parameter order alone
     * is what selects kind 1.
     */
    public PrayerClickListener(final TimesDayPrayerView view, final Prayer prayer) {
        this.kind = 1;
        this.view = view;
        this.prayer = prayer;
    }

    @Override
    public void onClick(final View view)
    {
        switch (this.kind)
        {
            default: {
                final int viewType = TimesDayPrayerView.DEFAULT_VALUE;
                final TimesDayPrayerView timesDayPrayerView = (TimesDayPrayerView) this.view;
                Intrinsics.checkNotNullParameter(timesDayPrayerView, "this$0");
                final Prayer prayer = (Prayer) this.prayer;
                Intrinsics.checkNotNullParameter(prayer, "$prayer");
                final Context context = timesDayPrayerView.getContext();
                final Context context2 = timesDayPrayerView.getContext();
                Intrinsics.checkNotNull(context2, "getContext(...)");
                final Intent intent = new Intent(context2, (Class) AdhansPreferencesActivity.class);
                // The cast requires Prayer to be Parcelable. The prayer travels in the intent
                // under the key EXTRA_PRAYER.
                intent.putExtra("EXTRA_PRAYER", (Parcelable) prayer);
                context.startActivity(intent);
                break;
            }
            case 0: {
                final Prayer prayer2 = (Prayer) this.prayer;
                final TimesDayPrayerView timesDayPrayerView2 = (TimesDayPrayerView) this.view;
                final int viewType = TimesDayPrayerView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(prayer2, "$prayer");
                Intrinsics.checkNotNullParameter(timesDayPrayerView2, "this$0");

                FavoritesRouter.getTracker();
                Analytics.logEvent(null, "times_notifications_mode_click");

                final String notificationTypeKey = AppHelpers.getNotificationTypeKey(prayer2);
                // The next mode is chosen from the current mode's enum ordinal, so reordering
                // AlarmType's constants changes the cycle. Ordinal 0 becomes SILENT, 1 becomes
                // ALARM, 2 becomes NONE, and any other ordinal throws
                // NoWhenBranchMatchedException.
                final int n = AppHelpers.getAlarmType(prayer2).ordinal();
                AlarmType alarmType;

                // Cycle to the next notification mode
                if (n != 0) {
                    if (n != 1) {
                        if (n != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        alarmType = AlarmType.NONE;
                    } else {
                        alarmType = AlarmType.ALARM;
                    }
                } else {
                    alarmType = AlarmType.SILENT;
                }

                final String prayerTypeKey = AppHelpers.getPrayerTypeKey(prayer2);
                // The user property is written before the preference. If preferences is unset, the
                // property has already changed while the stored mode and the icon stay as they
                // were.
                final UserPropertiesManager userPropertiesManager = AppContainer.userPropertiesManager;
                // A null userPropertiesManager throws before anything is written.
                if (userPropertiesManager != null) {
                    userPropertiesManager.setProperty(prayerTypeKey, alarmType.name());

                    final PrefserStore prefserStore = AppContainer.preferences;
                    if (prefserStore != null) {
                        prefserStore.putValue(alarmType, notificationTypeKey);
                        // Runs only after both writes succeed. The return means the throw below is
                        // reached only when preferences is missing.
                        timesDayPrayerView2.updateNotificationIcon(prayer2);
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("userPropertiesManager");
                throw null;
            }
        }
    }
}
