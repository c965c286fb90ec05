/*
 * Wraps an HTTP connection so that a caller can read a failure message from it and disconnect it
 * when done. getErrorMessage decides from the status code whether the request failed and, if it
 * did, builds a message from the URL, the code and the body that readErrorStream reads from the
 * error stream. close disconnects the wrapped connection, so the message must be read before close
 * is called. The connection is used as given and is not checked for null here.
 */
package app.dispatch;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorResponse implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorResponse(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    /**
     * Returns null for any 2xx status and otherwise a message with the URL, the status code and
     * the error body. For example, status 204 gives 204 / 100 == 2 and returns null, while 404
     * gives "Unable to fetch <url>. Failed with 404\n" followed by the body.
     */
    public final String getErrorMessage() {
        boolean successful;
        HttpURLConnection httpURLConnection = this.connection;
        try {
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                successful = true;
            } else {
                successful = false;
            }
        } catch (IOException unused) {
            // A status that cannot be read counts as a failure, so the message below is still
            // attempted.
            successful = false;
        }
        try {
            String str = null;
            if (!successful) {
                str = "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
            }
            return str;
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }

    /**
     * Returns "" when the connection has no error stream. Otherwise it reads the stream line by
     * line and ends each line with '\n', so a body "a\r\nb" becomes "a\nb\n". Any failure is
     * rethrown without being declared.
     */
    public static String readErrorStream(HttpURLConnection httpURLConnection) {
        try {
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                return "";
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder sb = new StringBuilder();
            try {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        sb.append(readLine);
                        sb.append('\n');
                    } else {
                        return sb.toString();
                    }
                }
            } catch (Exception e) {
                throw e;
            } finally {
                try {
                    // The reader is closed on success and on failure alike, and an error while
                    // closing is ignored so that it cannot hide the result or the first exception.
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
