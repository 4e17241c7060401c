/*
 * Binds a TimesDayView holding six day-prayer rows, looked up in the order asr, chorouq, dohr,
 * fajr, icha, maghreb. Each row is bound through TimesCardBinding.bindDayPrayer as soon as it is
 * found, so a row that lacks one of its own children throws there with that child's ID before
 * later rows are searched. The six resulting TimesCardBinding objects are kept in Object fields,
 * and the TimesDayView root is kept in rootView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylalor.expert.R;
import com.sylalor.expert.features.times.TimesDayView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TimesDayBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    /**
     * Declared as Object, but bind stores a TimesCardBinding with variant 1 here; callers cast it
     * to reach the row's views.
     */
    @NonNull
    public final Object timesDayPrayerAsr;

    @NonNull
    public final Object timesDayPrayerChorouq;

    @NonNull
    public final Object timesDayPrayerDohr;

    @NonNull
    public final Object timesDayPrayerFajr;

    @NonNull
    public final Object timesDayPrayerIcha;

    @NonNull
    public final Object timesDayPrayerMaghreb;

    /**
     * Accepts any objects; only bind guarantees they are TimesCardBinding instances.
     */
    public TimesDayBinding(@NonNull ViewGroup rootView,
            @NonNull Object timesDayPrayerAsr,
            @NonNull Object timesDayPrayerChorouq,
            @NonNull Object timesDayPrayerDohr,
            @NonNull Object timesDayPrayerFajr,
            @NonNull Object timesDayPrayerIcha,
            @NonNull Object timesDayPrayerMaghreb) {
        this.rootView = rootView;
        this.timesDayPrayerAsr = timesDayPrayerAsr;
        this.timesDayPrayerChorouq = timesDayPrayerChorouq;
        this.timesDayPrayerDohr = timesDayPrayerDohr;
        this.timesDayPrayerFajr = timesDayPrayerFajr;
        this.timesDayPrayerIcha = timesDayPrayerIcha;
        this.timesDayPrayerMaghreb = timesDayPrayerMaghreb;
    }

    @NonNull
    public static TimesDayBinding bind(@NonNull View view) {
        // i tracks the row ID being searched, so a missing row is reported by its own ID; for
        // example, it names times_day_prayer_dohr when asr and chorouq were found but dohr was
        // not.
        int i;
        View maghrebBinding;
        i = R.id.times_day_prayer_asr;
        View asrBinding = ViewBindings.findChildViewById(view, i);
        if (asrBinding != null) {
            // Binding the row here, before the next lookup, means an incomplete asr row fails the
            // whole bind even if every later row is complete.
            TimesCardBinding timesDayPrayerAsr = TimesCardBinding.bindDayPrayer(asrBinding);
            i = R.id.times_day_prayer_chorouq;
            View chorouqBinding = ViewBindings.findChildViewById(view, i);
            if (chorouqBinding != null) {
                TimesCardBinding timesDayPrayerChorouq = TimesCardBinding.bindDayPrayer(chorouqBinding);
                i = R.id.times_day_prayer_dohr;
                View dohrBinding = ViewBindings.findChildViewById(view, i);
                if (dohrBinding != null) {
                    TimesCardBinding timesDayPrayerDohr = TimesCardBinding.bindDayPrayer(dohrBinding);
                    i = R.id.times_day_prayer_fajr;
                    View fajrBinding = ViewBindings.findChildViewById(view, i);
                    if (fajrBinding != null) {
                        TimesCardBinding timesDayPrayerFajr = TimesCardBinding.bindDayPrayer(fajrBinding);
                        i = R.id.times_day_prayer_icha;
                        View ichaBinding = ViewBindings.findChildViewById(view, i);
                        if (ichaBinding != null) {
                            TimesCardBinding timesDayPrayerIcha = TimesCardBinding.bindDayPrayer(ichaBinding);
                            i = R.id.times_day_prayer_maghreb;
                            maghrebBinding = ViewBindings.findChildViewById(view, i);
                            if (maghrebBinding != null) {
                                 TimesCardBinding timesDayPrayerMaghreb = TimesCardBinding.bindDayPrayer(maghrebBinding);

                                // The root must be a TimesDayView; otherwise this cast throws
                                // ClassCastException after all six rows have already been bound.
                                return new TimesDayBinding( (TimesDayView) view,
                                        timesDayPrayerAsr, timesDayPrayerChorouq, timesDayPrayerDohr, timesDayPrayerFajr, timesDayPrayerIcha, timesDayPrayerMaghreb);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a row view itself is missing; an incomplete row throws earlier, inside
        // bindDayPrayer.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
