/*
 * Zero-argument callbacks for the group post fragment. Mode 0 retries the first page after a
 * failed load, mode 1 requests the next page, and any other mode just returns the fragment.
 */
package app.group;

import app.post.ui.PostFeedAdapter;

import app.core.AppUtils;
import utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupFragmentAction extends Lambda implements Function0{

    public final int mode;

    public final GroupPostFragment fragment;


    public GroupFragmentAction(GroupPostFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            // retry after a failed load
            case 0:
                // Removes the error overlay and shows a loading indicator before reloading, so the
                // user sees progress instead of the old error.
                GroupPostFragment fragment = this.fragment;
                AppUtils.clearFragmentOverlay(fragment);
                ToastUtils.showLoading(fragment, 2131296823);
                GroupPostFragment fragment2 = this.fragment;
                // The false flag asks for a fresh first page, as opposed to the paged load in mode
                // 1.
                fragment2.loadPosts(fragment2.groupId, false, fragment2.recommend);
                return Unit.INSTANCE;
            // load the next page when the list already has posts
            case 1:
                PostFeedAdapter adapter = this.fragment.adapter;
                // A null adapter counts as zero posts, so the next page is only requested after
                // some posts are already shown.
                if ((adapter!=null ? adapter.posts.size() : 0) > 0) {
                    GroupPostFragment fragment3 = this.fragment;
                    fragment3.loadPosts(fragment3.groupId, true, fragment3.recommend);
                }
                return Unit.INSTANCE;

            default:
                // Unlike the other modes, this returns the fragment itself rather than Unit.
                return this.fragment;

        }
    }
}
