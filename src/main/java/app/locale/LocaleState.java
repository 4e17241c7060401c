package app.locale;

import holder.BinderFilterRequest;

import java.util.Locale;

import nd.Intrinsics;

public final class LocaleState {

    public Locale locale;

    public BinderFilterRequest store;

    public LocaleState() {
        // Captures the default locale at construction. Later Locale.setDefault calls do not update
        // this field.
        Locale locale = Locale.getDefault();
        Intrinsics.y(locale, "getDefault()");
        this.locale = locale;
    }
}
