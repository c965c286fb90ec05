/*
 * Holds the suspended state of MediaUploader.uploadToS3 in viewModel, media, path and the state
 * label. invokeSuspend stores the resumed result, flags the resume in state and re-enters
 * uploadToS3 with null arguments, so it reads its values from here.
 */
package app.review.media;

import com.garlavio.product.review.viewmodels.AddReviewViewModel;

import app.album.data.MediaItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReviewSubmitContinuation extends ContinuationImpl {

    public AddReviewViewModel viewModel;

    public MediaItem media;

    public String path;

    public Object result;
    public int state;

    public ReviewSubmitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return MediaUploader.uploadToS3(null, null, null, this);
    }
}
