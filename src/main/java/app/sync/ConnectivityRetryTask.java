/*
 * Runs one upload pass for a transport context and attempt number. It first hands an A5.b built
 * from the uploader's store to the guard's z method, then asks ConnectivityManager for the active
 * network. When connected it calls the uploader's a with the same attempt; otherwise it gives the
 * same guard a RetryCallback. A C6.a_2 thrown in the try reschedules with attempt plus one, and
 * the callback runs on every exit path.
 */
package app.sync;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

/**
 * Cleans up the event store, then uploads when the network is connected or schedules a retry otherwise.
 * The callback always runs afterwards.
 */
public final class ConnectivityRetryTask implements Runnable {
    public final A6.m_2 uploader;
    public final u6.i_2 transportContext;
    public final int attempt;
    public final Runnable callback;

    public ConnectivityRetryTask(A6.m_2 uploader, u6.i_2 transportContext, int attempt, Runnable callback) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        u6.i_2 event = this.transportContext;
        int attemptNumber = this.attempt;
        Runnable runnable = this.callback;
        boolean connected = true;
        A6.m_2 uploader = this.uploader;
        C6.c_2 guard = uploader.f;
        try {
            B6.d_2 eventStore = uploader.c;
            // A null store throws NullPointerException here, which the C6.a_2 handler does not
            // catch, though the finally block still runs the callback.
            Objects.requireNonNull(eventStore);
            A5.b cleanUp = new A5.b(2, eventStore);
            ((B6.j_2) guard).z(cleanUp);

            ConnectivityManager connectivityManager = (ConnectivityManager) uploader.a_4.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                connected = false;
            }

            if (connected) {
                uploader.a(event, attemptNumber);
            } else {
                RetryCallback retry = new RetryCallback(uploader, event, attemptNumber);
                ((B6.j_2) guard).z(retry);
            }
        } catch (C6.a_2 e) {
            A6.d_2 scheduler = uploader.d;
            // An attempt 2 that fails this way is rescheduled as attempt 3.
            scheduler.a(event, attemptNumber + 1, false);
        } finally {
            runnable.run();
        }
    }
}
