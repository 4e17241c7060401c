/*
 * A table row that, once its layout has been inflated, finds its seven child TextViews (the day
 * label plus the fajr, chorouq, dohr, asr, maghreb and icha cells) and wraps them in a
 * TimesContentBinding stored in m_binding. The constructor builds a formatter from the context,
 * but m_binding stays null until onFinishInflate succeeds, so callers must not read it before
 * inflation is complete.
 */
package com.sylalor.expert.features.times;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylalor.expert.R;

import app.ui.binding.TimesContentBinding;

import java.time.format.DateTimeFormatter;

import u8.DateFormats;

import androidx.viewbinding.ViewBindings;

public final class TimesMonthDayView extends TableRow {
    /**
     * Set only at the end of onFinishInflate, after all seven children are found; a failed lookup
     * throws, so this field is never half-filled.
     */
    public TimesContentBinding m_binding;

    /**
     * Built once per view from the construction context through DateFormats.localizedTime.
     */
    public final DateTimeFormatter m_formatter;

    public static final DateTimeFormatter MONTH_DAY_PATTERN = DateTimeFormatter.ofPattern("dd/MM");

    public TimesMonthDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_formatter = DateFormats.localizedTime(getContext());
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup records its id first so a missing view can be reported by name
        int missingId = R.id.time_month_day;
        TextView day = (TextView) ViewBindings.findChildViewById(this, R.id.time_month_day);
        if (day != null) {
            missingId = R.id.time_month_day_asr;
            TextView asr = (TextView) ViewBindings.findChildViewById(this, R.id.time_month_day_asr);
            if (asr != null) {
                missingId = R.id.time_month_day_chorouq;
                TextView chorouq = (TextView) ViewBindings.findChildViewById(this, R.id.time_month_day_chorouq);
                if (chorouq != null) {
                    missingId = R.id.time_month_day_dohr;
                    TextView dohr = (TextView) ViewBindings.findChildViewById(this, R.id.time_month_day_dohr);
                    if (dohr != null) {
                        missingId = R.id.time_month_day_fajr;
                        TextView fajr = (TextView) ViewBindings.findChildViewById(this, R.id.time_month_day_fajr);
                        if (fajr != null) {
                            missingId = R.id.time_month_day_icha;
                            TextView icha = (TextView) ViewBindings.findChildViewById(this, R.id.time_month_day_icha);
                            if (icha != null) {
                                missingId = R.id.time_month_day_maghreb;
                                TextView maghreb = (TextView) ViewBindings.findChildViewById(this, R.id.time_month_day_maghreb);
                                if (maghreb != null) {
                                    // The arguments follow the lookup order (day, asr, chorouq,
                                    // dohr, fajr, icha, maghreb), which has to match the parameter
                                    // order of the TimesContentBinding constructor.
                                    m_binding = new TimesContentBinding(this, day, asr, chorouq, dohr, fajr, icha, maghreb);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of the first child
        // that was absent: for example, if dohr is missing, the later lookups never run and the
        // message gives the resource name of time_month_day_dohr.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
