/*
 * Zero-argument function for PostHistoryActivity with three behaviors chosen by kind. Kind 0
 * reloads posts and returns Unit, kind 1 returns the activity's ViewModelStore, and any other kind
 * returns its default ViewModel creation extras, each read from the activity at call time.
 */
package app.post;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.garlavio.post.pages.PostHistoryActivity;

public final class PostHistoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final PostHistoryActivity activity;

    public PostHistoryProvider(PostHistoryActivity postHistoryActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = postHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PostHistoryActivity postHistoryActivity = this.activity;
        switch (this.kind) {
            case 0:
                int DEFAULT_VALUE = PostHistoryActivity.DEFAULT_VALUE;
                postHistoryActivity.loadPosts(true);
                // Unit is returned only to satisfy Function0, since this kind is used as an
                // action.
                return Unit.INSTANCE;
            case 1:
                return postHistoryActivity.getViewModelStore();
            default:
                return postHistoryActivity.getDefaultViewModelCreationExtras();
        }
    }
}
