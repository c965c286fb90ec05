/*
 * Passes each InputStream call through to a wrapped stream. For every read and skip it stores the
 * IOException in lastError before rethrowing it, so code that holds the wrapper can still see the
 * failure after the exception has been handled elsewhere.
 */
package app.cache;

import app.logging.WrappedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorTrackingInputStream extends InputStream {

    /**
     * No constructor sets this, so it has to be assigned before any stream method is called.
     */
    public WrappedInputStream delegate;
    /**
     * Only the latest failure is kept, and successful calls do not clear it.
     */
    public IOException lastError;
    /**
     * A single static deque, created empty and shared by the whole class.
     */
    public static final ArrayDeque pool;

    static {
        // Makes sure Util is initialized before the pool.
        char[] chars = Util.CHAR_TABLE;
        pool = new ArrayDeque(0);
    }


    @Override
    public final int available() {
        return delegate.available();
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final void mark(int i) {
        delegate.mark(i);
    }

    @Override
    public final boolean markSupported() {
        return this.delegate.markSupported();

    }

    @Override
    public final int read() throws IOException {
        try {
            return delegate.read();
        } catch (IOException e) {
            lastError = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() {
        delegate.reset();
    }

    @Override
    public final long skip(long n) throws IOException {
        try {
            return delegate.skip(n);
        } catch (IOException e) {
            lastError = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] b) throws IOException {
        try {
            return delegate.read(b);
        } catch (IOException e) {
            lastError = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        try {
            return delegate.read(b, off, len);
        } catch (IOException e) {
            lastError = e;
            throw e;
        }
    }
}
