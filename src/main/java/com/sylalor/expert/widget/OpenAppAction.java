/*
 * Glance widget click callback that opens MainActivity in a new task, ignoring the widget id and
 * action parameters.
 */
package com.sylalor.expert.widget;

import androidx.glance.GlanceId;

import kotlin.Unit;

import androidx.glance.action.ActionParameters;

import androidx.glance.appwidget.action.ActionCallback;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.Intent;

import com.sylalor.expert.MainActivity;

public final class OpenAppAction implements ActionCallback {

    @Override
    public Object onAction(Context context, GlanceId glanceId, ActionParameters parameters, Continuation<? super Unit> all) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-Activity context fails without this flag; setFlags also
        // replaces any other flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Completes without suspending, so the continuation goes unused.
        return Unit.INSTANCE;
    }
}
