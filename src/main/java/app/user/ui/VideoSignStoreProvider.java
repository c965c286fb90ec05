/*
 * A two-way provider for VideoSignActivity: invoke() reads the activity's ViewModelStore when the
 * selector is 0 and its default CreationExtras otherwise.
 */
package app.user.ui;

import com.garlavio.user.pages.VideoSignActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoSignStoreProvider extends Lambda implements Function0 {
    public final VideoSignActivity activity;
    public final int selector;

    public VideoSignStoreProvider(VideoSignActivity videoSignActivity, int i) {
        super(0);
        this.selector = i;
        this.activity = videoSignActivity;
    }

    @Override
    public final Object invoke() {
        // Any non-zero selector, for example 1, takes the default branch.
        switch (this.selector) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
