package community;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producer of a fragment's view model (kind 9): the owner its source yields.
 */
public final class PropsHandler extends Lambda implements Function0 {
    public final int kind;
    public final Function0 source;

    public PropsHandler(int kind, Function0 source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.source.invoke();
    }
}
