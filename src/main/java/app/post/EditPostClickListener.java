/*
 * One click listener class serves several controls on the post editor, chosen by the type passed
 * to the constructor. Type 0 asks the activity to show its quit dialog; type 1 checks the text and
 * pending media and launches a coroutine in the view model scope to submit the post; type 2
 * focuses the content field; type 3 opens the goods picker through the activity's result launcher;
 * any other type forwards the click to the submit button. Every branch ends by reporting the click
 * to the auto-track helper, and the branches that read the binding throw if it is not yet set.
 */
package app.post;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import app.binding.CourseDetailBinding;
import app.post.comment.EditPostSubmitJob;

import com.garlavio.data.PostDetail;
import com.garlavio.data.PostDetailResult;
import com.garlavio.goods.pages.GoodsActivity;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.viewmodel.EditPostViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import app.logging.CompatHelper;
import utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EditPostClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick.
     */
    public final int type;
    public final EditPostActivity activity;

    public EditPostClickListener(EditPostActivity editPostActivity, int type) {
        this.type = type;
        this.activity = editPostActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditPostActivity activity = this.activity;
                int defaultState = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showQuitDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                EditPostActivity activity2 = this.activity;
                int defaultState2 = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                CourseDetailBinding courseDetailBinding = activity2.binding;
                // The binding is a late-initialized property; reaching it before it is set throws
                // rather than continuing with null.
                if (courseDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string = ((EditText) courseDetailBinding.contentInput).getText().toString();
                // Submitting needs either non-empty text or at least one pending media item; with
                // neither, a toast shows for 1000 ms and nothing is launched.
                if (TextUtils.isEmpty(string) && activity2.getViewModel().pendingItems.isEmpty()) {
                    ToastUtils.show(activity2, 2131886122, 1000);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    EditPostViewModel viewModel = activity2.getViewModel();
                    ArrayList topicList = activity2.tagItems;
                    PostDetailResult postDetailResult = activity2.getViewModel().postDetailResult;
                    PostDetail postDetail;
                    String postId;
                    // A loaded post detail with a post id means an existing post is being edited;
                    // any null along the chain leaves postId null.
                    if (postDetailResult != null && (postDetail = postDetailResult.getData()) != null) {
                        postId = postDetail.getPostId();
                    } else {
                        postId = null;
                    }
                    // The challenge only applies to a new post
                    String challengeId = TextUtils.isEmpty(postId) ? activity2.challengeId : null;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(topicList, "topicList");
                    // Submission runs as a coroutine in the view model scope, started at once, so
                    // the click returns immediately; the job receives the text, challenge id and
                    // current tag list.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditPostSubmitJob(viewModel, string, challengeId, topicList, null));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                break;
            case 2:
                EditPostActivity activity3 = this.activity;
                int defaultState3 = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The helper's setFocusable is only called on API 26 and above; older versions go
                // straight to requestFocus.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CourseDetailBinding courseDetailBinding2 = activity3.binding;
                    if (courseDetailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CompatHelper.setFocusable((EditText) courseDetailBinding2.contentInput);
                }
                CourseDetailBinding courseDetailBinding3 = activity3.binding;
                if (courseDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) courseDetailBinding3.contentInput).requestFocus();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 3:
                EditPostActivity activity4 = this.activity;
                int defaultState4 = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // The goods screen is started for a result; the non-null check throws if the
                // launcher was never created.
                ActivityResultLauncher activityResultLauncher = activity4.permissionLauncher2;
                Intrinsics.checkNotNull(activityResultLauncher);
                activityResultLauncher.launch(new Intent(activity4, GoodsActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                EditPostActivity activity5 = this.activity;
                int defaultState5 = EditPostActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                CourseDetailBinding courseDetailBinding4 = activity5.binding;
                if (courseDetailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) courseDetailBinding4.submitButton).performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
