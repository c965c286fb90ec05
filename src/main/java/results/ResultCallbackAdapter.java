package results;

import androidx.activity.result.ActivityResultCallback;

import app.common2.AppUtils;

import com.garlavio.product.review.pages.AddReviewActivity;

import java.util.Map;

/**
 * Answer to a permission request. Kind 20, the review editor's storage permission: once every
 * permission asked for is granted, the picker chosen before the request opens (the first option
 * the photo picker, the other the video picker); a refusal opens nothing, a refusal for good the app
 * settings.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Object owner;

    public ResultCallbackAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> granted) {
        if (granted.isEmpty() || granted.containsValue(Boolean.FALSE)) {
            // A refusal with no rationale left is for good, as the other permission answers
            // (PermissionResultCallback) count it: only the app settings can grant it now.
            if (granted.containsValue(Boolean.FALSE) && !((AddReviewActivity) owner).shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                AppUtils.openAppSettings();
            }
            return;
        }
        AddReviewActivity activity = (AddReviewActivity) owner;
        if (activity.selectedIndex == 0) {
            activity.pickPhotos();
        } else {
            activity.pickMedia();
        }
    }
}
