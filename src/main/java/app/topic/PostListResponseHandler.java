/*
 * Applies a loaded page of topic posts to TopicPostFragment. It hides the loading indicator, then
 * branches on the view model's page. For page 1 it shows a retry overlay on failure or the empty
 * state on an empty list, replaces the adapter's posts, and posts a follow-up runnable to the list
 * when the page has posts. For later pages it appends only non-empty results. Any non-empty page,
 * first or later, also logs a Postlist_show analytics event with the topic's id and name.
 */
package app.topic;

import utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.post.ui.PostFeedAdapter;

import app.core.AppUtils;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.DispatchRunnable;
import app.dispatch3.MainBinding;
import app.analytics.EventParamCollector;

import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;
import com.garlavio.data.Topic;
import com.garlavio.topic.viewmodels.TopicPostViewModel;

import java.util.List;

public final class PostListResponseHandler extends Lambda<Object> implements Function1<Object, Object> {
        public final TopicPostFragment fragment;

        public PostListResponseHandler(TopicPostFragment topicPostFragment) {
            super(1);
            this.fragment = topicPostFragment;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            PostListResult it = (PostListResult) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            PostListResult.Data data = it.getData();
            // A result without data yields a null list; the checks below treat null and empty
            // separately where it matters.
            List<Post> list2 = null;
            if (data != null) {
                list2 = data.getList();
            }
            TopicPostFragment topicPostFragment = this.fragment;
            ToastUtils.hideLoading(topicPostFragment);
            if (((TopicPostViewModel) topicPostFragment.viewModel.getValue()).page == 1) {
                if (!it.isSucceed()) {
                    // The overlay's callback is FragmentCallback type 0, which clears the overlay
                    // and reloads the posts.
                    AppUtils.attachFragmentOverlay(topicPostFragment, 0, new FragmentCallback(topicPostFragment, 0), 3);
                } else if (list2 == null || list2.isEmpty()) {
                    topicPostFragment.setEmptyState(true);
                }
                PostFeedAdapter postFeedAdapter = topicPostFragment.adapter;
                if (postFeedAdapter != null) {
                    // Runs for every first page, failed or empty ones included, passing list2 as
                    // it is, possibly null.
                    postFeedAdapter.replacePosts(list2);
                }
                if (list2 != null && (list2.isEmpty() ^ true) == true) {
                    MainBinding mainBinding = topicPostFragment.binding;
                    if (mainBinding == null) {
                        // A non-empty first page with an uninitialized binding throws here.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) mainBinding.recyclerView).post(new DispatchRunnable(16, topicPostFragment));
                }
            } else {
                PostFeedAdapter postFeedAdapter2 = topicPostFragment.adapter;
                // An empty or missing later page changes nothing, so the list keeps its current
                // posts.
                if (postFeedAdapter2 != null && list2 != null && (list2.isEmpty() ^ true) == true) {
                    postFeedAdapter2.posts.addAll(list2);
                    // notifyDataSetChanged redraws the whole list, not only the appended range.
                    postFeedAdapter2.notifyDataSetChanged();
                }
            }
            if (list2 != null && (list2.isEmpty() ^ true)) {
                Bundle bundle = new Bundle();
                bundle.putString("show_page", "topic_frontpage");
                String str = topicPostFragment.topicId;
                // A missing topic id or topic name is logged as an empty string.
                if (str == null) {
                    str = "";
                }
                bundle.putString("show_id", str);
                Topic topic = topicPostFragment.topic;
                String topicName = topic == null ? null : topic.getTopicName();
                if (topicName == null) {
                    topicName = "";
                }
                bundle.putString("show_title", topicName);
                EventParamCollector.logEvent(bundle, "Postlist_show");
            }
            return Unit.INSTANCE;
        }
    }
