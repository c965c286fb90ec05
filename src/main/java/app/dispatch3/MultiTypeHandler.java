package app.dispatch3;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.GroupDetail;
import com.garlavio.data.Post;
import com.garlavio.video.pages.VideoActivity;
import com.garlavio.views.LongClickLayout;

import app.analytics.EventParamCollector;
import app.binding.ApiHandle;
import app.gardano.popup.LikePopupWindow;
import app.group.GroupPostFragment;
import app.logging.SignInNavigator;
import app.navigation.PageLauncher;
import app.post.ui.PostActionListener;
import app.video.VideoClickListener;
import common.CommonUtils;
import utils.ToastUtils;

/**
 * A target handed to a callback site together with a kind that says what the target is (a screen,
 * a fragment, a view) and, for the menus, what a pick does. Kind 28 is the group page's feed
 * (target a GroupPostFragment): what its posts ask the page to do.
 */
public final class MultiTypeHandler implements PostActionListener {
    public final int kind;
    public final Object target;

    public MultiTypeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A menu entry was picked. Kind 26, the lesson page's menus: 0 the tuner, 1 mark complete,
     * 2 the lesson's details, 3 report (the lesson page has nothing to report to).
     */
    public final void onMenuClick(View view, int index) {
        switch (this.kind) {
            case 26: {
                VideoActivity activity = (VideoActivity) this.target;
                switch (index) {
                    case 0:
                        new VideoClickListener(activity, 0).onClick(view);
                        return;
                    case 1:
                        activity.onActionClick();
                        return;
                    case 2:
                        activity.setDetailVisible(true);
                        return;
                    default:
                        return;
                }
            }
            default:
                return;
        }
    }

    private GroupPostFragment groupFragment() {
        return (GroupPostFragment) this.target;
    }

    /** The group page's analytics fields: the page, the group's id and its name. */
    private Bundle groupBundle(String pageKey) {
        GroupPostFragment fragment = groupFragment();
        Bundle bundle = new Bundle();
        bundle.putString(pageKey, "group_frontpage");
        bundle.putString("show_id", fragment.groupId == null ? "" : fragment.groupId);
        GroupDetail group = fragment.groupDetail;
        String groupName = group != null ? group.getGroupName() : null;
        bundle.putString("show_title", groupName == null ? "" : groupName);
        return bundle;
    }

    @Override
    public void onOpenPost(Post post) {
        SignInNavigator.openPost(groupFragment().requireActivity(), post.getPostId(), false);
        Bundle bundle = groupBundle("click_page");
        String postId = post.getPostId();
        bundle.putString("post_id", postId != null ? postId : "");
        EventParamCollector.logEvent(bundle, "Postlist_detail_click");
    }

    /** The post opened at its comments. */
    @Override
    public void onSharePost(Post post) {
        SignInNavigator.openPost(groupFragment().requireActivity(), post.getPostId(), true);
        EventParamCollector.logEvent(new Bundle(), "Postlist_comment_click");
    }

    /** The post's group; a group switched off shows a message instead. */
    @Override
    public void onLikePost(Post post) {
        GroupPostFragment fragment = groupFragment();
        if ("OFF".equals(post.getGroupStatus())) {
            ToastUtils.show(fragment, 2131886466);
        } else {
            CommonUtils.openGroup(fragment.requireActivity(), post.getGroupId(), post.getGroupName());
        }
    }

    @Override
    public void onSeek(long playTime) {
        Bundle bundle = groupBundle("show_page");
        bundle.putInt("video_play_time", (int) playTime);
        EventParamCollector.logEvent(bundle, "Postlist_video_play");
    }

    @Override
    public void onPostAction(Post post, String likeType) {
        GroupPostFragment.toggleLike(groupFragment(), post, likeType);
    }

    /** The post's challenge. */
    @Override
    public void onFollowPost(Post post) {
        FragmentActivity activity = groupFragment().requireActivity();
        PageLauncher.openChallenge(activity, post.getChallengeId(), "post_list", post.getPostId());
    }

    @Override
    public void onPostMenu(Post post, View view) {
        GroupPostFragment fragment = groupFragment();
        fragment.helper = new LikePopupWindow(fragment.requireContext(), new ApiHandle(fragment, 29, post));
        fragment.helper.showAt(view);
    }

    @Override
    public void onTouchLayout(MotionEvent event, LongClickLayout layout) {
        LikePopupWindow helper = groupFragment().helper;
        if (helper != null) {
            helper.dispatchTouchToLikeLayout(event, layout);
        }
    }
}
