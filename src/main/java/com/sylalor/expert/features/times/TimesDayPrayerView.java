/*
 * Shows one prayer row: its name, localized time and notification-type icon, clickable for every
 * prayer except sunrise. bindPrayer stores the times, prayer and computed time, restarts a
 * one-second clock ticker, fills the views and calls updateNotificationIcon. onAttachedToWindow
 * and onDetachedFromWindow start and stop the same ticker, so clockSubscription never holds more
 * than one subscription. binding is set in onFinishInflate, and any view access before that
 * throws.
 */
package com.sylalor.expert.features.times;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;

import com.sylalor.expert.R;
import com.sylalor.expert.prayer.data.Prayer;

import prayer.calc.PrayerTimes;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

import app.ui.binding.TimesCardBinding;

import app.extensions.Extensions;
import kotlin.jvm.internal.Intrinsics;

import app.ui.node.MultiLambda;

import u8.DateFormats;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.screens.ErrorHandlerFunction;

import app.geo.PrayerClickListener;

import io.reactivex.rxjava3.kotlin.SubscribersKt;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.prayer.util.AppHelpers;

public final class TimesDayPrayerView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;
    public TimesCardBinding binding;
    public Disposable clockSubscription;
    /**
     * Built once in the constructor from the view's context and reused for every bind.
     */
    public final DateTimeFormatter timeFormatter;
    public PrayerTimes prayerTimes;
    public Prayer prayer;
    /**
     * Time of prayer within prayerTimes, as set by bindPrayer; null until the first bind.
     */
    public ZonedDateTime prayerTime;

    public TimesDayPrayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        DateTimeFormatter formatter = DateFormats.localizedTime(getContext());
        Intrinsics.checkNotNullExpressionValue(formatter, "ofLocalizedTime(...)");
        this.timeFormatter = formatter;
    }

    public final void bindPrayer(PrayerTimes prayerTimes, Prayer prayer) {
        Intrinsics.checkNotNullParameter(prayerTimes, "times");
        Intrinsics.checkNotNullParameter(prayer, "prayer");
        this.prayerTimes = prayerTimes;
        this.prayer = prayer;
        this.prayerTime = prayerTimes.getPrayerTime(prayer);
        // Disposing the old ticker before starting a new one means rebinding this view never
        // leaves two tickers running.
        Disposable previousSubscription = this.clockSubscription;
        if (previousSubscription != null) {
            previousSubscription.dispose();
        }
        this.clockSubscription = startClockTicker();
        TimesCardBinding timesCardBinding = this.binding;
        if (timesCardBinding != null) {
            ImageView imageView = (ImageView) timesCardBinding.prayerNotificationType;
            Intrinsics.checkNotNullExpressionValue(imageView, "timesPrayerNotificationType");
            // The icon is sized to 16dp here; the touch area is expanded by the same amount
            // further down.
            Extensions.setIconSize(imageView, Extensions.dpToPx(16));
            TimesCardBinding timesCardBinding2 = this.binding;
            if (timesCardBinding2 != null) {
                timesCardBinding2.prayerName.setText(getContext().getString(prayer.getNameResId()));
                TimesCardBinding timesCardBinding3 = this.binding;
                if (timesCardBinding3 != null) {
                    TextView textView = (TextView) timesCardBinding3.prayerTime;
                    ZonedDateTime zonedDateTime = this.prayerTime;
                    // A null from getPrayerTime ends in an UninitializedPropertyAccessException
                    // named "time", after the name has already been written.
                    if (zonedDateTime != null) {
                        textView.setText(this.timeFormatter.format(zonedDateTime));
                        updateNotificationIcon(prayer);
                        // Sunrise has no notification settings and is not clickable
                        if (prayer != Prayer.CHOROUQ) {
                            TimesCardBinding timesCardBinding4 = this.binding;
                            if (timesCardBinding4 != null) {
                                ((ImageView) timesCardBinding4.prayerNotificationType).setOnClickListener(new PrayerClickListener(prayer, this));
                                TimesCardBinding timesCardBinding5 = this.binding;
                                if (timesCardBinding5 != null) {
                                    ImageView imageView2 = (ImageView) timesCardBinding5.prayerNotificationType;
                                    Intrinsics.checkNotNullExpressionValue(imageView2, "timesPrayerNotificationType");
                                    // Enlarges the tappable area around the small 16dp icon.
                                    Extensions.expandTouchArea(imageView2, Extensions.dpToPx(16));
                                    setOnClickListener(new PrayerClickListener(this, prayer));
                                    return;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // For sunrise, clearing the listener removes any listener left from an
                        // earlier bind of this view to another prayer.
                        setOnClickListener((View.OnClickListener) null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("time");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final Disposable startClockTicker() {
        // interval(0, 1000 ms) emits once immediately and then every second on the computation
        // scheduler. Ticks are moved to the main thread so the handler can touch views, errors go
        // to SILENT_ERROR, and completion does nothing. The returned Disposable is the only way to
        // stop the ticker, so callers keep it in clockSubscription.
        return SubscribersKt.subscribeBy(Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()), (Function1) ErrorHandlerFunction.SILENT_ERROR, () -> Unit.INSTANCE, new MultiLambda(this, 17));
    }

    public final void updateNotificationIcon(Prayer prayer) {
        // Alarm-type ordinals map 0 to the none icon, 1 to silent and 2 to alarm. Any other
        // ordinal reaches NoWhenBranchMatchedException.
        int ordinal = AppHelpers.getAlarmType(prayer).ordinal();
        int iconRes;
        if (ordinal == 0) {
            iconRes = R.drawable.ic_notif_none;
        } else if (ordinal == 1) {
            iconRes = R.drawable.ic_notif_silent;
        } else if (ordinal == 2) {
            iconRes = R.drawable.ic_notif_alarm;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        TimesCardBinding timesCardBinding = this.binding;
        if (timesCardBinding != null) {
            ((ImageView) timesCardBinding.prayerNotificationType).setImageResource(iconRes);
            // The sunrise icon is set and then hidden with INVISIBLE rather than GONE, so it keeps
            // its space and the row's layout matches the others.
            if (prayer == Prayer.CHOROUQ) {
                TimesCardBinding timesCardBinding2 = this.binding;
                if (timesCardBinding2 != null) {
                    ImageView imageView = (ImageView) timesCardBinding2.prayerNotificationType;
                    Intrinsics.checkNotNullExpressionValue(imageView, "timesPrayerNotificationType");
                    imageView.setVisibility(View.INVISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TimesCardBinding timesCardBinding3 = this.binding;
            if (timesCardBinding3 != null) {
                ImageView imageView2 = (ImageView) timesCardBinding3.prayerNotificationType;
                Intrinsics.checkNotNullExpressionValue(imageView2, "timesPrayerNotificationType");
                // Shows the icon for every other prayer, undoing the hide left by an earlier bind
                // of this view as sunrise.
                Extensions.show(imageView2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check prevents a second ticker when bindPrayer has already started one.
        if (this.clockSubscription == null) {
            this.clockSubscription = startClockTicker();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Disposable subscription = this.clockSubscription;
        if (subscription != null) {
            subscription.dispose();
            // Nulling the field lets the next attach start a fresh ticker.
            this.clockSubscription = null;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.binding = TimesCardBinding.bindDayPrayer(this);
    }

}
