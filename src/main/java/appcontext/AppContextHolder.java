/*
 * Stores the MuslimApp it is built with as a Context, and Intrinsics throws when that argument is
 * null.
 */
package appcontext;

import android.content.Context;

import com.sylalor.expert.app.MuslimApp;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(MuslimApp muslimApp) {
        Intrinsics.checkNotNullParameter(muslimApp, "context");
        this.context = muslimApp;
    }
}
