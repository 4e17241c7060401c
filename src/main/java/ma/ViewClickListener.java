package ma;

import android.app.Activity;
import android.view.View;

import app.analytics.Analytics;

/**
 * Click listeners of several screens in one class; kind selects the body.
 * 10 and 17: a settings screen's toolbar navigation closes it. 18: the Times tab's Ramadan card.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
            case 17:
                ((Activity) target).finish();
                return;
            case 18:
                Analytics.logEvent(null, "times_ramadan_click");
                return;
            // 9 (QuranAudioPlayerMiniView) belongs to a view that is not built.
            default:
                throw new IllegalStateException("ViewClickListener kind " + kind + " is not written");
        }
    }
}
