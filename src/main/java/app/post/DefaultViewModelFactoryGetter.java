/*
 * Zero-argument Kotlin callback that returns the comment activity's default ViewModel provider
 * factory each time it is invoked, reading it from the activity at call time rather than at
 * construction.
 */
package app.post;

import com.garlavio.post.pages.CommentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
    public final CommentActivity activity;

    public DefaultViewModelFactoryGetter(CommentActivity commentActivity) {
        super(0);
        this.activity = commentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
