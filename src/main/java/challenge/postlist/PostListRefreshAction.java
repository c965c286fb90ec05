/*
 * Zero-argument actions for the fragment, chosen by kind. Kind 0 retries after an error by hiding
 * the error view, showing loading and reloading page 1. Kind 1 is the load-more trigger. Any other
 * kind returns the fragment itself, which is how the constructor uses it as the view model owner.
 */
package challenge.postlist;

import app.core.AppUtils;
import app.post.ui.PostListAdapter;
import utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostListRefreshAction extends Lambda implements Function0 {
    public final int kind;
    public final ChallengePostListFragment fragment;

    public PostListRefreshAction(ChallengePostListFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Retry after an error: hide the error view and reload from the start
                ChallengePostListFragment fragment = this.fragment;
                AppUtils.hideErrorView(fragment);
                ToastUtils.showLoading(fragment, 2131296823);
                fragment.loadPosts(false);
                return Unit.INSTANCE;
            }
            case 1: {
                // Load the next page once the list has content
                ChallengePostListFragment fragment = this.fragment;
                PostListAdapter postListAdapter = fragment.adapter;
                // A null adapter counts as zero posts, so load-more never runs before the first
                // page has arrived; that page comes from onViewCreated.
                if ((postListAdapter != null ? postListAdapter.posts.size() : 0) > 0) {
                    fragment.loadPosts(true);
                }
                return Unit.INSTANCE;
            }
            default:
                // Returns the fragment rather than Unit.
                return this.fragment;
        }
    }
}
