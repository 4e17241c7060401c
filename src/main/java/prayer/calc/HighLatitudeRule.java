package prayer.calc;

import android.content.Context;

import com.sylalor.expert.R;

/**
 * How Fajr and Isha are bounded at high latitudes; saved by name.
 */
public enum HighLatitudeRule {
    ANGLE(R.string.prayer_high_latitude_angle),
    MIDNIGHT(R.string.prayer_high_latitude_midnight),
    ONE_SEVEN(R.string.prayer_high_latitude_one_seven);

    private final int nameRes;

    HighLatitudeRule(int nameRes) {
        this.nameRes = nameRes;
    }

    public String getLocalizedName(Context context) {
        return context.getString(nameRes);
    }
}
