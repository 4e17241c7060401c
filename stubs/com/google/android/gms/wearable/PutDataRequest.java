/* Stand-in for Play services Wearable (play-services-wearable, served only by Google Maven and
 * talking to the Play services app, which no machine here has). Only the members the app calls;
 * the data client records the items put to it. */
package com.google.android.gms.wearable;

public class PutDataRequest {
    private final String path;
    private final DataMap dataMap;
    private final boolean urgent;

    PutDataRequest(String path, DataMap dataMap, boolean urgent) {
        this.path = path;
        this.dataMap = dataMap;
        this.urgent = urgent;
    }

    public String getPath() {
        return path;
    }

    /** The stand-in keeps the map itself instead of its serialized bytes. */
    public DataMap getDataMap() {
        return dataMap;
    }

    public boolean isUrgent() {
        return urgent;
    }
}
