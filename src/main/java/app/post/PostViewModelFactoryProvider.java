/*
 * Zero-argument function returning the PostActivity's default ViewModel factory on each call, so
 * the factory is read from the activity only when invoked.
 */
package app.post;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.post.pages.PostActivity;

public final class PostViewModelFactoryProvider extends Lambda implements Function0 {
    public final PostActivity activity;

    public PostViewModelFactoryProvider(PostActivity postActivity) {
        super(0);
        this.activity = postActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PostActivity postActivity = this.activity;
        return postActivity.getDefaultViewModelProviderFactory();
    }
}
