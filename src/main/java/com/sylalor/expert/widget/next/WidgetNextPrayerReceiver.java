package com.sylalor.expert.widget.next;

import unnamed.WidgetNextPrayerWidget;
import unnamed.j_2;

public final class WidgetNextPrayerReceiver extends j_2 {
    public final WidgetNextPrayerWidget delegate = new WidgetNextPrayerWidget();

    /**
     * Returns the one widget instance made with this receiver, never a new one.
     */
    @Override
    public WidgetNextPrayerWidget c() {
        return delegate;
    }
}
