/*
 * Keeps the view model, video path and cover path of a suspended
 * UploadVideoCoverJob.requestVideoUpload call. On resume it stores the result, flags the label and
 * re-enters that function with this object.
 */
package app.post.comment;

import com.garlavio.post.viewmodel.EditPostViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditPostLoadContinuation extends ContinuationImpl {
    public EditPostViewModel viewModel;
    public String videoPath;
    public String coverPath;
    public Object result;
    public int label;

    public EditPostLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return UploadVideoCoverJob.requestVideoUpload(null, null, null, this);
    }
}
