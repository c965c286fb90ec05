/*
 * Lazily supplies the vote detail activity's default ViewModelProvider.Factory. It reads the
 * factory each time invoke runs, not at construction.
 */
package app.vote.comment;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.product.pages.VoteDetailActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoteDetailFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final VoteDetailActivity activity;

    public VoteDetailFactoryProvider(VoteDetailActivity voteDetailActivity) {
        super(0);
        this.activity = voteDetailActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
