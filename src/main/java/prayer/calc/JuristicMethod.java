package prayer.calc;

import android.content.Context;

import com.sylalor.expert.R;

/**
 * The Asr shadow rule: STANDARD (Shafi, Maliki, Hanbali) or HANAFI; saved by name.
 */
public enum JuristicMethod {
    STANDARD(R.string.prayer_juristic_standard),
    HANAFI(R.string.prayer_juristic_hanafi);

    private final int nameRes;

    JuristicMethod(int nameRes) {
        this.nameRes = nameRes;
    }

    public String getLocalizedName(Context context) {
        return context.getString(nameRes);
    }
}
