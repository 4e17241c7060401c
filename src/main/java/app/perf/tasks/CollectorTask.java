/*
 * Runnable that takes one reading from a TranslationAdapter for the captured session and appends
 * it to the adapter's readings. Both kind branches run the same code, so kind has no effect on
 * run.
 */
package app.perf.tasks;

import dd.i_2;

import settings.proto.MemoryMetricResult;

public final class CollectorTask implements Runnable {
    public final int kind;
    public final TranslationAdapter collector;
    public final i_2 session;

    public CollectorTask(TranslationAdapter collector, i_2 session, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.session = session;
    }

    @Override
    public final void run() {
        int k = this.kind;
        i_2 session = this.session;
        TranslationAdapter collector = this.collector;
        switch (k) {
            case 0: {
                MemoryMetricResult tmp = collector.createReading(session);
                // Null readings are skipped, so this task adds only non-null entries.
                if (tmp != null) collector.readings.add(tmp);
            }
                break;
            default: {
                MemoryMetricResult tmp2 = collector.createReading(session);
                if (tmp2 != null) collector.readings.add(tmp2);
            }
                break;
        }
    }
}
