/*
 * Static helpers for the app's screens and views. The retry overlay helpers record, per activity
 * or fragment, the generated id of the overlay view in PlaceholderViews.cachedIds; attaching
 * removes the previous overlay first, and clearing looks the id up again to find the view to
 * remove. The log wrappers shorten the tag for older platforms and pass only when the logLevel
 * threshold or the platform's own tag setting allows. The alpha and flags helpers fall back to
 * plain APIs when a method or field is missing. The rest are small matrix, character, range and
 * number formatting utilities.
 */
package app.core;



import android.text.Spanned;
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


import app.photo.HandlerFragment;








import app.ui3.PlaceholderViews;






import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;





public abstract class AppUtils {
    public static boolean debugEnabled;
    public static boolean dataLoaded;
    /**
     * Threshold for isLoggable: any level at or above it passes without asking the platform; it
     * starts at Log.DEBUG.
     */
    public static int logLevel;
    public static Thread mainThread;
    /**
     * Cached reflective handle to View's flags field; stays null if the lookup failed.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt, success or not, so reflection runs at most once.
     */
    public static boolean viewFlagsFetched;
    /**
     * Turned off by the first NoSuchMethodError, after which the alpha helpers go straight to the
     * plain alpha calls.
     */
    public static boolean transitionAlphaSupported;

    static {
        transitionAlphaSupported = true;
        logLevel = Log.DEBUG;
    }

    /**
     * Without a fragment view, removeLayout gets null; without a cached id, the lookup uses id 0.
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
     * Recurses only through HandlerFragment instances; any other fragment, and its children, are
     * skipped.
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

    /**
     * Logs the click event with an empty parameter bundle after starting the activity.
     */
    public static void openProfile(Context context) {
        context.startActivity(new Intent(context, MyProfileActivity.class));
        EventParamCollector.logEvent(new Bundle(), "Profile_personalpage_click");
    }

    /**
     * Bit 0 of i selects the default container: i = 1 ignores i1 and uses android.R.id.content, i
     * = 0 uses i1 as given.
     */
    public static void attachFragmentOverlay(HandlerFragment fragment, int i1, Function0 function0, int i) {
        if ((i & 1) != 0) {
            i1 = android.R.id.content;
        }
        // Removing the old overlay first keeps repeated calls from stacking overlays in the
        // container.
        clearFragmentOverlay(fragment);
        if (fragment.getView() == null) {
            return;
        }
        ViewGroup group = fragment.getView().findViewById(i1);
        if (group != null) {
            int id = View.generateViewId();
            ConcurrentHashMap solidMap2 = PlaceholderViews.cachedIds;
            // The id is stored before the view is added, so a later clear call can find this
            // overlay.
            solidMap2.put(fragment, id);
            group.addView(PlaceholderViews.createRetryLayout(fragment.getContext(), 2131099683, function0, id));
            // The container is forced visible in case it had been hidden.
            group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as attachFragmentOverlay for an activity, with the clearing step done inline.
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

    /**
     * Each log wrapper shortens the tag first, then checks isLoggable with the shortened tag.
     */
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

    /**
     * With logLevel at DEBUG (3), a WARN (5) call passes at once since 3 <= 5; a VERBOSE (2) call
     * fails the threshold and is decided by Log.isLoggable.
     */
    public static boolean isLoggable(int fakeLevel, String fakeTagName) {
        if (logLevel <= fakeLevel || Log.isLoggable(fakeTagName, fakeLevel)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the transition alpha where the method exists, otherwise the ordinary alpha.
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
     * Writes View's private flags field directly. If the field is not found, the method does
     * nothing on every later call too. Only the bits masked by 12, which hold View.INVISIBLE (4)
     * and View.GONE (8), are cleared; i is ORed in unmasked, so it should carry only visibility
     * bits, e.g. View.GONE.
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
                int oldVisibility = viewFlagsField.getInt(v);
                // replace the visibility bits, keep the other flags
                viewFlagsField.setInt(v, i | (oldVisibility & ~12));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * Translating to the centre, rotating about z by i degrees and translating back makes the
     * texture turn about (0.5, 0.5) instead of its corner.
     */
    public static void rotateTexture(float[] matrix, float i) {
        Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(matrix, 0, i, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f);
    }

    /**
     * Composes to y -> 1 - y about the centre line y = 0.5: y = 0 maps to 1 and y = 0.25 maps to
     * 0.75; x is unchanged.
     */
    public static void flipTexture(float[] f) {
        Matrix.translateM(f, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(f, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(f, 0, -0.0f, -0.5f, 0.0f);
    }

    /**
     * With z false only exact matches count. With z true, the upper-case forms are compared, then
     * the lower-case of those, to catch characters whose upper-case forms differ.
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
     * Also counts Unicode space characters such as the no-break space, which
     * Character.isWhitespace rejects.
     */
    public static final boolean isWhitespaceOrSpace(char ch) {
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
     * The bounds check comes first: (2, 5, 4) throws IndexOutOfBoundsException, and (3, 2, 4)
     * throws IllegalArgumentException. from == to is allowed, as an empty range.
     */
    public static void checkRangeBounds(int i, int i1, int i2) {
        if (i < 0 || i1 > i2) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i1 + ", size: " + i2);
        } else if (i > i1) {
            throw new IllegalArgumentException("fromIndex: " + i + " > toIndex: " + i1);
        }
    }

    /**
     * On API 25 and below, platform log calls reject tags longer than 23 characters, so those are
     * cut to 23; newer versions return the tag unchanged.
     */
    public static String truncate(String tag) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ? tag : (23 < tag.length() ? tag.substring(0, 23) : tag);
    }

    public static void logWarn(String tag, String msg) {
        String truncated = truncate(tag);
        if (isLoggable(Log.WARN, truncated)) {
            Log.w(truncated, msg);
        }
    }

    // reads the long as an unsigned value
    public static final double toDoubleValue(long bits) {
        // The upper 53 bits are shifted in with zeros and scaled back by 2048, then the low 11
        // bits are added. -1L therefore reads as 2^64 - 1, which rounds to about
        // 1.8446744073709552E19.
        double longValue = (double) (bits >>> 11) * 2048;
        return longValue + (bits & 2047);
    }

    public static final void setExclusiveSpan(Spannable spannable, Object span, int start, int end) {
        // With Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either end is not covered by
        // the span.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * max is always 1, so the factor is 10 and the float branch of the return is used. For 1.26:
     * scaled 12.6, truncated 12, remainder 0.6 >= 0.5, so 13 / 10 gives "1.3".
     */
    public static final String roundToOneDecimal(float value) {
        int max = Math.max(1, 0);
        float factor = (float) Math.pow(10.0F, max);
        float scaled = value * factor;
        int truncated = (int) scaled;
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
        return max > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    /**
     * -1 gives "UNKNOWN"; an id with no resource entry throws, which is caught and gives "?" plus
     * the id, e.g. "?42".
     */
    public static String getResourceName(Context context, int id) {
        try {
            if (id != -1) {
                return context.getResources().getResourceEntryName(id);
            }
            return "UNKNOWN";
        } catch (Exception e1) {
            return "?" + id;
        }
    }

    /** A float with one decimal, as MutableRect's toString prints its edges. */
    public static String roundToString(float value) {
        // Math.round rounds half up: 1.25 becomes 12.5, rounds to 13 and prints "1.3".
        return String.valueOf(Math.round(value * 10f) / 10f);
    }
}
