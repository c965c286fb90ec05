/*
 * A Runnable that, when run, performs one UI action chosen by dispatchId on three captured
 * objects: redrawing metronome beat dots, scrolling a comment list to an item, returning a picked
 * cover to the caller, or swapping a message animation on the video screen. The metronome
 * constructor fixes the id at 5, and the general constructor takes any id. run casts target,
 * firstArg and secondArg to the types its case expects, so callers must pass matching objects. An
 * id with no case makes run do nothing.
 */
package app.dispatch3;

import android.app.Activity;
import app.binding.CourseDetailBinding;
import app.interaction.CommentItem;
import app.interaction.VoteCommentItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.video.VideoUiRunnable;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.video.pages.VideoActivity;

import java.util.List;

/** Runs one of several deferred callbacks, chosen by {@code dispatchId}, on the captured arguments. */
public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run; only 5, 9, 11, 13 and 14 have cases.
     */
    public final int dispatchId;

    /**
     * Usually the activity the callback acts on, but for id 14 it holds the animation that is
     * playing.
     */
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Stores the activity as target, the beat holder as firstArg and the enabled flag as
     * secondArg, always with id 5.
     */
    public CallbackRunner(MetronomeActivity target, int index, Ref.IntRef adapter, Ref.BooleanRef state) {
        this.dispatchId = 5;
        this.target = target;
        this.firstArg = adapter;
        this.secondArg = state;
    }

    @Override
    public final void run() {
        switch (dispatchId) {
            case 5 -> {
                MetronomeActivity this$0 = (MetronomeActivity) target;
                Ref.IntRef data = (Ref.IntRef) firstArg;
                Ref.BooleanRef item = (Ref.BooleanRef) secondArg;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The holders are read when run executes, not when the runner was built, so
                // updates made after posting are honoured.
                int currentIndex = data.element;
                boolean isEnabled = item.element;

                int topRowCount = this$0.getBinding().secondBeatRow.getChildCount();
                int bottomRowCount = this$0.getBinding().firstBeatRow.getChildCount();
                // A dot is lit only when its overall position equals currentIndex and isEnabled is
                // true; every other dot is switched off.
                int totalCount = topRowCount + bottomRowCount;

                for (int i = 0; i < totalCount; i++) {
                    // With six or fewer dots only firstBeatRow is indexed directly by i; for
                    // example, 0 top and 4 bottom gives positions 0 to 3 in firstBeatRow.
                    if (totalCount <= 6) {
                        ImageView dot = null;
                        View dotFrame = this$0.getBinding().firstBeatRow.getChildAt(i);
                        // Each dot is expected to be a FrameLayout whose first child is an
                        // ImageView; any other view shape is skipped.
                        FrameLayout frame = dotFrame instanceof FrameLayout ? (FrameLayout) dotFrame : null;
                        View child = frame != null ? frame.getChildAt(0) : null;
                        dot = child instanceof ImageView ? (ImageView) child : null;
                        if (dot != null) {
                            MetronomeActivity.updateDotState(dot, currentIndex == i && isEnabled);
                        }
                    } else if (i < this$0.getBinding().secondBeatRow.getChildCount()) {
                        ImageView topDot = null;
                        View dotFrame = this$0.getBinding().secondBeatRow.getChildAt(i);
                        FrameLayout frame = dotFrame instanceof FrameLayout ? (FrameLayout) dotFrame : null;
                        View child = frame != null ? frame.getChildAt(0) : null;
                        topDot = child instanceof ImageView ? (ImageView) child : null;
                        if (topDot != null) {
                            MetronomeActivity.updateDotState(topDot, currentIndex == i && isEnabled);
                        }
                        ImageView bottomDot = null;
                        View bottomFrame = this$0.getBinding().firstBeatRow.getChildAt(i);
                        FrameLayout frame2 = bottomFrame instanceof FrameLayout ? (FrameLayout) bottomFrame : null;
                        View child2 = frame2 != null ? frame2.getChildAt(0) : null;
                        bottomDot = child2 instanceof ImageView ? (ImageView) child2 : null;
                        if (bottomDot != null) {
                            // The firstBeatRow dot at the same index is switched off while the top
                            // row holds the position.
                            MetronomeActivity.updateDotState(bottomDot, false);
                        }
                    } else {
                        // Positions past the top row map into firstBeatRow by subtracting its
                        // count; for example, i = 5 with 4 top dots gives j = 1.
                        int j = i - this$0.getBinding().secondBeatRow.getChildCount();
                        ImageView topDot = null;
                        View dotFrame = this$0.getBinding().secondBeatRow.getChildAt(i);
                        FrameLayout frame = dotFrame instanceof FrameLayout ? (FrameLayout) dotFrame : null;
                        View child = frame != null ? frame.getChildAt(0) : null;
                        topDot = child instanceof ImageView ? (ImageView) child : null;
                        if (topDot != null) {
                            MetronomeActivity.updateDotState(topDot, false);
                        }
                        ImageView bottomDot = null;
                        View bottomFrame = this$0.getBinding().firstBeatRow.getChildAt(j);
                        FrameLayout frame2 = bottomFrame instanceof FrameLayout ? (FrameLayout) bottomFrame : null;
                        View child2 = frame2 != null ? frame2.getChildAt(0) : null;
                        bottomDot = child2 instanceof ImageView ? (ImageView) child2 : null;
                        if (bottomDot != null) {
                            // Compared against i, not j, so currentIndex counts across both rows.
                            MetronomeActivity.updateDotState(bottomDot, i == currentIndex && isEnabled);
                        }
                    }
                }
            }

            // Scrolls the comment list to the row of data, found by its index in the captured
            // list.
            case 9 -> {
                CommentActivity activity = (CommentActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List list = (List) firstArg;
                Intrinsics.checkNotNullParameter(list, "$list");
                CommentItem data = (CommentItem) secondArg;
                Intrinsics.checkNotNullParameter(data, "$data");
                ((RecyclerView) activity.getBinding().icon).scrollToPosition(list.indexOf(data));
            }

            // Same as case 9 for the vote comment screen and its own list view.
            case 11 -> {
                VoteCommentActivity activity = (VoteCommentActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List list = (List) firstArg;
                Intrinsics.checkNotNullParameter(list, "$list");
                VoteCommentItem data = (VoteCommentItem) secondArg;
                Intrinsics.checkNotNullParameter(data, "$data");
                ((RecyclerView) activity.getBinding().d).scrollToPosition(list.indexOf(data));
            }

            // Ends cover selection: hides the loading group, returns RESULT_OK with firstArg as
            // the url extra and secondArg as the path extra, then closes the activity.
            case 13 -> {
                CoverSelectActivity activity = (CoverSelectActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String path = (String) secondArg;
                Intrinsics.checkNotNullParameter(path, "$path");
                CourseDetailBinding binding = activity.binding;
                if (binding == null) {
                    // The binding must be set before this runs; otherwise the helper throws and
                    // nothing is returned to the caller.
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((Group) binding.loadingGroup).setVisibility(View.GONE);
                // setResult comes before finish so the caller receives the url and path.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("url", (String) firstArg).putExtra("path", path));
                activity.finish();
            }

            // Here target is the running animation, firstArg the activity and secondArg the
            // animation that follows.
            case 14 -> {
                Animation currentAnimation = (TranslateAnimation) target;
                VideoActivity activity = (VideoActivity) firstArg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Animation nextAnimation = (TranslateAnimation) secondArg;
                // The current animation is cancelled and detached from messageText before the next
                // one is attached and started, so the two never run together on the view.
                currentAnimation.cancel();
                app.binding.ActivityVideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.messageText.setAnimation(null);
                app.binding.ActivityVideoBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.messageText.setAnimation(nextAnimation);
                nextAnimation.start();
                // When the activity has a handler, a follow-up VideoUiRunnable with id 1 is posted
                // 499 ms later; without one, nothing further is scheduled.
                Handler handler = activity.uiHandler;
                if (handler != null) {
                    handler.postDelayed(new VideoUiRunnable(activity, 1), 499L);
                }
            }

        }
    }

    /**
     * General form: the id comes last, and the three objects must match the types that id's case
     * casts them to.
     */
    public CallbackRunner(Object target, Object firstArg, Object secondArg, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
