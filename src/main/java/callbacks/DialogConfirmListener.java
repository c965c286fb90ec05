/*
 * Runs the post-blocking request on the PostActivity it was built with, when the dialog's confirm
 * action fires.
 */
package callbacks;

import androidx.lifecycle.ViewModelKt;

import app.post.PostActivityCallback;
import app.post.comment.PostRequestJob;
import app.privacy.dialog.PolicyDialog;

import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.viewmodel.PostViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ToastUtils;
import widgets.DialogActionListener;

/**
 * The confirm button of the post page's block dialog (kind 23): the dialog closes, the loading
 * indicator shows and the post is blocked; PostActivityCallback kind 0 then reports the result.
 */
public final class DialogConfirmListener implements DialogActionListener {
    public final int kind;
    public final PostActivity activity;

    public DialogConfirmListener(int kind, PostActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        // The dialog is dismissed before the loading indicator appears, so the two are not on
        // screen together.
        dialog.dismiss();
        ToastUtils.showLoading(this.activity);
        PostViewModel viewModel = this.activity.getViewModel();
        JSONObject params = new JSONObject();
        try {
            // postId is the request's only parameter. JSONException is checked, so it is rethrown
            // unchecked to fit onAction's signature.
            params.put("postId", this.activity.postId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Started in the view model's scope, the job is cancelled if that view model is cleared;
        // the PostActivityCallback of kind 0 is what later handles the outcome.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostRequestJob(new PostActivityCallback(this.activity, 0), viewModel, params));
    }
}
