/*
 * Zero-argument callback that, on each invocation, returns the album activity's default ViewModel
 * provider factory, read from the activity at call time rather than stored.
 */
package album.callbacks;

import kotlin.jvm.internal.Lambda;

import com.garlavio.album.pages.AlbumActivity;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final AlbumActivity activity;

    public ViewModelFactoryProvider(AlbumActivity album) {
        super(0);
        this.activity = album;
    }

    @Override
    public final Object invoke() {

        return activity.getDefaultViewModelProviderFactory();    }
}
