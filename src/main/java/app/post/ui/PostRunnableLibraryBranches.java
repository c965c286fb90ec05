package app.post.ui;

// Left out of the build (see README): the types of PostRunnable that were libraries' own code,
// which R8 had merged into that class, kept here as they were decompiled. The real libraries do
// this work themselves: appcompat's cascading menu (opening a submenu) and Compose's view state
// animation. Nothing in the app constructs these types.

import android.animation.ValueAnimator;
import android.view.View;
import app.review.media.MultiRoleDelegate;
import androidx.compose.ui.platform.u0_2;
import l1.i0_2;

public final class PostRunnableLibraryBranches implements Runnable {
    public final int type;
    public final Object source;
    public final Object data;
    public final Object target;
    public final Object owner;

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                k.e_2 menuEntry = (k.e_2) this.source;
                // z is set only while c(false) runs and is reset straight after.
                if (menuEntry != null) {
                    MultiRoleDelegate multiRoleDelegate = (MultiRoleDelegate) this.owner;
                    ((k.f_2) multiRoleDelegate.target).z = true;
                    menuEntry.b.c(false);
                    ((k.f_2) multiRoleDelegate.target).z = false;
                }
                k.n_2 menuItem = (k.n_2) this.data;
                // The submenu opens only for an enabled item that has one.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((k.l_2) this.target).q(menuItem, null, 4);
                }
                return;
            default:
                i0_2 state = (i0_2) this.data;
                u0_2 platformValue = (u0_2) this.target;
                l1.e0_2.i((View) this.source, state, platformValue);
                ((ValueAnimator) this.owner).start();
                return;
        }
    }

    /**
     * Constructor for the menu case; it always sets type 1.
     */
    public PostRunnableLibraryBranches(MultiRoleDelegate owner, k.e_2 source, k.n_2 data, k.l_2 target) {
        this.type = 1;
        this.owner = owner;
        this.source = source;
        this.data = data;
        this.target = target;
    }
}
