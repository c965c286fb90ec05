/*
 * Starts app screens from static helpers and also acts as a listener whose behaviour is chosen by
 * kind. debug and error prefix upload log messages according to kind, onAction closes a policy
 * dialog, and the share callbacks do nothing. startVideo sends signed-out users to sign-in instead
 * of the player. startImagePreview and its mask-based wrappers all end in
 * startImagePreviewWithTransitions, which filters the image list and picks a shared-element or
 * plain launch. startVoteEdit hands its intent to a caller-supplied result launcher. kind is fixed
 * at construction and read on every callback.
 */
package app.launcher;

import androidx.activity.result.ActivityResultLauncher;

import app.logging.CodecAdapterFactory;
import app.logging.SignInNavigator;
import app.privacy.dialog.PolicyDialog;

import app.common2.UserSession;
import cloud.zalneren.LogSink;
import kotlin.Unit;
import logs.LogBuffer;
import kotlin.jvm.internal.Intrinsics;
import widgets.DialogActionListener;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.garlavio.data.CourseVideo;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.product.pages.VoteEditActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.video.pages.VideoActivity;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;


/**
 * Kind-tagged: debug, error and onAction branch on kind, while the static helpers start app
 * screens. (The Crashlytics settings and stack-trace and CameraX profile branches R8 merged in here
 * are those libraries' own work and are not kept.)
 */
public final class IntentLauncher implements DialogActionListener, LogSink, WbShareCallback {
    /**
     * Picks the branch in each callback: 10 switches upload logging to the cover prefix, 7 makes
     * onAction dismiss instead of cancel, and any other value takes the default behaviour.
     */
    public final int kind;

    public IntentLauncher(int kind) {
        this.kind = kind;
    }

    public static void startVideo(Context context, CourseVideo courseVideo, String entranceName) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A signed-out user gets the sign-in screen and the video is not opened; nothing here
        // retries the video after sign-in.
        if (!UserSession.isLoggedIn()) {
            int requestCode = SignInActivity.DEFAULT_INT;
            SignInNavigator.startSignIn(context, null, false, 6);
            return;
        }
        // The video is carried as the "video" extra, so CourseVideo has to be a type an Intent can
        // hold (Parcelable or Serializable).
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("video", courseVideo).putExtra("entrance_name", entranceName));
    }

    public static void startImagePreview(Context context, List list, int position, boolean saveForbidden, View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Unit result;
        // A given view becomes the single shared element, keyed by its own transition name; if
        // that name is null, the launch later falls back to a plain start.
        if (view != null) {
            int requestCode = ImagePreviewActivity.REQUEST_CODE;
            Pair pair = new Pair<>(view, view.getTransitionName());
            IntentLauncher.startImagePreviewWithTransitions(context, list, position, saveForbidden, pair);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // result is null only when no view was given, so exactly one launch happens; the empty
        // array means no shared elements.
        if (result == null) {
            Pair[] pairs = new Pair[0];
            IntentLauncher.startImagePreviewWithTransitions(context, list, position, saveForbidden, Arrays.copyOf(pairs, pairs.length));
        }
    }

    /** The post page's image tap: the same preview, with its default-argument mask. */
    public static void openImagePreview(Context context, List list, int position, boolean saveForbidden, View view, int mask) {
        // The mask is passed through unchanged, so bits 8 and 0x10 keep the same meaning here.
        startImagePreviewDefault(context, list, position, saveForbidden, view, mask);
    }

    // The mask bits replace saveForbidden and view with their defaults.
    public static void startImagePreviewDefault(Context context, List list, int position, boolean saveForbidden, View view, int mask) {
        IntentLauncher.startImagePreview(context, list, position, (mask & 8) != 0 ? false : saveForbidden, (mask & 0x10) != 0 ? null : view);
    }

    public static void startImagePreviewWithTransitions(Context context, List list, int position, boolean saveForbidden, Pair ... transitionViews) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(transitionViews, "transitionViews");
        // Each element must be a String or null, or the cast fails. Null and empty strings are
        // dropped, and position is sent as given, without shifting for dropped entries.
        ArrayList<String> images = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String image = (String) iterator.next();
            if (TextUtils.isEmpty(image)) continue;
            Intrinsics.checkNotNull(image);
            images.add(image);
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class).putStringArrayListExtra("images", images).putExtra("position", position).putExtra("save_forbidden", saveForbidden);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        boolean isActivity = context instanceof Activity;
        // A non-Activity context, such as the application context, has no task of its own, so
        // starting an activity from it needs the new-task flag.
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Transitions need both an Activity and at least one pair; otherwise the plain start at
        // the end is used.
        if (isActivity && transitionViews.length != 0) {
            Pair incomplete = null;
            // makeSceneTransitionAnimation needs both a view and a name, so a single pair missing
            // either cancels every transition. Example: a view whose getTransitionName() returned
            // null.
            for (int index = 0; index < transitionViews.length; index++) {
                Pair pair = transitionViews[index];
                if (pair.first == null || pair.second == null) {
                    incomplete = pair;
                    break;
                }
            }
            if (incomplete == null) {
                Activity activity = (Activity)context;
                // copyOf gives the varargs call a fresh array holding the same pairs.
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity, Arrays.copyOf(transitionViews, transitionViews.length));
                context.startActivity(intent, activityOptions.toBundle());
                return;
            }
        }
        context.startActivity(intent);
    }

    public static void startVoteEdit(ActivityResultLauncher activityResultLauncher, Context context, long productId, Boolean wanted) {
        int requestCode = VoteEditActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activityResultLauncher, "launcher");
        Intrinsics.checkNotNullParameter(context, "context");
        // comment_id and comment_content are put explicitly as null strings.
        Intent intent = new Intent(context, VoteEditActivity.class).putExtra("product_id", productId)
                .putExtra("comment_id", (String) null).putExtra("comment_content", (String) null);
        // A null wanted gives is_selected false and wanted false; TRUE gives true and true; FALSE
        // gives true and false.
        intent.putExtra("is_selected", wanted != null);
        intent.putExtra("wanted", wanted != null ? wanted.booleanValue() : false);
        // The result is delivered to whoever registered the launcher, not to this class.
        activityResultLauncher.launch(intent);
    }

    @Override
    public void debug(String message) {
        // Only kind 10 uses the cover prefix. Every other kind, including the 0 used by
        // Registry.DEFAULT, logs with the video prefix.
        switch (this.kind) {
            default: {
                ArrayList arrayList = LogBuffer.entries;
                CodecAdapterFactory.logDebug("【uploadVideo】 " + message);
                return;
            }
            case 10:
        }
        ArrayList arrayList = LogBuffer.entries;
        CodecAdapterFactory.logDebug("【uploadCover】 " + message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        // Uses the same split as debug: kind 10 tags the failure as a cover upload and all other
        // kinds as a video upload, with throwable forwarded unchanged.
        switch (this.kind) {
            default: {
                ArrayList arrayList = LogBuffer.entries;
                CodecAdapterFactory.logError(throwable, "【uploadVideo】 " + message);
                return;
            }
            case 10:
        }
        ArrayList arrayList = LogBuffer.entries;
        CodecAdapterFactory.logError(throwable, "【uploadCover】 " + message);
    }

    @Override
    public void onAction(PolicyDialog policyDialog) {
        // Kind 7 dismisses the dialog; every other kind, listed here or not, cancels it.
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.dismiss();
                return;
            }
            case 20: 
        }
        Intrinsics.checkNotNullParameter(policyDialog, "dialog");
        policyDialog.cancel();
    }

    /**
     * Share outcomes are ignored: cancel, completion and errors all return without any action.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(UiError uiError) {
    }

}
