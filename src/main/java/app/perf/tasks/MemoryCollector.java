/*
 * Samples the app's used Java heap on one background scheduler thread and keeps the results in a
 * concurrent queue. startCollecting schedules a MemoryTask at a fixed rate. Each run calls
 * createMemorySample and adds any non-null sample to samples. collectionPeriodMs stays -1 until a
 * start records the period.
 */
package app.perf.tasks;

import com.google.protobuf.q_2;

import app.perf.logging.PerfLogger;
import app.widget.AppContainer;

import dd.i_2;

import settings.proto.MemoryMetric;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryCollector {
    public long collectionPeriodMs;
    public final Runtime runtime;
    public ScheduledFuture collectionTask = null;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<MemoryMetric> samples;
    public static final PerfLogger logger = PerfLogger.getInstance();

    public MemoryCollector() {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.collectionPeriodMs = -1L;
        this.executor = newSingleThreadScheduledExecutor;
        this.samples = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    /**
     * The first sample is taken at once (delay 0). A period of zero or less makes
     * scheduleAtFixedRate throw IllegalArgumentException, which is not caught; a rejected schedule
     * is only logged.
     */
    public final synchronized void startCollecting(long sessionLengthMs, i_2 perfSession) {
        this.collectionPeriodMs = sessionLengthMs;
        try {
            this.collectionTask = this.executor.scheduleAtFixedRate(new MemoryTask(this, perfSession, 0), 0L, sessionLengthMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.log("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemoryMetric createMemorySample(i_2 perfSession) {
        // No session yields no sample, and MemoryTask then adds nothing.
        if (perfSession == null) {
            return null;
        }
        long base = perfSession.c;
        long offset = perfSession.c();
        q_2 builder = MemoryMetric.newBuilder();
        builder.k();
        MemoryMetric.setTimestamp((MemoryMetric) builder.d, base + offset);
        Runtime runtime = this.runtime;
        // Used heap memory in kilobytes.
        int usedMemoryKb = AppContainer.toInt((runtime.totalMemory() - runtime.freeMemory()) * 1 / 1024);
        builder.k();
        MemoryMetric.setUsedMemoryKb((MemoryMetric) builder.d, usedMemoryKb);
        return (MemoryMetric) builder.i();
    }
}
