/*
 * Zero-argument providers chosen by type: 0 requests media permissions and returns Unit, 1 returns
 * the activity's ViewModelStore, and any other value returns its default ViewModel creation
 * extras.
 */
package app.post;

import com.garlavio.post.pages.EditPostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditPostStoreProvider extends Lambda implements Function0 {
    // selects which of the grouped providers this instance implements
    public final int type;
    public final EditPostActivity activity;

    @Override
    public final Object invoke() {
        EditPostActivity editPostActivity = this.activity;
        switch (type) {
            case 0: {
                editPostActivity.requestMediaPermissions();
                return Unit.INSTANCE;
            }
            case 1: {
                return editPostActivity.getViewModelStore();
            }
            default: {
                return editPostActivity.getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Arity 0 matches invoke. The type is fixed at construction, so each instance always takes the
     * same branch.
     */
    public EditPostStoreProvider(EditPostActivity _this, int _id) {
        super(0);
        type = _id;
        activity = _this;
    }
}
