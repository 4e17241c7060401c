/*
 * Glance receiver for the next-prayer widget, returning the same WidgetNextPrayerWidget instance,
 * created with the receiver, on every request.
 */
package com.sylalor.expert.widget.next;

import unnamed.WidgetNextPrayerWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class WidgetNextPrayerReceiver extends GlanceAppWidgetReceiver {
    public final WidgetNextPrayerWidget delegate = new WidgetNextPrayerWidget();

    @Override
    public WidgetNextPrayerWidget getGlanceAppWidget() {
        return delegate;
    }
}
