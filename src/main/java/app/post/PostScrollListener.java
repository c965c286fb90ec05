/*
 * Fades the post screen's title view in or out as the comment list scrolls, based on where the
 * detail adapter's avatar view sits in the window compared with triggerOffset. The current
 * animator is shared through a Ref holder, so each scroll event cancels the previous fade before
 * it may start a new 100 ms fade from the title's current alpha.
 */
package app.post;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.post.pages.PostActivity;

import java.util.ArrayList;

import anim.TopicChooseAnimListener;
import app.logging.CodecAdapterFactory;
import app.post.ui.PostDetailAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import logs.LogBuffer;
import app.tracking.Analytics;

public final class PostScrollListener extends RecyclerView.OnScrollListener {
    public final PostActivity activity;
    /**
     * A holder shared with the creator; it keeps at most the latest animator so that the next
     * event can cancel it.
     */
    public final Ref.ObjectRef animatorHolder;
    public final int triggerOffset;

    public PostScrollListener(PostActivity postActivity, Ref.ObjectRef animatorHolder, int i) {
        this.activity = postActivity;
        this.animatorHolder = animatorHolder;
        this.triggerOffset = i;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        PostActivity postActivity = this.activity;
        int computeVerticalScrollOffset = postActivity.getBinding().commentList.computeVerticalScrollOffset();
        PostDetailAdapter postDetailAdapter = postActivity.detailAdapter;
        if (postDetailAdapter != null) {
            View view = postDetailAdapter.avatarView;
            // Without an avatar view there is no position to compare, so nothing is animated.
            if (view == null) {
                return;
            }
            int[] iArr = {0, 0};
            // After this call, iArr[1] holds the view's y coordinate in the window.
            view.getLocationInWindow(iArr);
            Ref.ObjectRef animatorHolder = this.animatorHolder;
            ValueAnimator valueAnimator = (ValueAnimator) animatorHolder.element;
            if (valueAnimator != null) {
                // The previous fade is cancelled first so that two animators never drive the alpha
                // at the same time.
                valueAnimator.cancel();
            }
            animatorHolder.element = null;
            ArrayList arrayList = LogBuffer.entries;
            CodecAdapterFactory.logDebug(Analytics.format(computeVerticalScrollOffset, "offset:"));
            // Fade the title out while the anchor view is below the trigger line, in otherwise
            if (iArr[1] > this.triggerOffset) {
                // When the title is already at the target alpha, no animator is created, the
                // holder stays null and nothing starts.
                if (postActivity.getBinding().titleView.getAlpha() != 0.0f) {
                    animatorHolder.element = ValueAnimator.ofFloat(postActivity.getBinding().titleView.getAlpha(), 0.0f);
                }
            } else if (postActivity.getBinding().titleView.getAlpha() != 1.0f) {
                animatorHolder.element = ValueAnimator.ofFloat(postActivity.getBinding().titleView.getAlpha(), 1.0f);
            }
            ValueAnimator valueAnimator2 = (ValueAnimator) animatorHolder.element;
            if (valueAnimator2 != null) {
                valueAnimator2.setDuration(100L);
                // Each frame goes to a TopicChooseAnimListener built with mode 2 and the activity.
                valueAnimator2.addUpdateListener(new TopicChooseAnimListener(2, postActivity));
                valueAnimator2.start();
            }
        }
    }
}
