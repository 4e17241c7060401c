/* Stand-in for Play services Wearable (play-services-wearable, served only by Google Maven and
 * talking to the Play services app, which no machine here has). Only the members the app calls;
 * the data client records the items put to it. */
package com.google.android.gms.wearable;

public class PutDataMapRequest {
    private final String path;
    private final DataMap dataMap = new DataMap();
    private boolean urgent;

    private PutDataMapRequest(String path) {
        this.path = path;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(path);
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public PutDataMapRequest setUrgent() {
        urgent = true;
        return this;
    }

    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(path, dataMap, urgent);
    }
}
