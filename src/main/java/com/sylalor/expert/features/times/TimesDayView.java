/*
 * Shows one day's six prayer rows. setDate loads the saved place, computes today's or tomorrow's
 * times with the injected calculator, stores them, and binds each child TimesDayPrayerView in the
 * order fajr, chorouq, dohr, asr, maghreb, icha. getTimes throws until setDate or setTimes has
 * run, and setDate needs the binding created in onFinishInflate.
 */
package com.sylalor.expert.features.times;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import place.Place;

import com.sylalor.expert.prayer.data.Prayer;

import prayer.calc.PrayerTimes;

import app.adhan.PrayerCalculator;

import app.ui.binding.TimesCardBinding;
import app.ui.binding.TimesDayBinding;

import app.prayer.times.PrayerTimesProvider;

import kotlin.jvm.internal.Intrinsics;

import app.prayer.util.AppHelpers;

import vj.AppInjector;

public final class TimesDayView extends LinearLayout {

    public TimesDayBinding binding;
    public PrayerTimes times;

    public final PrayerCalculator timesCalculator;

    public TimesDayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Context context2 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Fetched once at construction. setDate casts it to PrayerTimesProvider, so any other
        // implementation fails there with ClassCastException.
        this.timesCalculator = AppInjector.from(context2).getPrayerCalculator();
    }

    public final PrayerTimes getTimes() {
        PrayerTimes prayerTimes = this.times;
        if (prayerTimes != null) {
            return prayerTimes;
        }
        Intrinsics.throwUninitializedPropertyAccessException("times");
        throw null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.binding = TimesDayBinding.bind(this);
    }

    public final void setDate(boolean isToday) {
        // Without a saved location, checkNotNull throws NullPointerException before any times are
        // computed.
        Place loadLocation = AppHelpers.loadLocation();
        Intrinsics.checkNotNull(loadLocation);
        PrayerCalculator prayerCalculator = this.timesCalculator;
        // isToday chooses between the today and tomorrow computations; both take the location's
        // coordinates and timezone id. The times are stored first because each row reads them back
        // through getTimes.
        setTimes(isToday ? ((PrayerTimesProvider) prayerCalculator).computeTodayTimes(loadLocation.getLatLng(), loadLocation.getTimezoneId()) :
                ((PrayerTimesProvider) prayerCalculator).computeTomorrowTimes(loadLocation.getLatLng(), loadLocation.getTimezoneId()));
        TimesDayBinding timesDayBinding = this.binding;
        if (timesDayBinding != null) {
            ((TimesDayPrayerView) ((TimesCardBinding) timesDayBinding.timesDayPrayerFajr).rootView).bindPrayer(this.getTimes(), Prayer.FAJR);
            TimesDayBinding timesDayBinding2 = this.binding;
            if (timesDayBinding2 != null) {
                ((TimesDayPrayerView) ((TimesCardBinding) timesDayBinding2.timesDayPrayerChorouq).rootView).bindPrayer(this.getTimes(), Prayer.CHOROUQ);
                TimesDayBinding timesDayBinding3 = this.binding;
                if (timesDayBinding3 != null) {
                    ((TimesDayPrayerView) ((TimesCardBinding) timesDayBinding3.timesDayPrayerDohr).rootView).bindPrayer(this.getTimes(), Prayer.DOHR);
                    TimesDayBinding timesDayBinding4 = this.binding;
                    if (timesDayBinding4 != null) {
                        ((TimesDayPrayerView) ((TimesCardBinding) timesDayBinding4.timesDayPrayerAsr).rootView).bindPrayer(this.getTimes(), Prayer.ASR);
                        TimesDayBinding timesDayBinding5 = this.binding;
                        if (timesDayBinding5 != null) {
                            ((TimesDayPrayerView) ((TimesCardBinding) timesDayBinding5.timesDayPrayerMaghreb).rootView).bindPrayer(this.getTimes(), Prayer.MAGHREB);
                            TimesDayBinding timesDayBinding6 = this.binding;
                            if (timesDayBinding6 != null) {
                                ((TimesDayPrayerView) ((TimesCardBinding) timesDayBinding6.timesDayPrayerIcha).rootView).bindPrayer(this.getTimes(), Prayer.ICHA);
                                return;
                            }
                        }
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * checkNotNullParameter rejects null, so times can only be replaced by a real result.
     */
    public final void setTimes(PrayerTimes prayerTimes) {
        Intrinsics.checkNotNullParameter(prayerTimes, "<set-?>");
        this.times = prayerTimes;
    }
}
