/*
 * Lazily returns the vote edit activity's ViewModelStore for kind 0, or its default CreationExtras
 * for any other kind. With VoteEditFactoryProvider, these are the three inputs ViewModelProvider
 * takes.
 */
package app.vote.comment;

import com.garlavio.product.pages.VoteEditActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoteEditStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final VoteEditActivity activity;

    public VoteEditStoreProvider(VoteEditActivity voteEditActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = voteEditActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
