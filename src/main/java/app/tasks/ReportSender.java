/*
 * Paces crash report uploads: a single-thread executor drains a bounded work queue, and
 * refillTokens keeps a counter between 0 and 100 that climbs while that queue stays full and
 * decays otherwise. sendReport hands each report to the transport as a highest-priority event,
 * with a callback that holds this sender, the report and the dependent task source.
 */
package app.tasks;

import app.dispatch3.AccountDeleteBinding;
import app.dispatch3.DispatchCallback;

import android.util.Log;

import androidx.compose.ui.platform.u0_2;

import app.multi.TaskSource;

import app.crash.ReportWithId;

import app.events.EventPriority;
import app.events.TransportEvent;

import app.bridge.SettingsData;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final double sendRate;
    public final u0_2 scheduler;

    public final long refillIntervalMillis;
    public int tokens;
    public long lastRefillTime;

    public final AccountDeleteBinding transport;

    public final double queueCapacityRate;

    public ReportSender(AccountDeleteBinding transport, SettingsData settings, u0_2 scheduler) {
        this.queueCapacityRate = settings.queueCapacity;
        this.sendRate = settings.sendRate;

        // refillTokens divides by this value, so the interval setting must be at least one second.
        this.refillIntervalMillis = settings.refillIntervalSeconds * 1000l;
        this.transport = transport;
        this.scheduler = scheduler;

        // The capacity setting is a double truncated toward zero, so 10.9 gives a queue of 10;
        // this queue is also the executor's work queue, so its size counts tasks waiting behind
        // the running one.
        this.queueCapacity = (int) queueCapacityRate;
        this.queue = new ArrayBlockingQueue(queueCapacity);

        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);

        tokens = 0;
        this.lastRefillTime = 0;
    }

    // The count rises while the queue is full and falls otherwise, by one per elapsed interval.
    public final int refillTokens() {
        // The clock starts on the first call, so that call always sees zero elapsed intervals.
        if (lastRefillTime == 0) {
            lastRefillTime = System.currentTimeMillis();
        }

        int elapsed = (int) ((System.currentTimeMillis() - lastRefillTime) / refillIntervalMillis);
        int maxTokens;
        if (queue.size() == queueCapacity) {
            maxTokens = Math.min(100, tokens + elapsed);
        } else {
            maxTokens = Math.max(0, tokens - elapsed);
        }
        // The timestamp moves only when the count changes, so partial intervals and intervals
        // spent at a bound keep adding up: with a 60000 ms interval and 150000 ms elapsed, a full
        // queue lifts 99 to 100, while a count of 1 with room left drops to 0.
        if (tokens != maxTokens) {
            tokens = maxTokens;
            lastRefillTime = System.currentTimeMillis();
        }
        return tokens;
    }

    public final void sendReport(final ReportWithId report, TaskSource dependentTaskSource) {
        String message = "Sending report through Google DataTransport: " + report.reportId;
        // Level 3 is debug, so the message is built on every call but logged only when debug
        // logging is enabled for that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        transport.schedule(new TransportEvent(report.report, EventPriority.HIGHEST), new DispatchCallback(this, dependentTaskSource, report, 9));
    }
}
