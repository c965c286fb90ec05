package app.post;

import com.garlavio.post.pages.EditPostActivity;

/**
 * Returns the activity's default ViewModel factory, read again on each call.
 */
public final class EditPostFactoryProvider extends Wa.j_2 implements Va.a_2 {
    public final EditPostActivity activity;

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public EditPostFactoryProvider(EditPostActivity _this) {
        super(0);
        activity = _this;
    }
}
