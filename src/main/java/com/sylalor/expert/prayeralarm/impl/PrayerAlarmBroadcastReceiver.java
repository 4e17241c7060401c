/*
 * Handles a prayer alarm broadcast. It logs the trigger to analytics and Crashlytics, reads the
 * prayer, date and place from the intent's EXTRA_BUNDLE, and shows an adhan notification unless
 * the prayer is CHOROUQ, its alarm setting is NONE, or the application is not an
 * AppComponentProvider. It then calls restoreAlarms on the application's PrayerAlarmScheduler.
 * Errors while reading the bundle or notifying are recorded to Crashlytics and swallowed, so
 * alarms are still restored; a missing bundle, however, fails before the try and skips the
 * restore.
 */
package com.sylalor.expert.prayeralarm.impl;

import app.alarm.sound.AlarmType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.sylalor.expert.app.MuslimApp;
import com.sylalor.expert.prayer.data.Prayer;

import app.analytics.Analytics;

import app.prayer.util.AppHelpers;

import app.adhan.PrayerAlarmScheduler;
import app.adhan.PrayerNotifier;

import kotlin.jvm.internal.Intrinsics;

import app.tape.FavoritesRouter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.alarm.sound.SoundType;
import app.alarm.sound.DefaultSound;
import app.alarm.sound.RawSound;
import app.alarm.sound.AdhanSound;

import component.AppComponentProvider;

public final class PrayerAlarmBroadcastReceiver extends BroadcastReceiver {

    public static final int DEFAULT_FLAGS = 0;

    public PrayerAlarmBroadcastReceiver() {
        super();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Initialize essentials for the alarm
        try {
            // Failures here or in the scheduler lookup below are rethrown as
            // IllegalStateException, which aborts the broadcast before anything is logged or
            // shown.
            context.getApplicationContext();
            FavoritesRouter.getTracker();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        PrayerAlarmScheduler prayerAlarmScheduler;
        try {
            // Requires the application object to be a MuslimApp; otherwise the cast throws and is
            // wrapped above.
            prayerAlarmScheduler = ((MuslimApp) context.getApplicationContext()).getAlarmsManager();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        // Report alarm to analytics
        Analytics.logEvent(null, "notifications_triggered");

        // Log the intent action
        String action = intent.getAction();
        // A broadcast without an action is logged as an empty string.
        FirebaseCrashlytics.getInstance().log(action == null ? "" : action);

        Bundle bundle = intent.getBundleExtra("EXTRA_BUNDLE");
        // Lies outside the try, so a missing EXTRA_BUNDLE throws here and restoreAlarms below does
        // not run.
        Intrinsics.checkNotNull(bundle);
        try {
            Parcelable parcelable = bundle.getParcelable("EXTRA_PRAYER");
            Intrinsics.checkNotNull(parcelable);
            Prayer prayer = (Prayer) parcelable;
            long date = bundle.getLong("EXTRA_DATE");
            // Defaults to an empty string when the bundle has no place.
            String place = bundle.getString("EXTRA_PLACE", "");
            // CHOROUQ never produces a notification, but it still reaches the restore below.
            if (prayer != Prayer.CHOROUQ) {
                if (context.getApplicationContext() instanceof AppComponentProvider) {
                    Intrinsics.checkNotNull(place);
                    // Check if we need to notify for this prayer
                    AlarmType alarmType = AppHelpers.getAlarmType(prayer);
                    if (alarmType != AlarmType.NONE) {
                        // Use the alarm only for an alarm-type setting with one of these sounds
                        SoundType sound = AppHelpers.loadPrayerSound(prayer);
                        // Example: an ALARM setting with a DefaultSound, RawSound or AdhanSound
                        // gives true; an ALARM setting with any other sound type, or any non-ALARM
                        // setting, gives false.
                        boolean canUseAlarm = alarmType == AlarmType.ALARM && (
                                sound instanceof DefaultSound ||
                                        sound instanceof RawSound ||
                                        sound instanceof AdhanSound
                        );

                        PrayerNotifier notifier = new PrayerNotifier(context, canUseAlarm);
                        notifier.showAdhanNotification(prayer, date, place);
                    }
                } else {
                    context.getApplicationContext();
                }
            }
        } catch (Exception e) {
            // Swallowing the error keeps one bad broadcast from preventing the reschedule that
            // follows.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Runs after every broadcast that gets past the bundle check, whether or not a
        // notification was shown.
        prayerAlarmScheduler.restoreAlarms();
    }
}
