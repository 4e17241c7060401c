package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

/**
 * Gives the rating dialog's click handlers one shared preferences store.
 */
public final class RatingManager {
  public static boolean shown = false;

  public static int minLaunches = 3;

  public static int daysBetween = 5;

  public static int maxPrompts = 2;

  public final RatingPreferences store;

  public RatingManager(@NonNull Context context) {
    this.store = new RatingPreferences(context);
  }

  /**
   * Counts this launch and shows the rating dialog once the app has been launched minLaunches
   * times, at least daysBetween days after the last "later", fewer than maxPrompts times so far,
   * and never after "rate" or "never" (is_agree_show_bottom_sheet false). At most once per process.
   */
  public static void showIfNeeded(@NonNull FragmentActivity activity) {
    final SharedPreferences prefs = new RatingManager(activity).store.prefs;
    final int launches = prefs.getInt("launch_times", 0) + 1;
    prefs.edit().putInt("launch_times", launches).apply();
    if (shown || !prefs.getBoolean("is_agree_show_bottom_sheet", true) || launches < minLaunches) {
      return;
    }
    final long sinceLater = System.currentTimeMillis() - prefs.getLong("remind_interval", 0L);
    final int prompts = prefs.getInt("prompt_times", 0);
    if (sinceLater < TimeUnit.DAYS.toMillis(daysBetween) || prompts >= maxPrompts) {
      return;
    }
    shown = true;
    prefs.edit().putInt("prompt_times", prompts + 1).apply();
    new RatingDialogFragment().show(activity.getSupportFragmentManager(), "rating");
  }
}
