/*
 * Bundles three no-argument actions on a TopicPostsFragment, picked by kind: retry the first page
 * after an error, request the next page, or hand back the fragment itself.
 */
package app.community;

import app.post.ui.PostListAdapter2;

import utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.AppUtils;

public final class PostFeedLambda extends Lambda implements Function0 {
    /**
     * Values 0 and 1 select the actions below. TopicPostsFragment uses 2, so invoke returns the
     * fragment as the value fed to its ViewModel owner lazy.
     */
    public final int kind;
    public final TopicPostsFragment fragment;

    public PostFeedLambda(TopicPostsFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Retry after an error
                TopicPostsFragment fragment = this.fragment;
                AppUtils.clearFragmentOverlay(fragment);
                ToastUtils.showLoading(fragment, 2131296823);
                fragment.loadPosts(false);
                return Unit.INSTANCE;
            }
            case 1: {
                // Load the next page once the list already has content
                TopicPostsFragment fragment2 = fragment;
                PostListAdapter2 adapter = fragment2.adapter;
                // A null adapter counts as 0 posts, so no next page is requested before the first
                // page has filled the list.
                int count = adapter != null ? adapter.posts.size() : 0;
                if (count > 0) {
                    fragment2.loadPosts(true);
                }
                return Unit.INSTANCE;
            }
            default:
                return fragment;
        }
    }
}
