package app.user.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producers of the region and province pickers' view models, chosen by kind: 1 and 3 give
 * the picker fragment itself, 2 and 4 ask the wrapped producer and hand on its owner.
 */
public final class ObservableListFacade extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ObservableListFacade(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2 || this.kind == 4) {
            return (ViewModelStoreOwner) ((Function0) this.target).invoke();
        }
        return this.target;
    }
}
