/*
 * Handles the two buttons of a post edit layout. Action 0 sends the current input text to the
 * layout's callback as a submission. Any other action first rebinds the layout to its default
 * comment target and then tells the callback the edit was cancelled. With no callback attached, a
 * cancel click still resets the layout, and both actions are still tracked.
 */
package app.post.edit;

import android.view.View;

import com.garlavio.post.views.PostEditTextLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PostEditClickListener implements View.OnClickListener {
    public final int action;
    public final PostEditTextLayout layout;

    public PostEditClickListener(PostEditTextLayout postEditTextLayout, int i) {
        this.action = i;
        this.layout = postEditTextLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostEditTextLayout postEditTextLayout = this.layout;
        switch (this.action) {
            case 0:
                int flag = PostEditTextLayout.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(postEditTextLayout, "this$0");
                PostEditCallback postEditCallback = postEditTextLayout.onEditCallbacks;
                if (postEditCallback != null) {
                    // The text is passed as typed; nothing here trims it or checks whether it is
                    // empty.
                    postEditCallback.onSubmit(postEditTextLayout.getBinding().editText.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int cancelFlag = PostEditTextLayout.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(postEditTextLayout, "this$0");
                // The reset runs before onCancel, so the callback already sees the layout back on
                // its default target.
                postEditTextLayout.bindComment(postEditTextLayout.getDefaultCommentWrapper(), false);
                PostEditCallback postEditCallback2 = postEditTextLayout.onEditCallbacks;
                if (postEditCallback2 != null) {
                    postEditCallback2.onCancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
