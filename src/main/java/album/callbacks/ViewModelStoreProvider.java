/*
 * Zero-argument callback that returns, on each invocation, a ViewModel-related value read from the
 * album activity, chosen by the code given at construction.
 */
package album.callbacks;

import kotlin.jvm.internal.Lambda;

import com.garlavio.album.pages.AlbumActivity;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final AlbumActivity activity;
    public final int providerMethod;

    public ViewModelStoreProvider(AlbumActivity album, int  providerMethod) {
        super(0);
        this.providerMethod = providerMethod;
        this.activity = album;
    }

    @Override
    public final Object invoke() {
    // Code 0 yields the ViewModelStore; any other value yields the default creation extras.
    switch (providerMethod) {
        case 0: {
            return activity.getViewModelStore();

        }
        default: {

            return activity.getDefaultViewModelCreationExtras();
        }
    }

    }


}
