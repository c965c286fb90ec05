/*
 * Caps how far a stream can be read after mark(n): at most n more bytes can be read or skipped,
 * and reset lifts the cap. Each read and skip first clamps its request with clampToLimit, then
 * subtracts what was actually consumed with consumeLimit.
 */
package app.cache;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no cap; any other value is the number of bytes still allowed.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(ErrorTrackingInputStream errorTrackingInputStream) {
        super(errorTrackingInputStream);
    }

    @Override
    public final int available() throws IOException {

        int i = this.limit;
        return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
    }

    /**
     * Example: limit 5 and request 8 gives 5. Limit 0 gives -1, which read reports as end of
     * stream and skip as 0 bytes skipped.
     */
    public final long clampToLimit(long requested) {
        int i = this.limit;
        if (i == 0) {
            return -1;
        }
        return (i == Integer.MIN_VALUE || requested <= ((long) i)) ? requested : (long) i;
    }

    @Override
    public final synchronized void mark(int i) {
        super.mark(i);
        this.limit = i;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1) != -1) {
            int read = super.read();
            consumeLimit(1);
            return read;
        }
        return -1;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long n) throws IOException {
        long clampToLimit = clampToLimit(n);
        if (clampToLimit == -1) {
            return 0;
        }
        clampToLimit = super.skip(clampToLimit);
        consumeLimit(clampToLimit);
        return clampToLimit;
    }

    public final void consumeLimit(long n) {
        int limit = this.limit;
        // A -1 from read means end of stream, so nothing is subtracted in that case.
        if (limit != Integer.MIN_VALUE && n != -1) {
            this.limit = (int) (limit - n);
        }
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        int clampToLimit = (int) clampToLimit(len);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(buffer, off, clampToLimit);
        consumeLimit(read);
        return read;
    }
}
