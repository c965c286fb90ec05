/*
 * Supplies the activity's default ViewModel provider factory as a zero-argument function, reading
 * it from the held activity each time it is invoked.
 */
package app.post;

import com.garlavio.post.pages.EditPostActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditPostFactoryProvider extends Lambda implements Function0 {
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
