/*
 * Lazily supplies the vote edit activity's default ViewModelProvider.Factory, fetched each time
 * invoke runs. VoteEditStoreProvider supplies the matching store and creation extras.
 */
package app.vote.comment;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.product.pages.VoteEditActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoteEditFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final VoteEditActivity activity;

    public VoteEditFactoryProvider(VoteEditActivity voteEditActivity) {
        super(0);
        this.activity = voteEditActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
