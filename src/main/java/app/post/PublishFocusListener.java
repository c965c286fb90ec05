/*
 * Records the Publish_content_click analytics event each time the watched view gains focus; losing
 * focus records nothing.
 */
package app.post;

import android.view.View;

import com.garlavio.post.pages.EditPostActivity;

import app.tracking.Analytics;

public final class PublishFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultState = EditPostActivity.DEFAULT_STATE;
        if (hasFocus) {
            Analytics.track("Publish_content_click");
        }
    }
}
