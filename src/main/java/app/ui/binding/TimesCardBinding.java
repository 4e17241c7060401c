/*
 * Binds one of several card layouts into the same four slots (a name text, a notification-type
 * view, a time view and a remaining-time view), plus an int variant that records which layout
 * filled them. Three static bind methods look up four child IDs in order on a day-prayer,
 * aya-of-day or dua-of-day view, stop at the first missing one and throw an exception naming it.
 * The constructors cover the other layouts, including a premium card that fills all four slots
 * from two views. Slots are typed loosely where layouts differ, so a caller needs variant to know
 * which widget a slot holds.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.sylalor.expert.R;
import com.sylalor.expert.features.times.TimesAyaOfDay;
import com.sylalor.expert.features.times.TimesDayPrayerView;
import com.sylalor.expert.features.times.TimesDuaOfDay;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TimesCardBinding implements ViewBinding {
    // Which of the merged layouts this binding holds.
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final TextView prayerName;

    @NonNull
    public final View prayerNotificationType;

    @NonNull
    public final View prayerTime;

    @NonNull
    public final View prayerTimeRemaining;

    /**
     * Overload with loose View slots. Java picks it for bindAyaOfDay, because the other overload
     * would need a TextView where that call passes the icon, so an aya card maps icon to
     * prayerNotificationType, sura to prayerName, text to prayerTime and title to
     * prayerTimeRemaining.
     */
    public TimesCardBinding(@NonNull ViewGroup rootView, @NonNull View prayerNotificationType,
            @NonNull TextView prayerName, @NonNull View prayerTime,
            @NonNull View prayerTimeRemaining, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.prayerNotificationType = prayerNotificationType;
        this.prayerName = prayerName;
        this.prayerTime = prayerTime;
        this.prayerTimeRemaining = prayerTimeRemaining;
    }

    /**
     * Overload with typed slots, chosen by bindDayPrayer and bindDuaOfDay. For the dua card it
     * maps category to prayerName, icon to prayerNotificationType, text to prayerTime and title to
     * prayerTimeRemaining.
     */
    public TimesCardBinding(@NonNull ViewGroup rootView,
            @NonNull TextView prayerName, @NonNull ImageView prayerNotificationType,
            @NonNull TextView prayerTime, @NonNull TextView prayerTimeRemaining, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.prayerName = prayerName;
        this.prayerNotificationType = prayerNotificationType;
        this.prayerTime = prayerTime;
        this.prayerTimeRemaining = prayerTimeRemaining;
    }

    @NonNull
    public static TimesCardBinding bindDayPrayer(@NonNull View view) {
        // i holds the ID of the lookup in progress, so the exception after the nested checks names
        // the first missing child; for example, it names times_prayer_time when the name and the
        // notification icon were found but the time text was not.
        int i;
        TextView prayerName;
        i = R.id.times_prayer_name;
        prayerName = (TextView) ViewBindings.findChildViewById(view, i);
        if (prayerName != null) {
            i = R.id.times_prayer_notification_type;
            ImageView prayerNotificationType = (ImageView) ViewBindings.findChildViewById(view, i);
            if (prayerNotificationType != null) {
                i = R.id.times_prayer_time;
                TextView prayerTime = (TextView) ViewBindings.findChildViewById(view, i);
                if (prayerTime != null) {
                    i = R.id.times_prayer_time_remaining;
                    TextView prayerTimeRemaining = (TextView) ViewBindings.findChildViewById(view, i);
                    if (prayerTimeRemaining != null) {
                        // Variant 1 marks a day-prayer row; this throws ClassCastException if the
                        // view is not a TimesDayPrayerView.
                        return new TimesCardBinding( (TimesDayPrayerView) view,
                                prayerName, prayerNotificationType, prayerTime, prayerTimeRemaining, 1);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static TimesCardBinding bindAyaOfDay(@NonNull View view) {
        int i;
        TextView ayaOfDaySura;
        i = R.id.aya_of_day_icon;
        AppCompatImageView ayaOfDayIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
        if (ayaOfDayIcon != null) {
            i = R.id.aya_of_day_sura;
            ayaOfDaySura = (TextView) ViewBindings.findChildViewById(view, i);
            if (ayaOfDaySura != null) {
                i = R.id.aya_of_day_text;
                TextView ayaOfDayText = (TextView) ViewBindings.findChildViewById(view, i);
                if (ayaOfDayText != null) {
                    i = R.id.aya_of_day_title;
                    TextView ayaOfDayTitle = (TextView) ViewBindings.findChildViewById(view, i);
                    if (ayaOfDayTitle != null) {
                        // Variant 0 marks an aya-of-day card, and the root must be a
                        // TimesAyaOfDay.
                        return new TimesCardBinding( (TimesAyaOfDay) view,
                                ayaOfDayIcon, ayaOfDaySura, ayaOfDayText, ayaOfDayTitle, 0);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static TimesCardBinding bindDuaOfDay(@NonNull View view) {
        int i;
        TextView duaOfDayCategory;
        i = R.id.dua_of_day_category;
        duaOfDayCategory = (TextView) ViewBindings.findChildViewById(view, i);
        if (duaOfDayCategory != null) {
            i = R.id.dua_of_day_icon;
            AppCompatImageView duaOfDayIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (duaOfDayIcon != null) {
                i = R.id.dua_of_day_text;
                TextView duaOfDayText = (TextView) ViewBindings.findChildViewById(view, i);
                if (duaOfDayText != null) {
                    i = R.id.dua_of_day_title;
                    TextView duaOfDayTitle = (TextView) ViewBindings.findChildViewById(view, i);
                    if (duaOfDayTitle != null) {
                        // Variant 2 marks a dua-of-day card, and the root must be a TimesDuaOfDay.
                        return new TimesCardBinding( (TimesDuaOfDay) view,
                                duaOfDayCategory, duaOfDayIcon, duaOfDayText, duaOfDayTitle, 2);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Sets variant 4 itself and takes a ContentLoadingProgressBar as the remaining-time slot, so
     * for this layout prayerTimeRemaining is a progress bar, not text.
     */
    public TimesCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView prayerName,
            @NonNull TextView prayerTime, @NonNull ContentLoadingProgressBar prayerTimeRemaining,
            @NonNull AppCompatImageView prayerNotificationType) {
        variant = 4;
        this.rootView = rootView;
        this.prayerName = prayerName;
        this.prayerTime = prayerTime;
        this.prayerTimeRemaining = prayerTimeRemaining;
        this.prayerNotificationType = prayerNotificationType;
    }

    /**
     * The "become premium" card: its badge and title (prayerTime and prayerTimeRemaining hold them
     * too).
     */
    public TimesCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
            @NonNull TextView title, int variant) {
        // Each of the two views fills two slots, so changing the badge through
        // prayerNotificationType or through prayerTime changes the same view.
        this.variant = variant;
        this.rootView = rootView;
        this.prayerNotificationType = badge;
        this.prayerName = title;
        this.prayerTime = badge;
        this.prayerTimeRemaining = title;
    }

    /**
     * Returns the root as ViewGroup, the common type of every root these constructors accept.
     */
    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
