package app.user.ui;

import com.garlavio.user.pages.VideoSignInCNActivity;

/**
 * Holds no state besides mode and activity; each invoke reads the activity afresh, nothing cached.
 */
public final class VideoSignInViewModelStoreProvider extends Wa.j_2 implements Va.a_2 {
    // 0 returns the view model store, any other value the creation extras
    public final int mode;
    public final VideoSignInCNActivity activity;

    public VideoSignInViewModelStoreProvider(VideoSignInCNActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
