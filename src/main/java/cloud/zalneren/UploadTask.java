/*
 * Runs one upload on a worker thread. It checks that the file exists, opens a connection to url,
 * sets fixed-length streaming to the file size and the request method, and copies the first value
 * of each header. It then streams the file in 1024-byte chunks and reports progress after each
 * chunk. The result goes to CloudUploader: fail for a missing file, a connection that cannot open,
 * a connection that isn't HTTP, a transfer error or a status other than 200, and succeed for 200.
 * Errors outside those handled spots, such as a bad URL, a failed connect or a failed response
 * read, leave run unchecked through sneakyThrow, and no fail callback is made.
 */
package cloud.zalneren;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class UploadTask implements Runnable {
    public final String filePath;
    public final String fileTag;
    public final HashMap headers;
    public final String httpMethod;
    public final String url;

    public UploadTask(String filePath, String fileTag, String url, String httpMethod, HashMap headers) {
        this.filePath = filePath;
        this.fileTag = fileTag;
        this.url = url;
        this.httpMethod = httpMethod;
        this.headers = headers;
    }

    @Override
    public final void run() {
        try {
            String path = this.filePath;
            // A null path throws here; the outer catch rethrows it.
            Intrinsics.checkNotNullParameter(path, "$filePath");
            String tag = this.fileTag;
            Intrinsics.checkNotNullParameter(tag, "$fileTag");
            String uploadUrl = this.url;
            String method = this.httpMethod;
            File file = new File(path);
            if (!file.exists()) {
                CloudUploader.fail(tag, "file not exists");
                return;
            }
            // A malformed URL throws here and goes to the outer catch, so no fail callback is
            // made.
            URL endpoint = new URL(uploadUrl);
            URLConnection openConnection;
            try {
                openConnection = endpoint.openConnection();
            } catch (Throwable th) {
                CloudUploader.fail(tag, "openConnection " + th.getMessage());
                return;
            }
            openConnection.setDoInput(true);
            // Output must be enabled before a request body can be written.
            openConnection.setDoOutput(true);
            openConnection.setUseCaches(false);
            if (openConnection instanceof HttpURLConnection) {
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                // Content-Length is fixed at the file size and the body is streamed without being
                // buffered. HttpURLConnection throws if the number of bytes written differs from
                // this size.
                httpURLConnection.setFixedLengthStreamingMode(file.length());
                // An invalid method name throws ProtocolException, which reaches the outer catch.
                httpURLConnection.setRequestMethod(method);
            } else {
                CloudUploader.fail(tag, "is not HttpURLConnection");
                return;
            }
            HashMap hashMap = this.headers;
            // Keys whose list is null or empty are skipped, and any values after the first are
            // dropped.
            Set<String> keySet = hashMap.keySet();
            if (keySet != null) {
                for (String name : keySet) {
                    List list = (List) hashMap.get(name);
                    if (!(list == null || list.isEmpty())) {
                        openConnection.setRequestProperty(name, String.valueOf(list.get(0)));
                    }
                }
            }
            // The connection opens before the output stream is requested; a failure here skips the
            // stream cleanup.
            openConnection.connect();
            BufferedOutputStream bufferedOutputStream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(((HttpURLConnection) openConnection).getOutputStream());
                bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                // Example: a 2500-byte file is read as 1024, 1024 and 452 bytes, which reports 40,
                // 81 and 100 percent.
                byte[] buffer = new byte[1024];
                // The length is read once and used both as the progress total and to match the
                // fixed streaming length.
                long length = file.length();
                long sent = 0;
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    // read returns -1 at end of stream, and the loop stops on any value that is
                    // not positive.
                    if (read > 0) {
                        bufferedOutputStream.write(buffer, 0, read);
                        sent += (long) read;
                        CloudUploader.reportProgress(sent, tag, length);
                    } else {
                        break;
                    }
                }
                bufferedOutputStream.flush();
                // The request body must be complete and closed before getResponseCode can read the
                // reply.
                bufferedOutputStream.close();
                bufferedInputStream.close();
            } catch (Throwable th) {
                // A transfer failure closes the streams, disconnects, and returns before the
                // response is read.
                closeQuietly(bufferedInputStream);
                closeQuietly(bufferedOutputStream);
                try {
                    ((HttpURLConnection) openConnection).disconnect();
                } catch (Throwable ignored) {
                }
                CloudUploader.fail(tag, "transmitting file " + th.getMessage());
                return;
            }
            int responseCode = ((HttpURLConnection) openConnection).getResponseCode();
            String responseMessage = ((HttpURLConnection) openConnection).getResponseMessage();
            Log.d("CloudStorage", "------code " + responseCode + ", msg " + responseMessage);
            // Only 200 counts as success; any other status, including other 2xx codes, goes to
            // fail with a fixed message.
            if (responseCode == 200) {
                CloudUploader.succeed(tag);
            } else {
                CloudUploader.fail(tag, "will parse error");
            }
            // The connection is released after the callbacks, and any error from disconnect is
            // ignored.
            try {
                ((HttpURLConnection) openConnection).disconnect();
            } catch (Throwable ignored) {
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Skips null and swallows close errors, so cleanup cannot replace the failure that is already
     * being reported.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. The declared
        // RuntimeException return lets callers write throw sneakyThrow(...) so that the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
