package com.sylalor.expert.widget;

import A0.t_2;

import A6.G_2;

import B0.d_2;

import D0.a_2;

import E6.e_2;

import android.content.Context;
import android.content.Intent;

import com.sylalor.expert.MainActivity;

public final class OpenAppAction implements a_2 {

    @Override
    public Object a(Context context, t_2 glanceId, d_2 parameters, e_2 all) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-Activity context such as a widget requires a new task,
        // or Android throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return G_2.a;
    }
}
