/*
 * Opens a user profile when a user element in a comment list is tapped. The kind decides only
 * which adapter type the owner is cast to in order to get its context: 0 means CommentAdapter2,
 * and any other value means CommentListAdapter. The two branches behave the same way apart from
 * that cast.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.comments.CommentListAdapter;
import app.common2.UserSession;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

// Opens the own profile for the signed-in user, otherwise the other user's profile.
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Its runtime type must match what the kind expects, or the cast in onClick throws
     * ClassCastException.
     */
    public final RecyclerView.Adapter owner;

    public final String userId;

    public ProfileClickListener(RecyclerView.Adapter owner, String userId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        String uid = this.userId;
        RecyclerView.Adapter template = this.owner;
        switch (this.kind) {
            case 0:
                // isLoggedIn is checked first, so a signed-out user is always sent to the
                // other-user profile, even when the id matches.
                if (UserSession.isLoggedIn() && UserSession.isCurrentUser(uid)) {
                    int companion = MyProfileActivity.INITIAL_STATE;
                    app.core.AppUtils.openProfile(((CommentAdapter2) template).context);
                } else {
                    int companion2 = UserProfileActivity.DEFAULT_FLAG6;
                    AnalyticsLogger.openUserProfile(((CommentAdapter2) template).context, uid);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                if (UserSession.isLoggedIn() && UserSession.isCurrentUser(uid)) {
                    int companion3 = MyProfileActivity.INITIAL_STATE;
                    app.core.AppUtils.openProfile(((CommentListAdapter) template).context);
                } else {
                    int companion4 = UserProfileActivity.DEFAULT_FLAG6;
                    AnalyticsLogger.openUserProfile(((CommentListAdapter) template).context, uid);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
