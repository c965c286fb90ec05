/*
 * Wraps no-argument actions on a TopicPostFragment, chosen by type. Type 0 clears the error
 * overlay, shows a loading indicator and calls loadPosts(false). Type 1 calls loadPosts(true) only
 * when the adapter already holds posts. Any other type just returns the fragment.
 */
package app.topic;

import app.core.AppUtils;

import utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.post.ui.PostFeedAdapter;

public final class FragmentCallback extends Lambda<Object> implements Function0<Object> {
        public final int type;
        public final TopicPostFragment fragment;

    public FragmentCallback(TopicPostFragment topicPostFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = topicPostFragment;
    }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            switch (this.type) {
                case 0: {
                    TopicPostFragment topicPostFragment = this.fragment;
                    AppUtils.clearFragmentOverlay(topicPostFragment);
                    // 2131296823 is a view id resource
                    ToastUtils.showLoading(topicPostFragment, 2131296823);
                    topicPostFragment.loadPosts(false);
                    return Unit.INSTANCE;
                }
                case 1: {
                    TopicPostFragment topicPostFragment2 = this.fragment;
                    PostFeedAdapter adapter = topicPostFragment2.adapter;
                    // A null adapter counts as zero posts, so no further page is requested until a
                    // first page has been shown.
                    if ((adapter == null ? 0 : adapter.posts.size()) > 0) {
                        topicPostFragment2.loadPosts(true);
                    }
                    return Unit.INSTANCE;
                }
                default:
                    return this.fragment;
            }
        }
    }
