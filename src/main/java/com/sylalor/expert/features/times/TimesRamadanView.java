/*
 * A card that shows one of two states for the Ramadan panel: a countdown of days before Ramadan,
 * or the fasting window (Fajr to Maghreb) for today or tomorrow at a Place. onFinishInflate
 * resolves the children into m_binding, and both display methods rely on it. setCountdown and
 * updateFastingTimes toggle the fasting group and the countdown layout in opposite directions, so
 * only one state is visible. updateFastingTimes also needs setPlace to have been called first,
 * because getPlace throws when no place is set. Prayer times come from the injected
 * PrayerCalculator, used as a PrayerTimesProvider.
 */
package com.sylalor.expert.features.times;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import place.Place;

import com.sylalor.expert.R;
import com.sylalor.expert.prayer.data.Prayer;

import prayer.calc.PrayerTimes;

import java.time.format.DateTimeFormatter;

import app.ui.binding.TimesRamadanBinding;

import app.prayer.times.PrayerTimesProvider;

import app.adhan.PrayerCalculator;

import app.extensions.Extensions;
import kotlin.jvm.internal.Intrinsics;

import u8.DateFormats;

import androidx.viewbinding.ViewBindings;

import vj.AppInjector;

import ma.ViewClickListener;

public final class TimesRamadanView extends CardView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null until onFinishInflate completes; setCountdown and updateFastingTimes dereference it
     * without checking.
     */
    public TimesRamadanBinding m_binding;

    /**
     * Formats the Fajr and Maghreb instants into the two hour labels.
     */
    public final DateTimeFormatter m_formatter;

    /**
     * Written by setPlace and read through getPlace, which throws instead of returning null while
     * it is unset.
     */
    public Place m_place;

    public TimesRamadanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_formatter = DateFormats.localizedTime(getContext());
        // The whole card gets its click listener at construction, before the binding exists.
        this.setOnClickListener(new ViewClickListener(this, 18));
    }

    /**
     * Looks the calculator up through AppInjector on every call rather than caching it. Callers
     * cast the result to PrayerTimesProvider, so the injected instance must implement that type or
     * the cast throws ClassCastException.
     */
    private final PrayerCalculator getPrayerTimesProvider() {
        return AppInjector.from(getContext()).getPrayerCalculator();
    }

    /**
     * Switches the card to the fasting state and fills it for one day. forToday picks both the
     * computation (today's or tomorrow's times) and the title word, so the label always matches
     * the day shown. Requires the binding and the place to be set.
     */
    public final void updateFastingTimes(boolean forToday) {
        Group fastingTimes = m_binding.fastingTimes;
        // Fails fast, naming the binding field, if the group is null.
        Intrinsics.checkNotNullExpressionValue(fastingTimes, "timesRamadanFastingTimes");
        Extensions.show(fastingTimes);

        // Hide the countdown
        LinearLayout countdown = m_binding.countdownLayout;
        Intrinsics.checkNotNullExpressionValue(countdown, "timesRamadanCountdown");
        // The countdown is hidden with GONE, so it also stops taking up layout space while the
        // fasting times are shown.
        countdown.setVisibility(GONE);

        // Compute times for the requested day at the displayed place
        final PrayerTimes times = forToday
                ? ((PrayerTimesProvider) getPrayerTimesProvider()).computeTodayTimes(getPlace().getLatLng(), getPlace().getTimezoneId())
                : ((PrayerTimesProvider) getPrayerTimesProvider()).computeTomorrowTimes(getPlace().getLatLng(), getPlace().getTimezoneId());
        // Example: forToday false computes tomorrow's times and uses times_tabs_tomorrow, so the
        // title is filled with the word for tomorrow.
        final String dayText = forToday
                ? getContext().getString(R.string.times_tabs_today)
                : getContext().getString(R.string.times_tabs_tomorrow);
        Intrinsics.checkNotNull(dayText);

        // Update title
        final String title = getContext().getString(R.string.times_ramadan_fasting_times_title, dayText);
        m_binding.fastingTimesTitle.setText(title);

        // The morning label gets the Fajr time and the night label gets the Maghreb time, both
        // from the same PrayerTimes result.
        m_binding.fastingTimesMorningHour.setText(m_formatter.format(times.getPrayerTime(Prayer.FAJR)));
        m_binding.fastingTimesNightHour.setText(m_formatter.format(times.getPrayerTime(Prayer.MAGHREB)));
    }

    /**
     * Returns the stored place. If none was set, Intrinsics throws an uninitialized-property
     * exception, so the trailing return is not reached.
     */
    public final Place getPlace() {
        Place place = m_place;
        if (place != null) {
            return place;
        }
        Intrinsics.throwUninitializedPropertyAccessException("place");
        return null;
    }

    @Override
    public final void onFinishInflate() {
        // Makes fourteen lookups in a fixed order. Nine results are kept in the binding; the
        // guideline, the Ramadan label, the morning and night labels and the galaxy image are only
        // checked for presence.
        super.onFinishInflate();
        // Each lookup records its id first so a missing view can be reported by name
        int missingId = R.id.ramadan_center;
        if ((Guideline) ViewBindings.findChildViewById(this, R.id.ramadan_center) != null) {
            missingId = R.id.times_ramadan_countdown;
            LinearLayout countdownLayout = (LinearLayout) ViewBindings.findChildViewById(this, R.id.times_ramadan_countdown);
            if (countdownLayout != null) {
                missingId = R.id.times_ramadan_countdown_days;
                AppCompatTextView countdownDays = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.times_ramadan_countdown_days);
                if (countdownDays != null) {
                    missingId = R.id.times_ramadan_countdown_divider;
                    View countdownDivider = ViewBindings.findChildViewById(this, R.id.times_ramadan_countdown_divider);
                    if (countdownDivider != null) {
                        missingId = R.id.times_ramadan_countdown_ramadan;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(this, R.id.times_ramadan_countdown_ramadan) != null) {
                            missingId = R.id.times_ramadan_countdown_until;
                            AppCompatTextView countdownUntil = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.times_ramadan_countdown_until);
                            if (countdownUntil != null) {
                                missingId = R.id.times_ramadan_fasting_times;
                                Group fastingTimes = (Group) ViewBindings.findChildViewById(this, R.id.times_ramadan_fasting_times);
                                if (fastingTimes != null) {
                                    missingId = R.id.times_ramadan_fasting_times_divider;
                                    View fastingTimesDivider = ViewBindings.findChildViewById(this, R.id.times_ramadan_fasting_times_divider);
                                    if (fastingTimesDivider != null) {
                                        missingId = R.id.times_ramadan_fasting_times_morning;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(this, R.id.times_ramadan_fasting_times_morning)
                                                != null) {
                                            missingId = R.id.times_ramadan_fasting_times_morning_hour;
                                            AppCompatTextView morningHour = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.times_ramadan_fasting_times_morning_hour);
                                            if (morningHour != null) {
                                                missingId = R.id.times_ramadan_fasting_times_night;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(this, R.id.times_ramadan_fasting_times_night) != null) {
                                                    missingId = R.id.times_ramadan_fasting_times_night_hour;
                                                    AppCompatTextView nightHour = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.times_ramadan_fasting_times_night_hour);
                                                    if (nightHour != null) {
                                                        missingId = R.id.times_ramadan_fasting_times_title;
                                                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.times_ramadan_fasting_times_title);
                                                        if (title != null) {
                                                            missingId = R.id.times_ramadan_galaxy;
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(this, R.id.times_ramadan_galaxy) != null) {
                                                                // The binding is built only after all fourteen
                                                                // lookups succeed, so a partly inflated layout never
                                                                // yields a binding.
                                                                m_binding = new TimesRamadanBinding(countdownLayout, countdownDays,
                                                                        countdownDivider, countdownUntil, fastingTimes, fastingTimesDivider,
                                                                        morningHour, nightHour, title);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first child whose lookup returned null, because each check sets it
        // before searching and later lookups are skipped.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The reverse of updateFastingTimes: it hides the fasting group and shows the countdown. The
     * number text and the plural phrase come from the same days value; for example, 1 shows "1"
     * with the quantity text chosen for one, while 5 shows "5" with the form the current locale's
     * plural rules select for five.
     */
    public final void setCountdown(int days) {
        Group fastingTimes = m_binding.fastingTimes;
        Intrinsics.checkNotNullExpressionValue(fastingTimes, "timesRamadanFastingTimes");
        Extensions.hide(fastingTimes);

        // Remaining days before Ramadan
        final LinearLayout countdown = m_binding.countdownLayout;
        Intrinsics.checkNotNullExpressionValue(countdown, "timesRamadanCountdown");
        Extensions.show(countdown);

        final AppCompatTextView days_left = m_binding.countdownDays;
        days_left.setText(String.valueOf(days));
        final AppCompatTextView days_until = m_binding.countdownUntil;
        CharSequence text = getResources().getQuantityText(R.plurals.times_ramadan_countdown_until, days);
        days_until.setText(text);
    }

    /**
     * Rejects null through checkNotNullParameter. It must run before updateFastingTimes, which
     * reads the place through getPlace.
     */
    public final void setPlace(Place place) {
        Intrinsics.checkNotNullParameter(place, "<set-?>");
        m_place = place;
    }
}
