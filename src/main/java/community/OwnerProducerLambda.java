package community;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The view-model owner of a fragment-scoped view model, taken once from its owner producer (the
 * lazy owner of viewModels(ownerProducer)). kind names the screen (13: the featured page).
 */
public final class OwnerProducerLambda extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public OwnerProducerLambda(int kind, Function0 ownerProducer) {
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
