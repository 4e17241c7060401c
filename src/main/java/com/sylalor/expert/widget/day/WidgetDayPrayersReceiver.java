/*
 * Glance receiver for the day-prayers widget, giving the framework one WidgetDayPrayersWidget
 * created with the receiver and returned on every call.
 */
package com.sylalor.expert.widget.day;

import unnamed.WidgetDayPrayersWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class WidgetDayPrayersReceiver extends GlanceAppWidgetReceiver {
    public final WidgetDayPrayersWidget delegate = new WidgetDayPrayersWidget();

    @Override
    public WidgetDayPrayersWidget getGlanceAppWidget() {
        return delegate;
    }

    public static final int requestCode = 0;
}
