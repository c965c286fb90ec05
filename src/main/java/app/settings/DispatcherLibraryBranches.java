/*
 * Gathers several unrelated roles of Dispatcher in one class, told apart by the kind field that
 * each constructor sets, 19 or 23. Most of the logic sits in two methods. parseSettings turns a
 * settings JSON object into a SettingsData, filling defaults for absent keys and working out an
 * expiry time. trimStackTrace shortens traces that repeat the same run of frames. Most other
 * overrides return a fixed value, do nothing or throw, and read no fields. The two filter methods
 * only wrap their arguments, or a default kind, in a new ShapeFilter.
 */
package app.settings;

// Left out of the build (see README): the roles of Dispatcher that were libraries' own code, which R8
// had merged into that class, kept here as they were decompiled (CameraX's camera quirks, Crashlytics'
// settings parser and stack-trace trimmer, ExoPlayer's empty sample stream, Lottie keyframes, Compose
// shapes and cursors). The real libraries do this work themselves; the app builds none of these roles.

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import app.bridge.SettingsData;
import app.bridge.SettingsParser;
import app.media.source.BannerViewHolder;
import binding.BannerItemBinding;
import camera.DeviceConfig;
import camera.DeviceSpec;
import characteristics.CharacteristicsSource;
import components.ComponentProvider;
import config.AppConfig;
import cursor.Cursor;
import decoder.DecoderInputBuffer;
import decoration.ItemDecorationFactory;
import defaults.Defaults;
import errors.ErrorHandler;
import events.Keyframe;
import filters.Filter;
import flags.FeatureFlags;
import frames.FrameProvider;
import keyframes.KeyframeSource;
import photo.PhotoResultListener;
import shape.FilterKind;
import shape.FilterParams;
import shape.ShapeFilter;
import shape.ShapeSource;
import util.CameraContext;
import java.util.HashMap;
import java.util.NoSuchElementException;
import org.json.JSONException;
import org.json.JSONObject;
    /**
     * Sets kind 19, then registers, through AppConfig, an ItemDecorationFactory of kind 24 built
     * on the characteristics.
     */
    public Dispatcher(CameraContext context, CharacteristicsSource characteristics, ComponentProvider provider, DeviceSpec spec, DeviceConfig config) {
        this.kind = 19;

        // The hardware level may be absent from the characteristics, so it is checked for null
        // before it is unboxed.
        Integer level = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (level != null) {
            level.intValue();
        }
        new Dispatcher(provider);
        AppConfig.register(new ItemDecorationFactory(24, characteristics));
    }

    /**
     * Each setting except features is read with an optX call, so an absent key falls back to its
     * default: one hour of cache, 10 uploads per minute, a backoff base of 1.2 and 60-second
     * backoff steps. Only "features" is read with getJSONObject, so settings without it throw
     * JSONException instead of taking defaults.
     */
    @Override
    public SettingsData parseSettings(CodecAdapterFactory factory, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", (double)10.0F);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        Logger2 session;
        // With no "session" object, the empty JSONObject yields the default of 8 custom exception
        // events. That is the same value a session object lacking the key would give.
        if (json.has("session")) {
            int maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
            session = new Logger2(maxEvents);
        } else {
            int maxEvents = (new JSONObject()).optInt("max_custom_exception_events", 8);
            session = new Logger2(maxEvents);
        }
        JSONObject features = json.getJSONObject("features");
        // Crash reports are collected unless they are switched off; ANRs and build ids are
        // collected only when switched on.
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        long expiresAt;
        // An explicit expires_at is used as it stands. Otherwise the expiry is the cache duration
        // in seconds, turned into milliseconds and added to the current time; the default 3600
        // gives now + 3,600,000 ms.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            expiresAt = (long)cacheDuration;
            expiresAt *= 1000L;
            long now = System.currentTimeMillis();
            expiresAt += now;
        }

        return new SettingsData(expiresAt, session, featureFlags, uploadRate, backoffBase, backoffStep);
    }

    /**
     * Sets kind 23 and asks the provider about UseTorchAsFlashQuirk; nothing from the answer is
     * stored.
     */
    public Dispatcher(ComponentProvider provider) {
        this.kind = 23;
        provider.contains(UseTorchAsFlashQuirk.class);
    }

    @Override
    public float getDefaultScale() {
        return 1.0f;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean accepts(float value) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public float getZero() {
        return 0.0f;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Keyframe getNullEvent() {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Gives the same result as createFilter with the default kind and null params.
     */
    @Override
    public Filter getDefaultFilter() {
        return new ShapeFilter(FilterKind.DEFAULT_KIND, (FilterParams)null);
    }

    @Override
    public boolean rejects(float value) {
        return false;
    }

    // Collapses repeated runs of frames; a repeated run is copied again only while fewer than ten copies were kept.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Walks the frames once, recording in lastSeen the index at which each frame last began a
        // step. A frame may have been seen before at distance d. If the d frames starting here
        // match the d frames starting at the earlier index, the whole run counts as a repeat and
        // the loop jumps d frames ahead. The trimmed copy is returned only when it is shorter than
        // the input; otherwise the input array itself comes back.
        int next;
        HashMap lastSeen = new HashMap();
        StackTraceElement[] buffer = new StackTraceElement[elements.length];
        int count = 0;
        // repeats counts the runs in the current chain, including the first run, which is written
        // frame by frame. Any frame kept on its own resets it to 1.
        int repeats = 1;
        for (int index = 0; index < elements.length; index = next + 1) {
            next = index;
            StackTraceElement element = elements[index];
            Integer previous = (Integer)lastSeen.get(element);
            repeated: {
                single: {
                    if (previous == null) break single;
                    int previousIndex = (Integer)previous;
                    int distance = next - previousIndex;
                    // A run that would reach past the end of the array cannot be compared in full,
                    // so its first frame is kept as a single frame instead.
                    if (next + distance <= elements.length) {
                        int offset = 0;
                        while (true) {
                            if (offset >= distance) {
                                // next now holds d, the run length. It is then moved to the run's
                                // last index, so the loop's next + 1 lands on the frame after the
                                // run. Example: A,B repeated 12 times (24 frames) keeps A and B
                                // singly and copies runs 2 to 10 while repeats climbs from 1 to
                                // 10. It skips runs 11 and 12, leaving 20 frames, and since 20 <
                                // 24 the trimmed array is returned.
                                next = next - previous;
                                if (repeats < 10) {
                                    System.arraycopy(elements, index, buffer, count, next);
                                    count += next;
                                    ++repeats;
                                }
                                next += index - 1;
                                break repeated;
                            }
                            if (!elements[previousIndex + offset].equals(elements[index + offset])) break;
                            ++offset;
                        }
                    }
                }
                // Reached for a frame not seen before, a run that does not match, or a run too
                // long to fit; here next still equals index.
                buffer[count] = elements[next];
                repeats = 1;
                ++count;
            }
            // Inside a run that was copied or skipped, only the run's first frame is recorded, at
            // the run's start index.
            lastSeen.put(element, index);
        }
        StackTraceElement[] trimmed = new StackTraceElement[count];
        System.arraycopy(buffer, 0, trimmed, 0, count);
        if (count < elements.length) return trimmed;
        return elements;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void reset() {
    }

    /**
     * next() always returns false, and both value getters throw NoSuchElementException, so there
     * is never a value to read.
     */
    @Override
    public long getEmptyValue() {
        throw new NoSuchElementException();
    }

    @Override
    public long getValue() {
        throw new NoSuchElementException();
    }

    @Override
    public int indexOf(long value) {
        return 0;
    }

    @Override
    public void configure(int first, int second, int third, boolean flag) {
    }

    @Override
    public void onSample(int first, int second, int third, int fourth) {
    }

    /**
     * Ignores the binding and readFlags; every call writes flags 4 into the buffer and returns -4.
     */
    @Override
    public int readSample(BannerItemBinding bannerItemBinding, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        decoderInputBuffer.flags = 4;
        return -4;
    }

    @Override
    public Filter createFilter(FilterKind filterKind, FilterParams filterParams) {
        return new ShapeFilter(filterKind, filterParams);
    }

