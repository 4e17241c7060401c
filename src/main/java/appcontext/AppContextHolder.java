package appcontext;

import android.content.Context;

import com.sylalor.expert.app.MuslimApp;

import nd.o_2;

/**
 * Keeps the MuslimApp instance passed in, held as a plain Context.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(MuslimApp muslimApp) {
        o_2.z(muslimApp, "context");
        this.context = muslimApp;
    }
}
