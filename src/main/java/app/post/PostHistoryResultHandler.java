/*
 * Handles a PostHistoryResult for PostHistoryActivity. It closes the loading indicator, then
 * appends the returned posts to the activity's adapter when the request succeeded and carried a
 * list.
 */
package app.post;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import utils.ToastUtils;

import kotlin.Unit;

import com.garlavio.data.Post;
import com.garlavio.data.PostHistoryResult;
import com.garlavio.post.pages.PostHistoryActivity;

import app.post.ui.PostListAdapter2;

import java.util.List;

public final class PostHistoryResultHandler extends Lambda implements Function1 {
    public final PostHistoryActivity activity;

    public PostHistoryResultHandler(PostHistoryActivity postHistoryActivity) {
        super(1);
        this.activity = postHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PostHistoryResult postHistoryResult = (PostHistoryResult) obj;
        // A null result throws here, before the loading indicator is dismissed.
        Intrinsics.checkNotNullParameter(postHistoryResult, "it");
        PostHistoryActivity postHistoryActivity = this.activity;
        // The indicator is dismissed before the success check, so it also closes on failure.
        ToastUtils.dismissLoading(postHistoryActivity);
        if (postHistoryResult.isSucceed()) {
            PostHistoryResult.Data data = postHistoryResult.getData();
            List<Post> list = data != null ? data.getList() : null;
            if (list != null) {
                int DEFAULT_VALUE = PostHistoryActivity.DEFAULT_VALUE;
                PostListAdapter2 postAdapter = postHistoryActivity.getPostAdapter();
                if (postAdapter != null) {
                    // Posts are appended to what the adapter already holds. A failed request, a
                    // missing list or a null adapter leaves the adapter unchanged.
                    postAdapter.addAll(list);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
