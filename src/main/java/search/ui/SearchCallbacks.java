/*
 * Callbacks for several unrelated interfaces share one class: each instance holds an id and an
 * untyped target. Each method casts target to the one type it needs, so an instance only works
 * with the method that matches what it was built around. send posts a gzip-compressed JSON log
 * batch and turns the HTTP outcome into an HttpResponse. release either counts images for a
 * tracker or drains a stray image for a capture node, depending on id. The remaining methods store
 * a completion handle, build a heartbeat controller from a component container, reload search
 * history, or derive vsync timing from a display.
 */
package search.ui;

import android.content.Context;
import android.util.Log;
import android.view.Display;

import androidx.activity.result.ActivityResultCallback;

import capture.CameraCaptureHolder;
import cct.CctTransportBackend;
import cct.HttpRequest;
import com.garlavio.search.pages.SearchActivity;
import app.core.ComponentRegistry;
import common.LogUtils;
import components.ComponentCreator;
import components.ComponentKey;
import components.ComponentLookup;
import encoders.EncodingException;
import encoding.ResultWrapper;
import futures.CompletionHandle;
import futures.ListenerAttacher;
import heartbeat.HeartBeatController;
import heartbeat.LockHolder;
import http.HttpResponse;
import imagecapture.CaptureNode;
import imagereader.GoodsViewHolder;
import imagereader.ImageSource;
import json.JsonEncoderConfig;
import json.JsonEncoderContext;
import logrequest.BatchedLogRequest;
import logrequest.LogResponse;
import logs.AnalyticsLogger;
import media.MediaLog;
import platforminfo.UserAgentSource;
import threads.ThreadUtils;
import util.ImageReaderTracker;
import video.VideoFrameReleaseHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class SearchCallbacks implements ActivityResultCallback, ListenerAttacher, ComponentCreator, GoodsViewHolder {
    public final int id;
    public final Object target;

    /**
     * The request is POSTed with a gzip-compressed JSON body. Connection failures become a 500
     * response, and failures while encoding or writing the body become a 400. A 301, 302 or 307
     * returns the Location URL. Any other non-200 code returns just that code. A 200 parses the
     * body and returns its nextRequestWaitMillis; every other path passes 0 as the third argument.
     */
    public HttpResponse send(Object input) throws IOException {
        HttpRequest request = (HttpRequest) input;
        CctTransportBackend client = (CctTransportBackend) target;
        URL callingUrl = request.url;
        String tag = AnalyticsLogger.getTag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", new Object[]{callingUrl}));
        }
        HttpURLConnection openConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30000 ms, which is 30 seconds, while the read timeout
        // comes from the backend's readTimeout field.
        openConnection.setConnectTimeout(30000);
        openConnection.setReadTimeout(client.readTimeout);
        openConnection.setDoOutput(true);
        // Redirects are not followed automatically, so the 3xx handling below can hand the
        // Location URL back to the caller instead.
        openConnection.setInstanceFollowRedirects(false);
        openConnection.setRequestMethod("POST");
        openConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // This header must match the GZIPOutputStream wrapping below, because the body is always
        // compressed before it is sent.
        openConnection.setRequestProperty("Content-Encoding", "gzip");
        openConnection.setRequestProperty("Content-Type", "application/json");
        openConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.apiKey;
        // The API key header is added only when the request carries one; a null key sends no
        // header.
        if (str != null) {
            openConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // These nested try blocks close the gzip stream first and then the raw output stream, on
        // both success and failure. A failure while closing is attached as suppressed to the
        // exception already in flight, so the original error is kept.
        try {
            OutputStream outputStream = openConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    ResultWrapper resultWrapper = client.dataEncoder;
                    BatchedLogRequest logRequest = request.requestBody;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    JsonEncoderConfig encoderConfig = (JsonEncoderConfig) resultWrapper.value;
                    // A fresh encoder context is built for each request from the shared config's
                    // object encoders, value encoders, fallback encoder and null-handling flag,
                    // and it writes straight into the buffered gzip writer.
                    JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    encoderContext.encode(logRequest);
                    // finish and the flush push all buffered JSON text into the gzip stream before
                    // it is closed, because close writes the gzip trailer and any text still held
                    // in the BufferedWriter would be lost.
                    encoderContext.finish();
                    encoderContext.writer.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th4) {
                        th.addSuppressed(th4);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th5) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th7) {
                        th5.addSuppressed(th7);
                    }
                }
                throw th5;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e2) {
            AnalyticsLogger.logError(e2, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new HttpResponse(500, null, 0);
        } catch (EncodingException | IOException e4) {
            AnalyticsLogger.logError(e4, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new HttpResponse(400, null, 0);
        }
        // This call sits outside the try above, so an IOException while reading the status goes to
        // the caller instead of becoming a 400 or 500.
        int responseCode = openConnection.getResponseCode();
        String statusTag = AnalyticsLogger.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
        }
        AnalyticsLogger.log("CctTransportBackend", "Content-Type: %s", openConnection.getHeaderField("Content-Type"));
        AnalyticsLogger.log("CctTransportBackend", "Content-Encoding: %s", openConnection.getHeaderField("Content-Encoding"));
        // Only these three redirect codes produce a Location URL; other 3xx codes, such as 303,
        // fall through to the non-200 branch.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new HttpResponse(responseCode, new URL(openConnection.getHeaderField("Location")), 0);
        }
        if (responseCode != 200) {
            return new HttpResponse(responseCode, null, 0);
        }
        InputStream inputStream = openConnection.getInputStream();
        HttpResponse response;
        try {
            InputStream responseStream;
            // The body is decompressed only when the server labels it gzip, even though the
            // request always advertises gzip support.
            if ("gzip".equals(openConnection.getHeaderField("Content-Encoding"))) {
                responseStream = new GZIPInputStream(inputStream);
            } else {
                responseStream = inputStream;
            }
            try {
                // A 200 whose body fails to parse throws from here, after both streams are closed,
                // instead of returning an HttpResponse.
                response = new HttpResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis);
            } catch (Throwable th) {
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (responseStream != null) {
                responseStream.close();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return response;
    }

    /**
     * The id matters only in release, where 5 selects the image-tracker branch. The target must be
     * the type cast by whichever method is called on this instance.
     */
    public SearchCallbacks(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public void release(ImageSource imageSource) {
        // Any id other than 5 is treated as the capture-node case.
        switch (this.id) {
            case 5:
                ImageReaderTracker tracker = (ImageReaderTracker) this.target;
                // The count is raised under the tracker's own lock, and handleImages runs after
                // the lock is released.
                synchronized (tracker.lock) {
                    tracker.imageCount++;
                }
                tracker.handleImages(imageSource);
                return;
            default:
                CaptureNode captureNode = (CaptureNode) this.target;
                Objects.requireNonNull(captureNode);
                try {
                    // Any image the source still holds is acquired so it can be closed instead of
                    // left open. An IllegalStateException from acquiring is ignored and the method
                    // returns quietly. Any other exception is rethrown unchecked.
                    AutoCloseable image = imageSource.acquireImage();
                    if (image != null) {
                        ThreadUtils.checkMainThread();
                        LogUtils.logWarn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                        image.close();
                    }
                } catch (IllegalStateException unused) {
                    // ignored
                } catch (Exception e) {
                    // sneakyThrow never returns; the throw keyword only lets the compiler treat
                    // this line as ending the branch.
                    throw sneakyThrow(e);
                }
                return;
        }
    }

    @Override
    public Object attachListener(CompletionHandle completionHandle) {
        ((CameraCaptureHolder) this.target).completer = completionHandle;
        // The returned string only labels the attachment; the actual hookup is storing the handle
        // in the holder's completer field just above.
        return "RequestCompleteListener[" + this.target + "]";
    }

    @Override
    public Object createComponent(ComponentLookup container) {
        // Dependencies come from the container: the Context, the registry's key, the set of
        // LockHolder instances, a lazy provider for UserAgentSource, and the Executor registered
        // under the component key held in target.
        return new HeartBeatController((Context) container.get(Context.class), ((ComponentRegistry) container.get(ComponentRegistry.class)).getKey(), container.setOf(ComponentKey.of(LockHolder.class)), container.getProvider(UserAgentSource.class), (Executor) container.get((ComponentKey) this.target));
    }

    @Override
    public void onActivityResult(Object obj) {
        SearchActivity searchActivity = (SearchActivity) this.target;
        // The result object is ignored, so history is reloaded whenever the launched activity
        // returns, whatever its outcome.
        searchActivity.loadHistory();
    }

    public void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // The refresh rate in Hz becomes a frame period in nanoseconds, truncated to a long.
            // For example, 60 Hz gives 1e9 / 60 = 16,666,666 ns, and the offset is 80% of that:
            // 16,666,666 × 80 / 100 = 13,333,332 ns.
            long refreshRate = (long) (1.0E9d / ((double) display.getRefreshRate()));
            helper.vsyncDurationNs = refreshRate;
            helper.vsyncOffsetNs = (refreshRate * 80) / 100;
            return;
        }
        MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get Long.MIN_VALUE + 1 in place of a measured duration.
        helper.vsyncDurationNs = -9223372036854775807L;
        helper.vsyncOffsetNs = -9223372036854775807L;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler asks for no throws
        // clause. The RuntimeException return type exists only so callers can write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
