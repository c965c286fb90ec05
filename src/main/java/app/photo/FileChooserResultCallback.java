/*
 * Turns activity-result callbacks into calls to PhotoFragment.handleActivityResult with a request
 * code that depends on kind. Kinds 0, 1 and 2 receive an ActivityResult and act only on RESULT_OK,
 * passing codes 1001, 1002 and 1003. Any other kind receives a bare Uri and forwards it under code
 * 1002. One instance serves one registration, since kind is fixed at construction.
 */
package app.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FileChooserResultCallback implements ActivityResultCallback {
    /**
     * Decides both the expected result type and the request code: 0, 1 and 2 expect
     * ActivityResult, and any other value expects a Uri.
     */
    public final int kind;
    public final PhotoFragment owner;

    public FileChooserResultCallback(PhotoFragment photoFragment, int i) {
        this.kind = i;
        this.owner = photoFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PhotoFragment photoFragment = this.owner;
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                // Cancelled or failed results are ignored.
                if (Activity.RESULT_OK == activityResult.getResultCode()) {
                    Uri missingUri = null;
                    Intent intent = activityResult.getData();
                    // Without a returned Uri the camera wrote to the prepared output Uri.
                    if ((intent != null ? intent.getData() : null) != null) {
                        // The Uri found in the returned intent is used in preference to the
                        // fragment's cameraOutputUri.
                        photoFragment.handleActivityResult(1001, intent != null ? intent.getData() : missingUri);
                        return;
                    }
                    // With no intent, or an intent without data, this passes whatever
                    // cameraOutputUri holds, which may be null if it was never set.
                    photoFragment.handleActivityResult(1001, photoFragment.cameraOutputUri);
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                if (Activity.RESULT_OK == activityResult2.getResultCode()) {
                    Intent intent2 = activityResult2.getData();
                    if (intent2 != null) {
                        // The intent's data may still be null here, and it is forwarded as is.
                        photoFragment.handleActivityResult(1002, intent2.getData());
                        return;
                    }
                    // A successful result with no intent produces no call at all.
                    return;
                }
                return;
            case 2:
                ActivityResult activityResult3 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                if (Activity.RESULT_OK == activityResult3.getResultCode()) {
                    Intent intent3 = activityResult3.getData();
                    if (intent3 != null) {
                        photoFragment.handleActivityResult(1003, intent3.getData());
                        return;
                    }
                    return;
                }
                return;
            default:
                // This branch's result is a Uri rather than an ActivityResult. A null Uri means
                // nothing was returned and is ignored, while a non-null one shares code 1002 with
                // kind 1.
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                if (uri != null) {
                    photoFragment.handleActivityResult(1002, uri);
                    return;
                }
                return;
        }
    }
}
