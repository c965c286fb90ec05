/*
 * Handles clicks on the reply input's controls, with one instance per control and its kind fixed
 * at construction. Kind 0 clears the reply target and hides the reply-to group. Kind 1 passes the
 * edit text to the presenter's listener, which has to be a ReplyDialogListener. Kind 2 hides the
 * keyboard and the whole input root. Kind 3 opens sign-in when no user is logged in. Kind 4 and
 * any other value open sign-in for a logged-out user, or otherwise hide the sign-in layout and
 * show the keyboard. Every path ends by reporting the click to Sensors Data auto-tracking.
 */
package user.signin;

import app.viewutil.ViewExtensions;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.EditBinding;
import app.common2.UserSession;
import app.home.flow.ReplyInputPresenter;
import app.interaction.VoteCommentItem;
import app.logging.SignInNavigator;

import com.garlavio.user.pages.SignInActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 回复输入框的点击监听器
 */
public final class SignInClickListener implements View.OnClickListener {
    public final int kind;
    public final ReplyInputPresenter reComputeLayout;

    @Override
    public final void onClick(final View view) {
        // Every kind works on this presenter and casts its binding to EditBinding where it needs
        // views.
        ReplyInputPresenter presenter = reComputeLayout;
        switch (kind) {
            case 0: {
                presenter.replyTarget = (VoteCommentItem) null;
                Group replyToGroup = ((EditBinding) presenter.binding).replyToGroup;
                ViewExtensions.hide(replyToGroup);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                String text = String.valueOf(((EditBinding) presenter.binding).editText.getText());
                ((ReplyDialogListener) presenter.listener).onReplySubmit(presenter, text);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                presenter.hideKeyboard((Activity) presenter.activity);
                ConstraintLayout root = ((EditBinding) presenter.binding).root;
                ViewExtensions.hide(root);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3:
                // Opens sign-in only for a logged-out user; a logged-in user's click is just
                // tracked.
                if (!UserSession.isLoggedIn()) {
                    SignInNavigator.start(((EditBinding) presenter.binding).root.getContext(), null, false, 6);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
            default: {
                // Login state is read at click time, so a user who signs in and returns gets the
                // keyboard on the next click.
                boolean loggedIn = UserSession.isLoggedIn();
                EditBinding binding = (EditBinding) presenter.binding;
                if (!loggedIn) {
                    SignInNavigator.start(binding.root.getContext(), null, false, 6);
                } else {
                    binding.signInLayout.setVisibility(View.GONE);
                    presenter.showKeyboard();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
    public SignInClickListener(ReplyInputPresenter reInputDialogFragment, int n) {
        this.kind = n;
        reComputeLayout = reInputDialogFragment;
        
    }
}
