package app.rating;

import android.content.Context;

import androidx.annotation.NonNull;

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
}
