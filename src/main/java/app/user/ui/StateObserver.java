/*
 * Observes two kinds of LiveData for SignInHostFragment: mode 0 receives a User and any other mode
 * an Integer. Both respond the same way, by calling navigateToSignInDestination, and ignore the
 * value itself.
 */
package app.user.ui;

import androidx.lifecycle.Observer;

import com.garlavio.data.User;
import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {

    public StateObserver(SignInHostFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final int mode;

    public final SignInHostFragment owner;

    @Override
    public final void onChanged(final Object success) {
        final int mode = this.mode;
        final SignInHostFragment owner = this.owner;
        if (mode != 0) {
            // The cast still runs, so a non-Integer value throws ClassCastException before
            // navigation.
            final Integer count = (Integer) success;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.navigateToSignInDestination();
        } else {
            final User user = (User) success;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.navigateToSignInDestination();
        }
    }
}
