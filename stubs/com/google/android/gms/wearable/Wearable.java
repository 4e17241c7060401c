/* Stand-in for Play services Wearable (play-services-wearable, served only by Google Maven and
 * talking to the Play services app, which no machine here has). Only the members the app calls;
 * the data client records the items put to it. */
package com.google.android.gms.wearable;

import android.content.Context;

public final class Wearable {
    private Wearable() {
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }
}
