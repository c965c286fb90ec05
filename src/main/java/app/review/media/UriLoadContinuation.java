/*
 * Holds the suspended state of ReviewMediaUploadJob.uploadToS3 in viewModel, uri, path and the
 * state label. invokeSuspend stores the resumed result, flags the resume in state, and re-enters
 * uploadToS3 with null arguments, which reads its values from here.
 */
package app.review.media;

import android.net.Uri;

import com.garlavio.product.review.viewmodels.AddReviewViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriLoadContinuation extends ContinuationImpl {

    public AddReviewViewModel viewModel;

    public Uri uri;

    public String path;

    public Object result;
    public int state;

    public UriLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return ReviewMediaUploadJob.uploadToS3(null, null, null, this);
    }
}
