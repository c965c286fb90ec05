/*
 * Zero-argument Kotlin callback that returns, from the comment activity, its ViewModelStore when
 * type is 0 and its default creation extras for any other type, read at the moment invoke is
 * called.
 */
package app.post;

import com.garlavio.post.pages.CommentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerGetter extends Lambda implements Function0 {
    /**
     * Chooses which activity value invoke returns.
     */
    public final int type;
    public final CommentActivity activity;

    public ViewModelOwnerGetter(CommentActivity commentActivity, int type) {
        super(0);
        this.type = type;
        this.activity = commentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
