/*
 * Holds the Ramadan card's countdown views (days, divider, until text) and fasting-time views
 * (title, morning and night hours, divider), for the code that updates the card. It is not a
 * ViewBinding and exposes no root view; every view arrives through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

/**
 * The views of the Times tab's Ramadan card (times_ramadan) that its view updates.
 */
public final class TimesRamadanBinding {
    @NonNull
    public final LinearLayout countdownLayout;
    @NonNull
    public final AppCompatTextView countdownDays;
    @NonNull
    public final View countdownDivider;
    @NonNull
    public final AppCompatTextView countdownUntil;
    /**
     * fastingTimes is a ConstraintLayout Group. Setting its visibility applies to every view it
     * references, so the fasting section can be shown or hidden in one call.
     */
    @NonNull
    public final Group fastingTimes;
    @NonNull
    public final View fastingTimesDivider;
    @NonNull
    public final AppCompatTextView fastingTimesMorningHour;
    @NonNull
    public final AppCompatTextView fastingTimesNightHour;
    @NonNull
    public final AppCompatTextView fastingTimesTitle;

    /**
     * All nine views are stored unchanged, and nothing checks that they belong to the same card.
     */
    public TimesRamadanBinding(@NonNull LinearLayout countdownLayout, @NonNull AppCompatTextView countdownDays,
            @NonNull View countdownDivider, @NonNull AppCompatTextView countdownUntil, @NonNull Group fastingTimes,
            @NonNull View fastingTimesDivider, @NonNull AppCompatTextView fastingTimesMorningHour,
            @NonNull AppCompatTextView fastingTimesNightHour, @NonNull AppCompatTextView fastingTimesTitle) {
        this.countdownLayout = countdownLayout;
        this.countdownDays = countdownDays;
        this.countdownDivider = countdownDivider;
        this.countdownUntil = countdownUntil;
        this.fastingTimes = fastingTimes;
        this.fastingTimesDivider = fastingTimesDivider;
        this.fastingTimesMorningHour = fastingTimesMorningHour;
        this.fastingTimesNightHour = fastingTimesNightHour;
        this.fastingTimesTitle = fastingTimesTitle;
    }
}
