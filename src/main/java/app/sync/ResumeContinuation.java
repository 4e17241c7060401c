package app.sync;

import cj.d_2;
import app.lambda.c_2;

import java.util.Iterator;
import java.util.Map;

/**
 * The L$ fields keep locals alive across suspension, and label records where resume() continues.
 */
public final class ResumeContinuation extends c_2 {
    public Map L$0;
    public Iterator L$1;
    public SubscriberKey L$2;
    public ck.a_2 L$3;
    public Map L$4;
    public Object L$5;
    public Object result;
    public int label;
    public final SyncOwner this$0;

    public ResumeContinuation(SyncOwner syncOwner, d_2 $completion) {
        super($completion);
        this.this$0 = syncOwner;
    }

    @Override
    public final Object e(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(this);
    }
}
