/*
 * Handles incoming Firebase Cloud Messaging messages. It logs the sender of each one, and when the
 * data payload holds an action key equal to "restore_alarms", it logs an analytics event and
 * reschedules alarms, first the prayer alarms and then the reminder alarms, both obtained through
 * AppInjector. Data payloads with any other action, or none, are only logged.
 */
package com.sylalor.expert.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.analytics.Analytics;

import java.util.Map;

import app.adhan.PrayerAlarmScheduler;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.tape.FavoritesRouter;

import vj.AppInjector;

import reminders.ReminderScheduler;


public final class MessagingService extends FirebaseMessagingService {

    public final Analytics analytics = FavoritesRouter.getTracker();

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Log.d("MessagingService", "From: " + message.getFrom());

        Map<String, String> data = message.getData();
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");

        // Messages with an empty data map skip both the action check and the payload log.
        if (!data.isEmpty()) {

            Map<String, String> data1 = message.getData();
            Intrinsics.checkNotNullExpressionValue(data1, "getData(...)");

            if (data1.containsKey("action")) {
                String value = data1.get("action");
                // Intrinsics.areEqual tolerates null, so an action key mapped to null simply does
                // not match.
                if (Intrinsics.areEqual(value, "restore_alarms")) {
                    Analytics.logEvent(null, "messaging_restore_alarms");
                    // Alarms
                    PrayerAlarmScheduler prayerAlarmScheduler = AppInjector.from(this).getAlarmsManager();
                    ReminderScheduler reminderScheduler = AppInjector.from(this).getReminderScheduler();
                    // Prayer alarms are restored first, then reminder
                    // alarms.
                    prayerAlarmScheduler.restoreAlarms();
                    reminderScheduler.restoreAlarms();
                }
            }

            // Runs for every non-empty payload, whether or not the restore action was handled.
            Log.d("MessagingService", "Message data payload: " + message.getData());
        }
    }
}
