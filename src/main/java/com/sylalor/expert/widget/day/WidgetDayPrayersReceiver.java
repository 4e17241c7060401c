package com.sylalor.expert.widget.day;

import C0.s0_2;

import unnamed.WidgetDayPrayersWidget;
import unnamed.j_2;

public final class WidgetDayPrayersReceiver extends j_2 {
    public final WidgetDayPrayersWidget delegate = new WidgetDayPrayersWidget();

    /**
     * Always hands back the same widget instance, created once with this receiver.
     */
    @Override
    public WidgetDayPrayersWidget c() {
        return delegate;
    }

    public static final int requestCode = s0_2.a_2.b;
}
