package producers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier of a view model's store owner: kind 9 (the group feed) asks the fragment's owner
 * producer for it.
 */
public final class ProducerLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Function0<?> producer;

    public ProducerLambda(int kind, Function0<?> producer) {
        super(0);
        this.kind = kind;
        this.producer = producer;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
