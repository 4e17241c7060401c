/*
 * A sound backed by a bundled raw resource id, holding a default title and an alternate title that
 * is picked when AppUtils.isArabic is true. Every instance reports ALARM.
 */
package app.alarm.sound;

import android.content.Context;

import common.AppUtils;

public final class RawSound extends SoundType {
    public final String titleDefault;
    public final String titleAlt;
    /**
     * An R.raw resource id, fixed at construction.
     */
    public final int rawResId;

    public RawSound(String key, int rawResId, String titleDefault, String titleAlt) {
        super(key);
        this.titleDefault = titleDefault;
        this.titleAlt = titleAlt;
        this.rawResId = rawResId;
    }

    @Override
    public final String getDisplayName(Context context) {
        return AppUtils.isArabic(context) ? titleAlt : titleDefault;
    }

    @Override
    public final AlarmType getType() {
        return AlarmType.ALARM;
    }
}
