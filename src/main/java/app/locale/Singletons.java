package app.locale;

import yi.h_2;

public abstract class Singletons {
    /**
     * Created once at class load from RtlLocales.INSTANCE and shared by all callers.
     */
    public static final h_2 instance;

    static {
        RtlLocales rtlLocales = RtlLocales.INSTANCE;
        instance = new h_2(rtlLocales);
    }
}
