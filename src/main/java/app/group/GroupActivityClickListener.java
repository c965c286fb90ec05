/*
 * One click listener serves several views of the group page, and the mode fixed at construction
 * picks what a click does. Mode 0 closes the activity, mode 1 expands the group description once
 * and logs it, mode 2 acts as if the more button were tapped, and any other mode opens the post
 * editor, or the sign-in flow when no user is logged in. The branches read the activity's header
 * binding or its view model, and each ends by reporting the click to the SensorsData auto-tracker.
 * Analytics bundles replace a missing group id or name with an empty string.
 */
package app.group;

import app.logging.SignInNavigator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventParamCollector;
import app.binding.ProfileHeaderHolder;
import app.common2.UserSession;

import com.garlavio.data.GroupDetail;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.user.pages.SignInActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GroupActivityClickListener implements View.OnClickListener{
    /**
     * Only 0, 1 and 2 have their own branches; every other value, negative ones included, falls to
     * the write-post branch.
     */
    public final int mode;
    public final GroupActivity activity;

    public GroupActivityClickListener(GroupActivity groupActivity, int mode){
        this.mode = mode;
        this.activity = groupActivity;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            // back
            case 0:
                int i = GroupActivity.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                // The click is reported even though the activity is already finishing.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            break;

            // expands the group description
            case 1:{
                int i1 = GroupActivity.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProfileHeaderHolder binding = activity.binding;
                // A null binding means the header view is not inflated yet, and the Kotlin
                // lateinit check throws instead of letting the branch go on.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A visible more button is what allows expansion; hiding it first means a repeat
                // click changes nothing and only reports the click.
                if(binding.moreButton.getVisibility() == View.VISIBLE){
                    binding.moreButton.setVisibility(View.GONE);

                    // The line count is the stored intro width divided by the subtitle's current
                    // width, rounded up: 1000 px of text in a 400 px view gives 2.5, so 3 lines.
                    double maxLines = (double)activity.introWidth / (double)binding.subtitleText.getWidth();
                    double lineCount = Math.ceil(maxLines);
                    binding.subtitleText.setMaxLines((int)lineCount);
                    binding.subtitleText.setEllipsize(TextUtils.TruncateAt.END);

                    ViewGroup.LayoutParams params = ((CollapsingToolbarLayout)binding.collapsingLayout).getLayoutParams();
                    double height = ((CollapsingToolbarLayout)binding.collapsingLayout).getHeight();
                    double oneLinePx = (double)binding.subtitleText.getLineHeight();
                    // The collapsing header grows by one line height for each line past the first:
                    // a height of 300, a line height of 40 and 3 lines give 300 + 40 * 2 = 380.
                    double newTotalHeight = height + oneLinePx * (lineCount - (double)1);
                    params.height = (int)newTotalHeight;
                    ((CollapsingToolbarLayout)binding.collapsingLayout).setLayoutParams(params);

                    // This event is logged only when the expansion actually happened.
                    Bundle logDescribeClick = new Bundle();
                    String groupId = activity.getViewModel().groupId;
                    if (groupId == null) {
                        groupId = "";
                    }
                    logDescribeClick.putString("group_id", groupId);
                    GroupDetail groupDetail = activity.getViewModel().getGroupDetail();
                    String groupName;
                    String string3 = (groupDetail == null) ? null : groupDetail.getGroupName();
                    if (string3 == null) {
                        groupName = "";
                    } else {
                        groupName = string3;
                    }
                    logDescribeClick.putString("group_title", groupName);
                    EventParamCollector.logEvent(logDescribeClick, "Group_describe_click");

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
            break;


            // forwards the click to the more button
            case 2:
                int i2 = GroupActivity.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProfileHeaderHolder headerBinding = activity.binding;
                if (headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Runs the more button's own click handling, so tapping this view behaves the same
                // as tapping that button.
                headerBinding.moreButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            break;


            // write a post, or sign in first
            default:
                int i3 = GroupActivity.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent(activity, EditPostActivity.class);
                    // The raw group id goes into the intent even when it is null, while the
                    // analytics below substitutes an empty string.
                    intent.putExtra("group_id", activity.getViewModel().groupId);
                    activity.startActivity(intent);
                    Bundle logWritepostClick = new Bundle();
                    String str = activity.getViewModel().groupId;
                    logWritepostClick.putString("from_id", str == null ? "" : str);
                    logWritepostClick.putString("entrance_name", "group_frontpage");
                    GroupDetail it = activity.getViewModel().getGroupDetail();
                    String string = it == null ? null : it.getGroupName();
                    if (string == null) {
                        string = "";
                    }
                    logWritepostClick.putString("from_title", string);
                    EventParamCollector.logEvent(logWritepostClick, "Writepost_click");
                } else {
                    int n4 = SignInActivity.REQUEST_CODE;
                    SignInNavigator.openSignIn(activity, null, false, 6);
                }
                // Reached for both the logged-in and the signed-out path.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }
    }
}
