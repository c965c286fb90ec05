/*
 * Observer tied to a FollowFragment, with the mode chosen at construction deciding how each
 * emitted value is handled. In mode 0 every value must be a Pair of a user id String and a
 * Boolean, and leads either to a full reload or to a single entry being updated. Every other mode
 * ignores the value and calls loadFollowList(false).
 */
package app.user.ui;

import androidx.lifecycle.Observer;

import app.common2.UserSession;

import kotlin.Pair;

public final class AccountInfoObserver implements Observer {
    public final int mode;
    public final FollowFragment viewModel;

    public AccountInfoObserver(FollowFragment fragment, int mode) {
        this.mode = mode;
        this.viewModel = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                // A value of any other type fails this cast with a ClassCastException.
                Pair pair = (Pair) obj;
                FollowFragment followFragment = this.viewModel;
                // The signed-in user's own list is reloaded; otherwise only the changed entry is updated
                if (UserSession.isLoggedIn() && UserSession.isCurrentUser(followFragment.userId)) {
                    followFragment.loadFollowList(false);
                } else {
                    followFragment.updateFollowState((String) pair.getFirst(), (Boolean) pair.getSecond());
                }
                return;
            }
            case 1:
                this.viewModel.loadFollowList(false);
                return;
            default:
                this.viewModel.loadFollowList(false);
                return;
        }
    }
}
