/*
 * Receives the result of a photo request made for AddReviewFragment and starts uploading the
 * chosen image for a review. The requestCode given at construction decides how the incoming object
 * is read. For 0 it is a full ActivityResult whose Intent carries the image Uri. For any other
 * value it is the Uri itself. Both paths end the same way: the AddReviewActivity held in the
 * fragment's binding supplies its view model, and a ReviewImageUploadJob is launched in that view
 * model's coroutine scope.
 */
package app.photo;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.product.review.viewmodels.AddReviewViewModel;

import app.dispatch3.MultiTypeHandler;
import app.review.main.AddReviewResultHandler;
import app.review.media.ReviewImageUploadJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One instance serves one registered request, and host and requestCode are fixed once it is
 * constructed.
 */
public final class AddReviewResultCallback implements ActivityResultCallback {

    public AddReviewResultCallback(AddReviewFragment host, int requestCode) {
        this.requestCode = requestCode;
        this.host = host;
    }

    public final AddReviewFragment host;

    public final int requestCode;

    @Override
    public final void onActivityResult(Object object) {
        int num = this.requestCode;
        AddReviewFragment addReviewFragment = this.host;

        switch (num) {
            case 0:
                ActivityResult path = (ActivityResult)object;
                // Nothing is uploaded unless this value is RESULT_OK and an
                // Intent is present. The Intent's data is passed on as it is.
                if (Activity.RESULT_OK == path.getResultCode()) {
                    Intent intent = path.getData();
                    if (intent != null) {
                        Uri photoUri = intent.getData();
                        MultiTypeHandler binding = addReviewFragment.binding;
                        // When binding is null, the result is dropped with no upload and no
                        // message.
                        if (binding != null) {
                            int initialTab = AddReviewActivity.INITIAL_INDEX;
                            AddReviewActivity activity = (AddReviewActivity)binding.target;
                            AddReviewViewModel viewModel = activity.getViewModel();
                            AddReviewResultHandler resultHandler = new AddReviewResultHandler(activity, 4);
                            // Because the job runs in viewModelScope, it is tied to the view
                            // model's lifetime. It is cancelled when that view model is cleared,
                            // not when this callback or the fragment goes away.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewImageUploadJob(resultHandler, viewModel, activity, photoUri, 1, null));
                        }
                    }
                }
                break;
            default:
                // The object is cast straight to a Uri. A null Uri, which a picker contract
                // returns when the user backs out, ends the callback with no upload.
                Uri photoUri = (Uri)object;
                if (photoUri != null) {
                    MultiTypeHandler binding = addReviewFragment.binding;
                    if (binding != null) {
                        int initialTab = AddReviewActivity.INITIAL_INDEX;
                        AddReviewActivity activity = (AddReviewActivity)binding.target;
                        AddReviewViewModel viewModel = activity.getViewModel();
                        AddReviewResultHandler resultHandler = new AddReviewResultHandler(activity, 4);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReviewImageUploadJob(resultHandler, viewModel, activity, photoUri, 1, null));
                    }
                }
                break;
        }
    }
}
