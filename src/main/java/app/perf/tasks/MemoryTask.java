/*
 * Runnable that MemoryCollector.startCollecting schedules at each period: it takes one heap sample
 * for the captured session and appends it to the collector's samples queue. Both kind branches are
 * identical.
 */
package app.perf.tasks;

import dd.i_2;

import settings.proto.MemoryMetric;

public final class MemoryTask implements Runnable {
    public final int kind;
    public final MemoryCollector collector;
    public final i_2 session;

    public MemoryTask(MemoryCollector collector, i_2 session, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.session = session;
    }

    @Override
    public final void run() {
        int k = this.kind;
        i_2 session = this.session;
        MemoryCollector collector = this.collector;
        switch (k) {
            case 0: {
                MemoryMetric tmp = collector.createMemorySample(session);
                // createMemorySample returns null for a null session, so such a task adds nothing
                // on any run.
                if (tmp != null) collector.samples.add(tmp);
            }
                break;
            default: {
                MemoryMetric tmp2 = collector.createMemorySample(session);
                if (tmp2 != null) collector.samples.add(tmp2);
            }
                break;
        }
    }
}
