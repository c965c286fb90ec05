/*
 * Zero-argument function that hands back the PostHistoryActivity's default ViewModel factory each
 * time it is invoked, so the factory is read from the activity only when a caller asks for it.
 */
package app.post;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.post.pages.PostHistoryActivity;

public final class PostHistoryFactoryProvider extends Lambda implements Function0 {
    public final PostHistoryActivity activity;

    public PostHistoryFactoryProvider(PostHistoryActivity postHistoryActivity) {
        super(0);
        this.activity = postHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PostHistoryActivity postHistoryActivity = this.activity;
        return postHistoryActivity.getDefaultViewModelProviderFactory();
    }
}
