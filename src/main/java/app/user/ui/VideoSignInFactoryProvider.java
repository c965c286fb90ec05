/*
 * Lazily supplies VideoSignInCNActivity's default ViewModelProvider factory. invoke reads it from
 * the activity at call time.
 */
package app.user.ui;

import com.garlavio.user.pages.VideoSignInCNActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default ViewModel factory.
public final class VideoSignInFactoryProvider extends Lambda implements Function0 {
    public final VideoSignInCNActivity activity;

    public VideoSignInFactoryProvider(VideoSignInCNActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Returns the activity's own factory.
        return activity.getDefaultViewModelProviderFactory();
    }
}
