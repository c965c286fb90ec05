/*
 * Keeps the view model, media item and file name of a suspended
 * CompressAndUploadImagesJob.uploadImageToS3 call. Resuming stores the result, sets the label's
 * sign bit and calls that function again with this object in place of its arguments.
 */
package app.post.comment;

import com.garlavio.post.viewmodel.EditPostViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.album.data.MediaItem;

public final class EditPostSaveContinuation extends ContinuationImpl {
    public EditPostViewModel viewModel;
    public MediaItem mediaItem;
    public String fileName;
    public Object result;
    public int label;

    public EditPostSaveContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CompressAndUploadImagesJob.uploadImageToS3(null, null, null, this);
    }
}
