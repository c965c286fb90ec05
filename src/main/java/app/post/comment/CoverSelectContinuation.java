/*
 * Holds the suspended state of CoverSelectViewModel.uploadImage. The path and listener fields keep
 * its values across a suspension, and resuming stores the result and calls uploadImage again with
 * this object.
 */
package app.post.comment;

import com.garlavio.post.viewmodel.CoverSelectViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import cloud.zalneren.UploadListener;

public final class CoverSelectContinuation extends ContinuationImpl {
    public String path;
    public UploadListener listener;
    public Object result;
    public int label;
    public final CoverSelectViewModel viewModel;

    public CoverSelectContinuation(CoverSelectViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label so that the re-entered call knows it is resuming.
        this.label |= Integer.MIN_VALUE;
        return CoverSelectViewModel.uploadImage(this.viewModel, null, null, this);
    }
}
