/*
 * Card for the aya of the day that only binds its child views once inflation finishes. binding
 * stays null until onFinishInflate, so anything reading it must wait until the card is inflated.
 */
package com.sylalor.expert.features.times;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.ui.binding.TimesCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TimesAyaOfDay extends CardView {

    public static final int DEFAULT_VALUE = 0;
    public TimesCardBinding binding;

    public TimesAyaOfDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.binding = TimesCardBinding.bindAyaOfDay(this);
    }

}
