package app.user.ui;

import com.garlavio.user.pages.VideoSignInCNActivity;

import Va.a_2;
import Wa.j_2;

// Supplies the activity's default ViewModel factory.
public final class VideoSignInFactoryProvider extends j_2 implements a_2 {
    public final VideoSignInCNActivity activity;

    public VideoSignInFactoryProvider(VideoSignInCNActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Reads the factory each time invoke runs, not at construction.
     */
    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
