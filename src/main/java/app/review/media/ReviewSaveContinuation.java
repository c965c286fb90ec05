/*
 * Holds the suspended state of AddReviewViewModel.requestSignedUpload: path, tag, listener and the
 * state label carry values across a suspension. invokeSuspend stores the resumed result and
 * re-enters that method with null arguments, so the method reads its values back from this object.
 */
package app.review.media;

import com.garlavio.product.review.viewmodels.AddReviewViewModel;

import cloud.zalneren.UploadListener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReviewSaveContinuation extends ContinuationImpl {

    public String path;

    public String tag;

    public UploadListener listener;

    public final AddReviewViewModel viewModel;

    public Object result;
    public int state;

    public ReviewSaveContinuation(AddReviewViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The high bit marks that the suspended call is being resumed
        this.state |= Integer.MIN_VALUE;
        return AddReviewViewModel.requestSignedUpload(this.viewModel, null, null, null, this);
    }
}
