package app.core;

import bitstream.BitReader;

import listutil.ListCopies;

import kotlin.coroutines.CoroutineContext;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.user.pages.MyProfileActivity;

import app.settings.Logger2;
import work.WorkRequest;

import entrypoints.EntryPointLookup;

import workimpl.EnqueueRunnable;
import workimpl.WorkManagerImpl;

import app.analytics.EventParamCollector;

import kotlin.text.Charsets;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.Inflater;

import workutils.StartWorkRunnable;

import app.photo.HandlerFragment;

import layoutnodes.InnerCoordinates;
import layoutnodes.NodeCoordinates;
import layoutnodes.SemanticsHolder;
import layoutnodes.UiNode;

import mediautil.InflaterUtil;
import mediautil.Preconditions;

import mediaparse.MediaTypeParser;

import mediatypes.MediaType;

import bufferio.Buffer2;

import requestbody.BufferRequestBody;

import semantics.SemanticsLookup;

import app.ui3.PlaceholderViews;

import viewtags.ViewTag;

import ranges.IntInterval;

import modifiers.ModifierNode;

import vectors.ChildList;

import nodeorder.NodeLocation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import geometry.FloatBitsHelper;

import parsing.ByteStream;

import meshes.WaveformChannel;
import meshes.WaveformData;

import decoding.ImageDecoder;
import decoding.ImageSource;

public abstract class AppUtils {
    public static boolean debugEnabled;
    public static boolean dataLoaded;
    public static int logLevel;
    public static Thread mainThread;
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;
    public static boolean transitionAlphaSupported;

    static {
        transitionAlphaSupported = true;
        logLevel = Log.DEBUG;
    }

    public abstract ImageDecoder createDecoder(ImageSource imageSource, ByteBuffer imageBuffer);

    /**
     * The cached id maps this fragment to its last retry layout; a missing entry is looked up as
     * id 0. When the fragment has no view, removeLayout is still called, with null.
     */
    public static void clearFragmentOverlay(HandlerFragment f) {
        ConcurrentHashMap solidMap = PlaceholderViews.cachedIds;
        View view = f.getView();
        View overlay;
        if (view != null) {
            Integer cachedId = (Integer) solidMap.get(f);
            overlay = view.findViewById(cachedId == null ? 0 : cachedId.intValue());
        } else {
            overlay = null;
        }
        PlaceholderViews.removeLayout(overlay, f);
    }

    public static void clearActivityOverlay(DonnerActivity f) {
        ConcurrentHashMap solidMap = PlaceholderViews.cachedIds;
        Integer cachedId = (Integer) solidMap.get(f);
        PlaceholderViews.removeLayout(f.findViewById(cachedId == null ? 0 : cachedId.intValue()), f);
    }

    /**
     * Recursion descends only through HandlerFragment instances, so children of any other fragment
     * type are not cleared.
     */
    public static void clearFragmentOverlays(Fragment fragment) {
        if (fragment instanceof HandlerFragment) {
            clearFragmentOverlay((HandlerFragment) fragment);
            Iterable fragments = fragment.getChildFragmentManager().getFragments();
            Iterator it = fragments.iterator();
            while (it.hasNext()) {
                Fragment f = (Fragment) it.next();
                clearFragmentOverlays(f);
            }
        }
    }

    public static void openProfile(Context context) {
        context.startActivity(new Intent(context, MyProfileActivity.class));
        EventParamCollector.logEvent(new Bundle(), "Profile_personalpage_click");
    }

    /**
     * Bit 0 of i marks i1 as defaulted, in which case android.R.id.content is used. Any earlier
     * overlay is removed first, and the new generated id replaces the cached one, so a later clear
     * finds this layout.
     */
    public static void attachFragmentOverlay(HandlerFragment fragment, int i1, Function0 function0, int i) {
        if ((i & 1) != 0) {
            i1 = android.R.id.content;
        }
        clearFragmentOverlay(fragment);
        if (fragment.getView() == null) {
            return;
        }
        ViewGroup group = fragment.getView().findViewById(i1);
        if (group != null) {
            int id = View.generateViewId();
            ConcurrentHashMap solidMap2 = PlaceholderViews.cachedIds;
            solidMap2.put(fragment, id);
            group.addView(PlaceholderViews.createRetryLayout(fragment.getContext(), 2131099683, function0, id));
            group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps as the fragment version, with the clear written inline; only one retry layout per
     * activity stays tracked.
     */
    public static void attachOverlay(DonnerActivity activity, int i1, Function0 function0, int i) {
        if ((i & 1) != 0) {
            i1 = android.R.id.content;
        }
        ConcurrentHashMap solidMap = PlaceholderViews.cachedIds;
        Integer cachedId = (Integer) solidMap.get(activity);
        PlaceholderViews.removeLayout(activity.findViewById(cachedId == null ? 0 : cachedId.intValue()), activity);
        ViewGroup group = activity.findViewById(i1);
        if (group != null) {
            int id = View.generateViewId();
            ConcurrentHashMap solidMap2 = PlaceholderViews.cachedIds;
            solidMap2.put(activity, id);
            group.addView(PlaceholderViews.createRetryLayout(activity, 2131099683, function0, id));
            group.setVisibility(View.VISIBLE);
        }
    }

    /** The retry overlay under the names the challenge and groups screens call it by. */
    public static void showErrorView(HandlerFragment fragment, int i1, Function0 function0, int i) {
        attachFragmentOverlay(fragment, i1, function0, i);
    }

    public static void showErrorView(DonnerActivity activity, int i1, Function0 function0, int i) {
        attachOverlay(activity, i1, function0, i);
    }

    public static void showRetry(DonnerActivity activity, int i1, Function0 function0, int i) {
        attachOverlay(activity, i1, function0, i);
    }

    public static void hideErrorView(DonnerActivity activity) {
        clearActivityOverlay(activity);
    }

    public static void hideErrorView(HandlerFragment fragment) {
        clearFragmentOverlay(fragment);
    }

    public static void detachOverlay(DonnerActivity activity) {
        clearActivityOverlay(activity);
    }

    public static void logDebug(String fakeTagName, String msg) {
        String androidTag = truncate(fakeTagName);
        if (isLoggable(Log.DEBUG, androidTag)) {
            Log.d(androidTag, msg);
        }
    }

    public static void logError(String fakeTagName, String msg) {
        String androidTag = truncate(fakeTagName);
        if (isLoggable(Log.ERROR, androidTag)) {
            Log.e(androidTag, msg);
        }
    }

    public static void logErrorWithThrowable(String fakeTagName, String msg, Throwable th) {
        String realTag = truncate(fakeTagName);
        if (isLoggable(Log.ERROR, realTag)) {
            Log.e(realTag, msg, th);
        }
    }

    public static void logWarnWithThrowable(String fakeTagName, String msg, Throwable th) {
        String realTag = truncate(fakeTagName);
        if (isLoggable(Log.WARN, realTag)) {
            Log.w(realTag, msg, th);
        }
    }

    public static boolean isDebugLoggable(String fakeTagName) {
        return isLoggable(Log.DEBUG, truncate(fakeTagName));
    }

    public static boolean isLoggable(int fakeLevel, String fakeTagName) {
        // Passes when the level is at or above the static floor, or the platform enables the tag.
        // With the floor at DEBUG, WARN passes without a tag setting.
        if (logLevel <= fakeLevel || Log.isLoggable(fakeTagName, fakeLevel)) {
            return true;
        }
        return false;
    }

    /**
     * The flag is static, so one failed call makes every later call on any view fall back to plain
     * alpha.
     */
    public float getViewAlpha(View v) {
        if (transitionAlphaSupported) {
            try {
                return v.getTransitionAlpha();
            } catch (NoSuchMethodError nsme) {
                transitionAlphaSupported = false;
            }
        }
        return v.getAlpha();
    }

    public void setViewAlpha(View v, float f1) {
        if (transitionAlphaSupported) {
            try {
                v.setTransitionAlpha(f1);
                return;
            } catch (NoSuchMethodError nsme) {
                transitionAlphaSupported = false;
            }
        }
        v.setAlpha(f1);
    }

    /**
     * The field is looked up once; viewFlagsFetched is set even if the lookup fails, so a missing
     * field is not retried and the method then does nothing.
     */
    public void setViewFlags(View v, int i) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException nsfe) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                // Mask 12 (0xC) covers the INVISIBLE and GONE bits. Bits of i outside that mask
                // are ORed into the other flags rather than replacing them.
                int oldVisibility = viewFlagsField.getInt(v);
                // replace the visibility bits, keep the other flags
                viewFlagsField.setInt(v, i | (oldVisibility & ~12));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public void enqueue(WorkRequest workRequest) {
        List requests = Collections.singletonList(workRequest);
        // This cast means the method only works on a WorkManagerImpl instance.
        WorkManagerImpl workManagerImpl = (WorkManagerImpl) this;
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        EnqueueRunnable runnable = new EnqueueRunnable(workManagerImpl, requests);
        // Work already enqueued is logged by id and not started a second time.
        if (!runnable.alreadyEnqueued) {
            StartWorkRunnable startWorkRunnable = new StartWorkRunnable(runnable);
            workManagerImpl.taskExecutor.executeOnTaskThread(startWorkRunnable);
        } else {
            Logger2.get().error(EnqueueRunnable.TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", runnable.ids)), new Throwable[0]);
        }
    }

    /**
     * Translate, rotate and translate back so the rotation of i degrees happens about the texture
     * centre (0.5, 0.5) rather than the origin.
     */
    public static void rotateTexture(float[] matrix, float i) {
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(matrix, 0, i, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
    }

    /**
     * Mirrors y about 0.5, so y maps to 1 - y: 0.2 becomes 0.8.
     */
    public static void flipTexture(float[] f) {
        Matrix.translateM(f, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(f, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(f, 0, -0.0f, -0.5f, 0.0f);
    }

    /**
     * With z false only exact matches count. The extra lowercase check catches characters whose
     * uppercase forms differ but whose lowercase forms agree.
     */
    public static final boolean charEqualsIgnoreCase(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char charFirst = Character.toUpperCase(c);
        char charSecond = Character.toUpperCase(c2);
        return charFirst == charSecond || Character.toLowerCase(charFirst) == Character.toLowerCase(charSecond);
    }

    /**
     * v1 goes in the high 32 bits and v2 in the low 32 bits. The mask stops a negative v2 bit
     * pattern from sign-extending into the high word.
     */
    public static final long packFloatPair(float v1, float v2) {
        long bitsFirst = Float.floatToIntBits(v1);
        long r = Float.floatToIntBits(v2) & 4294967295L | bitsFirst << 32;
        int i = FloatBitsHelper.defaultValue;
        return r;
    }

    public static final boolean isWhitespaceOrSpace(char ch) {
        // isSpaceChar adds characters such as the no-break space U+00A0, which isWhitespace
        // excludes.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static void traverseParents(InputConnection ic, EditorInfo ei, TextView tv) {
        if (ic != null) {
            if ((ei.hintText == null ? 1 : 0) != 0) {
                Object ancestor = tv.getParent();
                while (ancestor instanceof View) {
                    ancestor = ((View) ancestor).getParent();
                }
            }
        }
    }

    /**
     * i is fromIndex, i1 is toIndex and i2 is size. Bounds are checked before order, so (-1, 0, 5)
     * throws IndexOutOfBounds and (2, 1, 5) throws IllegalArgument. from == to is allowed as an
     * empty range.
     */
    public static void checkRangeBounds(int i, int i1, int i2) {
        if (i < 0 || i1 > i2) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i1 + ", size: " + i2);
        } else if (i > i1) {
            throw new IllegalArgumentException("fromIndex: " + i + " > toIndex: " + i1);
        }
    }

    /**
     * Accepts 2 through 36 inclusive, the same limits as Character.MIN_RADIX and MAX_RADIX.
     */
    public static void checkRadix(int i) {
        if (!new IntInterval(2, 36, 1).contains(i)) {
            throw new IllegalArgumentException("radix " + i + " was not in valid range " + new IntInterval(2, 36, 1));
        }
    }

    /**
     * A media type without a charset gets "; charset=utf-8" appended so the header matches the
     * encoded bytes. A null type gives UTF-8 and no type.
     */
    public static BufferRequestBody toRequestBody(String str, MediaType mediaType) {
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                mediaType = MediaTypeParser.parse(mediaType + "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        Buffer2 buffer = new Buffer2();
        buffer.writeString(str, 0, str.length(), charset);
        // The size is the encoded byte count, not str.length(): "é" is one char but 2 UTF-8 bytes.
        long size = buffer.size;
        return new BufferRequestBody(buffer, mediaType, size);
    }

    public static String truncate(String tag) {
        // Before API 26 the platform rejects log tags longer than 23 characters, so only older
        // releases truncate.
        return Build.VERSION.SDK_INT > 25 ? tag : (23 < tag.length() ? tag.substring(0, 23) : tag);
    }

    public static void logWarn(String tag, String msg) {
        String truncated = truncate(tag);
        if (isLoggable(Log.WARN, truncated)) {
            Log.w(truncated, msg);
        }
    }

    // reads the long as an unsigned value
    public static final double toDoubleValue(long bits) {
        // The top 53 bits fit a double's mantissa exactly, and the low 11 bits are added back. For
        // example, -1 becomes 2^64 - 1, about 1.8446744073709552E19.
        double longValue = (double) (bits >>> 11) * 2048;
        return longValue + (bits & 2047);
    }

    public ImageDecoder decode(ImageSource source) {
        ByteBuffer buf = source.buffer;
        boolean isBuf = false;
        // createDecoder may treat the backing array from index 0 as the data, so the buffer must
        // be array-backed at offset 0 and position 0.
        if (buf.position() == 0 && buf.hasArray() && buf.arrayOffset() == 0) {
            isBuf = true;
        }
        Preconditions.checkArgument(isBuf);

        ImageDecoder result = null;
        if (!source.isInsufficient(Integer.MIN_VALUE)) {
            result = createDecoder(source, buf);
        }
        return result;
    }

    public static final void setExclusiveSpan(Spannable spannable, Object span, int start, int end) {
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is not covered by
        // the span.
        spannable.setSpan(span, start, end, 33);
    }

    public static final String roundToOneDecimal(float value) {
        // This always yields 1, so the factor is 10. For example, 2.36 scales to 23.6, which
        // rounds up to 24 and gives "2.4".
        int max = Math.max(1, 0);
        float factor = (float) Math.pow(10.0F, max);
        float scaled = value * factor;
        int truncated = (int) scaled;
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
        return max > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    /**
     * Looks first at the node's own semantics coordinates, then the outer semantics, and last the
     * node's inner coordinates.
     */
    public static final NodeCoordinates findCoordinates(UiNode node) {
        SemanticsHolder holder = SemanticsLookup.findSemantics(node);
        if (holder == null) {
            holder = SemanticsLookup.findOuterSemantics(node);
        }
        NodeCoordinates coordinates;
        if (holder != null) {
            ModifierNode modifierNode = ((ModifierNode) holder).node;
            if (modifierNode != null) {
                coordinates = modifierNode.coordinates;
                if (coordinates != null) {
                    return coordinates;
                }
            }
        }
        // fall back to the node's inner coordinates
        coordinates = (InnerCoordinates) node.nodes.innerCoordinates;
        return coordinates;
    }

    /**
     * A depth-first, pre-order search that returns the first match, or null if nothing matches.
     */
    public static final UiNode findNode(UiNode node, Function1 predicate) {
        if ((Boolean) predicate.invoke(node)) {
            return node;
        }
        ChildList children = (ChildList) node.getChildren();
        int size = children.vector.size;
        for (int i = 0; i < size; i++) {
            UiNode found = findNode((UiNode) children.get(i), predicate);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A detached node contributes nothing, and only attached children are ordered. Children with
     * outer semantics are added; the others are searched recursively, so the list gets the topmost
     * holders in sorted order.
     */
    public static final void collectSemantics(UiNode node, List list) {
        if (!node.isAttached()) {
            return;
        }
        ArrayList locations = new ArrayList<>();
        ChildList children = (ChildList) node.getChildren();
        int size = children.vector.size;
        int i = 0;
        for (int i1 = 0; i1 < size; i1++) {
            UiNode child = (UiNode) children.get(i1);
            if (child.isAttached()) {
                locations.add(new NodeLocation(node, child));
            }
        }
        ArrayList sorted;
        try {
            // Collections.sort throws IllegalArgumentException when the comparator breaks its
            // contract. The retry sorts a fresh copy, and comparisonMode stays at 2 afterwards
            // because it is static.
            NodeLocation.comparisonMode = 1;
            sorted = ListCopies.toArrayList(locations);
            if (sorted.size() > 1) {
                Collections.sort(sorted);
            }
        } catch (IllegalArgumentException e1) {
            // retry with the other comparison mode
            NodeLocation.comparisonMode = 2;
            sorted = ListCopies.toArrayList(locations);
            if (sorted.size() > 1) {
                Collections.sort(sorted);
            }
        }
        ArrayList sortedNodes = new ArrayList<>(sorted.size());
        int sortedSize = sorted.size();
        for (int i1 = 0; i1 < sortedSize; i1++) {
            sortedNodes.add(((NodeLocation) sorted.get(i1)).node);
        }
        int nodeCount = sortedNodes.size();
        for (; i < nodeCount; i++) {
            UiNode child = (UiNode) sortedNodes.get(i);
            SemanticsHolder holder = SemanticsLookup.findOuterSemantics(child);
            if (holder != null) {
                list.add(holder);
            } else {
                collectSemantics(child, list);
            }
        }
    }

    public static final Object getEntryPoint(Context context, Class entryPoint) {
        // Unwraps ContextWrapper base contexts until an Application is found, and throws if a
        // context that is not a wrapper is reached first.
        Context applicationContext = context.getApplicationContext();
        Application application;
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            Context current = applicationContext;
            do {
                if (!(current instanceof ContextWrapper)) {
                    throw new IllegalStateException("Could not find an Application in the given context: "
                            + applicationContext);
                }
                current = ((ContextWrapper) current).getBaseContext();
            } while (!(current instanceof Application));
            application = (Application) current;
        }
        return EntryPointLookup.get(entryPoint, application);
    }

    public static String getResourceName(Context context, int id) {
        try {
            // -1 is View.NO_ID. An id that fails to resolve comes back as "?" plus the number, for
            // example "?42".
            if (id != -1) {
                return context.getResources().getResourceEntryName(id);
            }
            return "UNKNOWN";
        } catch (Exception e1) {
            return "?" + id;
        }
    }

    public static final ViewTag getViewTag(View view) {
        // The tag is created on first use and stored on the view, so repeated calls return the
        // same instance.
        ViewTag tag = (ViewTag) view.getTag(2131297018);
        if (tag == null) {
            tag = new ViewTag();
            view.setTag(2131297018, tag);
        }
        return tag;
    }

    public static ArrayList parseWaveformData(ByteStream input) {
        ByteStream stream = input;
        // The first byte must be 0, then 7 bytes are skipped before the 4-byte encoding tag. Any
        // other tag gives null.
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        input.skipBytes(7);
        int encoding = input.readInt();
        if (encoding == 1684433976) {
            // compressed payload, inflate it first
            stream = new ByteStream();
            // nowrap mode expects raw deflate data with no zlib header. end() is called on every
            // path to free the native memory.
            Inflater inflater = new Inflater(true);
            boolean inflated;
            try {
                inflated = InflaterUtil.inflate(input, stream, inflater);
            } catch (Throwable e1) {
                inflater.end();
                throw e1;
            }
            if (!inflated) {
                inflater.end();
                return null;
            }
            inflater.end();
        } else if (encoding != 1918990112) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        int position = stream.position;
        int limit = stream.limit;
        // Each record starts with its length, counted from the record start. A length of zero or
        // less, or one that runs past the limit, rejects the whole input; this also guarantees the
        // loop makes progress.
        while (position < limit) {
            int end = stream.readInt() + position;
            if (end > position && end <= limit) {
                if (stream.readInt() != 1835365224) {
                    // Records with another type tag are skipped whole.
                    stream.setPosition(end);
                    position = end;
                    continue;
                }
                int vertexCount = stream.readInt();
                WaveformData data;
                parse: {
                    // Caps of 10000 vertices, 32000 coordinates and 128000 channel entries;
                    // exceeding any of them makes the result null.
                    if (vertexCount <= 10000) {
                        float[] vertices = new float[vertexCount];
                        for (int i1 = 0; i1 < vertexCount; i1++) {
                            vertices[i1] = Float.intBitsToFloat(stream.readInt());
                        }
                        int coordinateCount = stream.readInt();
                        if (coordinateCount <= 32000) {
                            double log2 = Math.log(2.0);
                            // Enough bits for a signed delta over the index range. For example,
                            // 100 vertices gives log2(200) ≈ 7.64, so 8 bits.
                            int indexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
                            byte[] bytes;
                            BitReader reader = new BitReader(bytes = stream.data, bytes.length);
                            // The bit reader works on the raw array from the stream's byte
                            // position. The stream position does not follow it, so
                            // setPosition(end) resyncs afterwards.
                            reader.setPosition(stream.position * 8);
                            float[] coordinates = new float[coordinateCount * 5];
                            // Each of the five components keeps its own previous index for delta
                            // decoding.
                            int[] previous = new int[5];
                            int coordinateIndex = 0;
                            int valueIndex = 0;
                            coords: while (true) {
                                if (coordinateIndex < coordinateCount) {
                                    int component = 0;
                                    while (component < 5) {
                                        int last = previous[component];
                                        int encoded = reader.readBits(indexBits);
                                        // zigzag-encoded delta to the previous index
                                        int index = (encoded >> 1 ^ -(encoded & 1)) + last;
                                        if (index >= vertexCount || index < 0) {
                                            break coords;
                                        }
                                        coordinates[valueIndex] = vertices[index];
                                        previous[component] = index;
                                        component++;
                                        valueIndex++;
                                    }
                                    coordinateIndex++;
                                    continue;
                                }
                                // align to the next byte
                                reader.setPosition(reader.getPosition() + 7 & ~7);
                                // The alignment above rounds the bit position up, for example from
                                // 13 to 16, so this count starts on a byte boundary.
                                int channelCount = reader.readBits(32);
                                WaveformChannel[] channels = new WaveformChannel[channelCount];
                                int channelIndex = 0;
                                channelLoop: while (true) {
                                    if (channelIndex < channelCount) {
                                        int first = reader.readBits(8);
                                        int second = reader.readBits(8);
                                        int count = reader.readBits(32);
                                        if (count > 128000) {
                                            break;
                                        }
                                        int coordinateBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / log2);
                                        float[] positions = new float[count * 3];
                                        float[] uvs = new float[count * 2];
                                        int index = 0;
                                        for (int i7 = 0; i7 < count; i7++) {
                                            int encoded = reader.readBits(coordinateBits);
                                            // Zigzag maps encoded 0, 1, 2, 3 to deltas 0, -1, 1,
                                            // -2. An index out of range rejects the whole input.
                                            index = (encoded >> 1 ^ -(encoded & 1)) + index;
                                            if (index < 0 || index >= coordinateCount) {
                                                break channelLoop;
                                            }
                                            int positionOffset = i7 * 3;
                                            int coordinateOffset = index * 5;
                                            // The first three components of each coordinate go to
                                            // positions and the last two to uvs.
                                            positions[positionOffset] = coordinates[coordinateOffset];
                                            positions[positionOffset + 1] = coordinates[coordinateOffset + 1];
                                            positions[positionOffset + 2] = coordinates[coordinateOffset + 2];
                                            int uvOffset = i7 * 2;
                                            uvs[uvOffset] = coordinates[coordinateOffset + 3];
                                            uvs[uvOffset + 1] = coordinates[coordinateOffset + 4];
                                        }
                                        channels[channelIndex] = new WaveformChannel(first, second, positions, uvs);
                                        channelIndex++;
                                        continue;
                                    }
                                    data = new WaveformData(channels);
                                    break parse;
                                }
                                break;
                            }
                            data = null;
                        } else {
                            data = null;
                        }
                    } else {
                        data = null;
                    }
                }
                if (data != null) {
                    list.add(data);
                    stream.setPosition(end);
                    position = end;
                    continue;
                }
            }
            list = null;
            break;
        }
        return list;
    }
}
