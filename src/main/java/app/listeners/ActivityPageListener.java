/*
 * Reacts to ViewPager2 page selections in one of three ways chosen by kind. The topic kind logs
 * which tab became visible, the post kind moves the highlight across a row of image dots, and the
 * challenge kind pauses banner playback and logs the banner shown. The fields owner and payload
 * are untyped and are cast on every call, so the constructor caller must pass the pair of objects
 * that matches kind, or a ClassCastException follows at the first selection.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventParamCollector;
import app.challenge.banner.ChallengeBannerAdapter;
import app.post.ui.PostDetailViewHolder;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.PostDetail;
import com.garlavio.topic.pages.TopicActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;
import kotlin.Pair;

public final class ActivityPageListener extends ViewPager2.OnPageChangeCallback {
    // 0: topic tabs, 1: post image dots, 2: challenge banner
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActivityPageListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // pager.PageCallback
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling changes nothing for any kind; all visible work happens in onPageSelected.
        switch (kind) {
            case 2:
            int stabilityFlags = ChallengeActivity.STABILITY_FLAGS;
            return;
            default:
            return;
        }
    }

    @Override // pager.PageCallback
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
            // The tab title, which is the first of the Pair at position, is compared with a string
            // resource: a match logs Topic_hot_show and any other tab logs Topic_new_show.
            // position must be inside the owner list.
            if (Intrinsics.areEqual(((Pair) ((ArrayList) owner).get(position)).getFirst(), ((TopicActivity) payload).getString(2131886487))) {
                Bundle bundle = new Bundle();
                String str = ((TopicActivity) payload).getViewModel().topicId;
                // A null topic id is replaced by an empty string, so the bundle always carries the
                // topic_id key.
                if (str == null) {
                    str = "";
                }
                bundle.putString("topic_id", str);
                EventParamCollector.logEvent(bundle, "Topic_hot_show");
                return;
            }
            Bundle bundle2 = new Bundle();
            String str2 = ((TopicActivity) payload).getViewModel().topicId;
            if (str2 == null) {
                str2 = "";
            }
            bundle2.putString("topic_id", str2);
            EventParamCollector.logEvent(bundle2, "Topic_new_show");
            return;
            case 1:
            // owner is the PostDetail and payload its PostDetailViewHolder.
            List<String> imageUrls = ((PostDetail) owner).getImageUrls();
            // The page index wraps by the image count, so a pager with more pages than images
            // still maps to a dot: with 3 images, page 7 gives 7 % 3 = 1, the second dot. An empty
            // image list makes the modulo throw ArithmeticException.
            int size = position % imageUrls.size();
            PostDetailViewHolder postViewHolder2 = (PostDetailViewHolder) payload;
            int childIndex = 0;
            // Children that are not CircleDotView are skipped but still count toward childIndex,
            // so the highlighted dot is the child at that index and not the n-th dot.
            for (int childCount = ((LinearLayout) postViewHolder2.binding.dotContainer).getChildCount(); childIndex < childCount; childCount = childCount) {
                View childAt = ((LinearLayout) postViewHolder2.binding.dotContainer).getChildAt(childIndex);
                CircleDotView circleDotView = childAt instanceof CircleDotView ? (CircleDotView) childAt : null;
                if (circleDotView != null) {
                    // Only the dot whose index equals the wrapped position gets the first color,
                    // and every other dot is reset to the second, so the previous highlight is
                    // cleared on the same pass.
                    circleDotView.setColor(childIndex == size ? ((LinearLayout) postViewHolder2.binding.dotContainer).getContext().getColor(2131100486) : ((LinearLayout) postViewHolder2.binding.dotContainer).getContext().getColor(2131099805));
                }
                childIndex++;
            }
            return;
            // Every kind other than 0 and 1 takes the challenge path.
            default:
            int stabilityFlags = ChallengeActivity.STABILITY_FLAGS;
            ChallengeActivity challengeActivity = (ChallengeActivity) owner;
            RecyclerView.Adapter<?> adapter = challengeActivity.binding.bannerList.getAdapter();
            // A missing adapter, or one of another type, skips the pause but still logs the event.
            ChallengeBannerAdapter challengeBannerAdapter = adapter instanceof ChallengeBannerAdapter ? (ChallengeBannerAdapter) adapter : null;
            if (challengeBannerAdapter != null) {
                challengeBannerAdapter.pauseAll();
            }
            Bundle bundle3 = new Bundle();
            ChallengeDetail challengeDetail = (ChallengeDetail) this.payload;
            String challengeId = challengeDetail.getChallengeId();
            if (challengeId == null) {
                challengeId = "";
            }
            bundle3.putString("challenge_id", challengeId);
            String title = challengeDetail.getTitle();
            // A null title is sent as an empty string, as with the id above.
            bundle3.putString("challenge_title", title != null ? title : "");
            EventParamCollector.logEvent(bundle3, "Challenge_banner_show");
            return;
        }
    }
}
