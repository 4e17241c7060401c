/*
 * Opens the private rate_pref SharedPreferences file, which holds the rating prompt's launch
 * counts, timestamps and flags.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class RatingPreferences {
  public final SharedPreferences prefs;

  public RatingPreferences(@NonNull Context context) {
    this.prefs = context.getSharedPreferences("rate_pref", Context.MODE_PRIVATE);
  }
}
