/*
 * Defers an indicator update until the next layout pass, when view sizes are known, for three
 * screens chosen by the type code: 0 is the community fragment, 1 the email sign-in activity, and
 * anything else the follow activity. Each branch first unregisters the listener from the observer
 * of that screen's indicator or content view, so it runs once. The stored position and offset are
 * passed through unchanged.
 */
package app.community;

import android.view.View;
import android.view.ViewTreeObserver;

import com.garlavio.user.pages.EmailSignInActivity;
import com.garlavio.user.pages.FollowActivity;

import app.binding.CommunityBinding;
import app.dispatch3.AccountDeleteBinding;
import app.dispatch3.ImagePreviewBinding;
import bindings.ActEmailSignInBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;
    public final int position;
    public final float offset;

    /**
     * The constructor takes the target first and the type code last. Position and offset are only
     * read in onGlobalLayout.
     */
    public OneShotLayoutListener(Object obj, int position, float offset, int type) {
        this.type = type;
        this.target = obj;
        this.position = position;
        this.offset = offset;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:
                CommunityFragment communityFragment = (CommunityFragment) this.target;
                CommunityBinding communityBinding = communityFragment.binding;
                if (communityBinding != null) {
                    // Removal comes before the update, so any layout the update triggers does not
                    // call this listener again.
                    communityBinding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    communityFragment.updateTabIndicator(this.offset, this.position);
                    return;
                } else {
                    // A still-null binding throws UninitializedPropertyAccessException, and the
                    // listener then stays registered.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                EmailSignInActivity emailSignInActivity = (EmailSignInActivity) this.target;
                ActEmailSignInBinding imagePreviewBinding = emailSignInActivity.binding;
                if (imagePreviewBinding != null) {
                    imagePreviewBinding.mEmailSignInTabIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // This static helper takes position before offset, the reverse of the order
                    // the other two branches use.
                    EmailSignInActivity.setTabIndicator(emailSignInActivity, this.position, this.offset);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                FollowActivity followActivity = (FollowActivity) this.target;
                AccountDeleteBinding accountDeleteBinding = followActivity.binding;
                if (accountDeleteBinding != null) {
                    accountDeleteBinding.indicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    followActivity.updateIndicator(this.offset, this.position);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
