package album.callbacks;

import Wa.j_2;

import com.garlavio.album.pages.AlbumActivity;

/**
 * Returns the activity's default ViewModel factory each time it is invoked.
 */
public final class ViewModelFactoryProvider extends j_2 implements Va.a_2 {

    public final AlbumActivity activity;

    public ViewModelFactoryProvider(AlbumActivity album) {
        super(0);
        this.activity = album;
    }

    @Override
    public final Object invoke() {

        return activity.getDefaultViewModelProviderFactory();    }
}
