/* Stand-in for Play services Wearable (play-services-wearable, served only by Google Maven and
 * talking to the Play services app, which no machine here has). Only the members the app calls;
 * the data client records the items put to it. */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DataClient {
    /** Every request put to any data client, oldest first (no watch is connected here). */
    public static final List<PutDataRequest> sent = new ArrayList<>();

    public Task<PutDataRequest> putDataItem(PutDataRequest request) {
        sent.add(request);
        return Tasks.forResult(request);
    }
}
