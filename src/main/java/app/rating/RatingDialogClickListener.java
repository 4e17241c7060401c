/*
 * Handles the rating dialog's buttons, choosing the action by the id passed at construction. Later
 * stores the click time as remind_interval, OK hands off to the fragment's rateNow, and every
 * other id acts as never by clearing is_agree_show_bottom_sheet. Each path logs an analytics event
 * and writes the fragment's rating preferences, which RatingManager.showIfNeeded reads on later
 * launches.
 */
package app.rating;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Date;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {
  public final RatingDialogFragment owner;

  public RatingDialogClickListener(RatingDialogFragment owner, int id) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public final void onClick(@NonNull final DialogInterface dialog, int which) {
    final int id = this.id;
    final RatingDialogFragment owner = this.owner;
    // ACTION_NEVER and any unexpected id both land in the default branch.
    switch (id) {
      case ACTION_LATER:
        {
          onLater(owner, dialog, which);
          break;
        }
      case ACTION_OK:
        {
          Intrinsics.checkNotNullParameter(owner, "this$0");
          owner.rateNow();
          break;
        }
      default:
        {
          onNever(owner, dialog, which);
          break;
        }
    }
  }

  public final int id;
  static final int ACTION_LATER = 0;
  static final int ACTION_OK = 1;
  static final int ACTION_NEVER = 2;

  void onLater(final RatingDialogFragment rdf, DialogInterface p1, int p2) {
    Intrinsics.checkNotNullParameter(rdf, "this$0");
    final Analytics a = rdf.analytics();
    Analytics.logEvent(null, "rate_reminder_later_click");
    final SharedPreferences sp = rdf.ratingManager.store.prefs;
    Intrinsics.checkNotNullExpressionValue(sp, "sharedPreferences");
    // This is epoch milliseconds, and showIfNeeded waits until daysBetween days (five by default)
    // have passed since this stamp.
    final long time = new Date().getTime();
    sp.edit().putLong("remind_interval", time).apply();
  }

  void onNever(final RatingDialogFragment rdf, DialogInterface p1, int p2) {
    Intrinsics.checkNotNullParameter(rdf, "this$0");
    final Analytics a = rdf.analytics();
    Analytics.logEvent(null, "rate_reminder_never_click");
    final SharedPreferences sp = rdf.ratingManager.store.prefs;
    Intrinsics.checkNotNullExpressionValue(sp, "sharedPreferences");
    // With the flag false, showIfNeeded returns early on every later launch.
    sp.edit().putBoolean("is_agree_show_bottom_sheet", false).apply();
  }
}
