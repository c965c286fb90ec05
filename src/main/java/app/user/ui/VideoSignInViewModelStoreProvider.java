/*
 * Kotlin zero-argument function bound to a VideoSignInCNActivity. It returns either the activity's
 * ViewModelStore or its default CreationExtras, with the mode given at construction making the
 * choice.
 */
package app.user.ui;

import com.garlavio.user.pages.VideoSignInCNActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoSignInViewModelStoreProvider extends Lambda implements Function0 {
    // 0 returns the view model store, any other value the creation extras
    public final int mode;
    public final VideoSignInCNActivity activity;

    public VideoSignInViewModelStoreProvider(VideoSignInCNActivity activity, int mode) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so any other int, such as 1 or -1, takes the default
        // branch; each call reads the activity again.
        switch (mode) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
