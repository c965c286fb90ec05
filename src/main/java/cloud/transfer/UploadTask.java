/*
 * Sends a content Uri to an HTTP endpoint on whatever thread runs it, streaming the bytes rather
 * than loading them whole. run repeats transfer until a 200 arrives or the attempts are used up,
 * then reports once, as success or with the last error. transfer sizes the body through length,
 * sets the headers, copies the stream while reporting progress, and returns the status code.
 */
package cloud.transfer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import cloud.zalneren.CloudUploader;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads the content behind a Uri (a picked video) to url with the given method and headers,
 * reading it through the content resolver. It tries at most attempts times; the outcome goes to
 * CloudUploader under fileTag, like the file uploads.
 */
public final class UploadTask implements Runnable {
    public final String url;
    public final String fileTag;
    public final Context context;
    public final Uri uri;
    public final String httpMethod;
    public final HashMap headers;
    public final int attempts;

    public UploadTask(String url, String fileTag, Context context, Uri uri, String httpMethod, HashMap headers, int attempts) {
        this.url = url;
        this.fileTag = fileTag;
        this.context = context;
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.headers = headers;
        this.attempts = attempts;
    }

    @Override
    public final void run() {
        // This text stays if attempts is zero or less, so such a task fails at once with it.
        String error = "no attempt";
        for (int i = 0; i < attempts; i++) {
            try {
                int code = transfer();
                Log.d("CloudStorage", "------code " + code);
                // Only 200 counts. A 201 or 204 is retried like an error and, on the last attempt,
                // reported as "response code 201".
                if (code == 200) {
                    CloudUploader.succeed(fileTag);
                    return;
                }
                error = "response code " + code;
            } catch (Exception e) {
                // Any exception, from the connection or the stream, ends only this attempt; the
                // loop goes on.
                error = "transmitting uri " + e.getMessage();
            }
        }
        CloudUploader.fail(fileTag, error);
    }

    /** The size of the content, or -1 when the resolver does not tell it. */
    private long length() {
        // A file Uri is sized from the file system. Other schemes ask the resolver's SIZE column,
        // and a null cursor, an empty one or a null size gives -1.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    private int transfer() throws Exception {
        long length = length();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // A known size lets the body stream with a fixed Content-Length; -1 falls back to
            // chunked transfer with the default chunk size.
            if (length >= 0) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                connection.setChunkedStreamingMode(0);
            }
            connection.setRequestMethod(httpMethod);
            // Each header maps to a list of which only the first value is sent; an empty or null
            // list drops that header.
            for (Object entry : headers.entrySet()) {
                List values = (List) ((Map.Entry) entry).getValue();
                if (values != null && !values.isEmpty()) {
                    connection.setRequestProperty((String) ((Map.Entry) entry).getKey(), String.valueOf(values.get(0)));
                }
            }
            try (InputStream input = context.getContentResolver().openInputStream(uri); OutputStream output = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int read;
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                    sent += read;
                    // Progress is reported after every write with the running total. For 20000
                    // bytes read in full 8192-byte chunks, the totals are 8192, 16384 and 20000,
                    // while length may be -1.
                    CloudUploader.reportProgress(sent, fileTag, length);
                }
            }
            // Both streams are closed by this point, which finishes the request body before the
            // status is read.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
