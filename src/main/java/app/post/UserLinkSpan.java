/*
 * Clickable text span on a comment screen that navigates when tapped and draws its text in a fixed
 * color with no underline. linkType 0 opens a post through SignInNavigator using the stored
 * string. Other types open a profile: the user's own when the string equals the session's user id,
 * and another user's otherwise. Each click is reported to the analytics auto-tracker after the
 * navigation call.
 */
package app.post;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppUtils;

import app.common2.UserSession;

import app.logging.SignInNavigator;

import app.analytics.AnalyticsLogger;

public final class UserLinkSpan extends ClickableSpan {
    public final CommentActivity activity;
    public final int linkType;
    public final String userId;

    public UserLinkSpan(CommentActivity commentActivity, int i, String str) {
        this.activity = commentActivity;
        this.linkType = i;
        this.userId = str;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        int i = this.linkType;
        String userId = this.userId;
        CommentActivity commentActivity = this.activity;
        // For type 0, the userId field is passed as openPost's post argument, with false as its
        // flag.
        if (i == 0) {
            int TYPE_IMAGE = PostActivity.DEFAULT_POSITION;
            SignInNavigator.openPost(commentActivity, userId, false);
        } else if (Intrinsics.areEqual(userId, UserSession.getUserId())) {
            int INITIAL_STATE = MyProfileActivity.INITIAL_STATE;
            AppUtils.openProfile(commentActivity);
        } else {
            int FLAG_VIEW_COMMENT_LIST = UserProfileActivity.DEFAULT_FLAG6;
            AnalyticsLogger.openUserProfile(commentActivity, userId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super sets the default link color and underline; the lines after it override both.
        super.updateDrawState(ds);
        // parseColor reads the string as #AARRGGBB, so the link color is fully opaque.
        ds.setColor(Color.parseColor("#FF4A46FF"));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
