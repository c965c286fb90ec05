/*
 * Runs one of several actions for the post screen, chosen by the mode given at construction. Modes
 * 0 and 1 open the keyboard on the edit box, mode 2 loads the next page of comments once the list
 * has scrolled to the bottom, mode 3 returns the activity's ViewModelStore, and any other mode
 * returns its default creation extras. The paging state (page, loading flag, has-more flag) lives
 * on the activity's PostViewModel; it is checked and set here before a coroutine in the view
 * model's scope fetches the page.
 */
package app.post;

import app.post.ui.CommentAdapter;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.PostDetail;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.viewmodel.PostViewModel;
import com.garlavio.post.views.PostEditTextLayout;

import java.util.ArrayList;

import app.logging.CodecAdapterFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logs.LogBuffer;
import app.post.comment.CommentListLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostActivityAction extends Lambda implements Function0 {
    public final int mode;
    public final PostActivity activity;

    public PostActivityAction(PostActivity postActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = postActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PostActivity postActivity = this.activity;
        switch (this.mode) {
            case 0:
                ((PostEditTextLayout) postActivity.getBinding().editLayout).showKeyboard();
                break;
            case 1:
                ((PostEditTextLayout) postActivity.getBinding().editLayout).showKeyboard();
                break;
            case 2:
                ArrayList arrayList = LogBuffer.entries;
                CodecAdapterFactory.logDebug("whenScrollToBottom");
                CommentAdapter commentAdapter = postActivity.commentAdapter;
                // Nothing loads when the adapter is missing or holds no comments.
                if ((commentAdapter != null ? commentAdapter.comments.size() : 0) != 0) {
                    CommentAdapter commentAdapter2 = postActivity.commentAdapter;
                    int size = commentAdapter2 != null ? commentAdapter2.comments.size() : 0;
                    PostDetail postDetail = postActivity.postDetail;
                    // Load the next page while fewer comments are shown than the post has
                    if (size < (postDetail != null ? postDetail.getCommentCount() : 0)) {
                        PostViewModel model = postActivity.getViewModel();
                        String postId = postActivity.postId;
                        if (!model.isCommentLoading && model.hasMore) {
                            // The flag is set before the launch, so later scroll events cannot
                            // start a second load until it is cleared.
                            model.isCommentLoading = true;
                            // The post detail brought the first page of comments, so more start at
                            // page 2.
                            if (model.page < 2) {
                                model.page = 2;
                            }
                            // The load runs in the view model's scope, so it is cancelled together
                            // with the view model.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommentListLoader(postId, model));
                        }
                    }
                }
                break;
            case 3:
                // Modes 3 and above return values instead of Unit.
                return postActivity.getViewModelStore();
            default:
                return postActivity.getDefaultViewModelCreationExtras();
        }
        return unit;
    }
}
