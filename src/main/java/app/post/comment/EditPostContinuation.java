/*
 * Holds the suspended state of EditPostViewModel.uploadImage. Path and listener keep its values
 * across a suspension, and resuming stores the result and re-enters uploadImage with this object.
 */
package app.post.comment;

import com.garlavio.post.viewmodel.EditPostViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import cloud.zalneren.UploadListener;

public final class EditPostContinuation extends ContinuationImpl {
    public String path;
    public UploadListener listener;
    public Object result;
    public int label;
    public final EditPostViewModel viewModel;

    public EditPostContinuation(EditPostViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null here because the resumed call takes its state from this object.
        return EditPostViewModel.uploadImage(this.viewModel, null, null, this);
    }
}
