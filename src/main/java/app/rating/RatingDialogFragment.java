/*
 * Builds the rating reminder dialog from the dialog_rate layout, with its star bar tinted gold,
 * plus later, rate and never buttons. Each button gets a RatingDialogClickListener with the
 * matching action id. Those listeners and rateNow read ratingManager, which onCreate sets, so the
 * fragment must be created and attached before any click. rateNow clears the prompt flag and then
 * calls AppUtils.rateApp.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.viewbinding.ViewBindings;

import app.analytics.Analytics;
import app.listeners.ViewClickListener;
import app.ui.BaseFragment;
import helpers.AppUtils;

import com.sylalor.expert.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogFragment extends BaseFragment {
  public static final int ACTION_LATER = 0;

  public RatingManager ratingManager;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // RatingManager opens the rate_pref preferences, and requireContext throws if the fragment is
    // not yet attached.
    ratingManager = new RatingManager(requireContext());
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    final Analytics a = this.analytics();
    Analytics.logScreen("rate_reminder_screen");
    final LayoutInflater li = getLayoutInflater();
    // The layout is inflated without a parent because the dialog builder hosts the view through
    // setView.
    final View v = li.inflate(R.layout.dialog_rate, null, false);
    final AppCompatRatingBar rb = (AppCompatRatingBar) ViewBindings.findChildViewById(v, R.id.rate_stars);
    // A layout lacking rate_stars fails here with the full resource name, rather than as a null
    // dereference when tinting.
    if (rb == null) {
      final String resourceName = v.getResources().getResourceName(R.id.rate_stars);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    final LinearLayout view = (LinearLayout) v;

    final MaterialAlertDialogBuilder builder =
        new MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.rating_reminder_title)
            .setView(view)
            .setNegativeButton(R.string.rating_reminder_later, new RatingDialogClickListener(this, RatingDialogClickListener.ACTION_LATER))
            .setPositiveButton(R.string.rating_reminder_rate, new RatingDialogClickListener(this, RatingDialogClickListener.ACTION_OK))
        ;
    
    final RatingDialogClickListener listener = new RatingDialogClickListener(this, RatingDialogClickListener.ACTION_NEVER);
    builder.setNeutralButton(R.string.rating_reminder_never, listener);

    final Dialog create = builder.create();
    create.show();
    final Drawable pd = rb.getProgressDrawable();
    final int color = ContextCompat.getColor(requireContext(), R.color.gold);
    ColorFilter filter = null;
    final BlendModeCompat mode = BlendModeCompat.SRC_ATOP;
    // BlendModeColorFilter exists from API 29, and older versions use the equivalent PorterDuff
    // SRC_ATOP filter. BlendMode.valueOf maps the compat constant by name, so SRC_ATOP becomes
    // BlendMode.SRC_ATOP.
    if (Build.VERSION.SDK_INT >= 29) {
      final BlendMode blendMode = BlendMode.valueOf(mode.name());
      if (blendMode != null) {
        filter = new BlendModeColorFilter(color, blendMode);
      }
    } else {
      filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
    // SRC_ATOP paints gold only where the stars' pixels are opaque, so the star shapes keep their
    // outline.
    pd.setColorFilter(filter);
    
    view.setOnClickListener(new ViewClickListener(this, 12));
    return create;
  }

  /**
   * requireContext throws when the fragment is detached. The context is otherwise unused, and the
   * shared Analytics.INSTANCE is returned.
   */
  public Analytics analytics() {
    final Context ctx = requireContext();
    Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
    return Analytics.INSTANCE;
  }

  public final void rateNow() {
    final Analytics a = analytics();
    Analytics.logEvent(null, "rate_reminder_now_click");
    final SharedPreferences sp = ratingManager.store.prefs;
    Intrinsics.checkNotNullExpressionValue(sp, "sharedPreferences");
    // The flag is cleared before rateApp runs, so showIfNeeded never prompts again whatever
    // happens afterward.
    sp.edit().putBoolean("is_agree_show_bottom_sheet", false).apply();
    Context ctx = requireContext();
    Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
    AppUtils.rateApp(ctx);
  }
}
