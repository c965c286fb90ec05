/*
 * Plays one of two roles depending on the constructor: built from an uploader, event and attempt
 * it is a C6.b whose S reschedules that event, and built from two x0_2 values it forwards kind and
 * both values to a w0 in invoke.
 */
package app.sync;

import F6.w0;
import F6.x0_2;

public final class RetryCallback implements C6.b, y7.g_2 {
    public final int kind;
    public final Object source;
    public final Object event;

    public RetryCallback(int kind, x0_2 source, x0_2 event) {
        this.kind = kind;
        this.source = source;
        this.event = event;
    }

    /** Reschedules the upload with the next attempt number. */
    @Override
    public Object S() {
        // Here kind holds the attempt, so attempt 2 reschedules as 3.
        int nextAttempt = kind + 1;
        ((A6.m_2) this.source).d.a((u6.i_2) this.event, nextAttempt, false);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        w0 listener = (w0) obj;
        listener.getClass();
        listener.w(kind, (x0_2) this.source, (x0_2) this.event);
    }

    public RetryCallback(A6.m_2 source, u6.i_2 event, int kind) {
        this.source = source;
        this.event = event;
        this.kind = kind;
    }
}
