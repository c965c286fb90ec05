/*
 * Lifecycle-scoped holder of ViewModelStore instances kept under String keys in insertion order.
 * When the owning ViewModel is cleared, it clears every held store and then empties the map;
 * toString lists the keys for debugging.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends ViewModel implements NavStoreOwner {
    /**
     * One shared factory instance; its create ignores the requested class and always builds this
     * type.
     */
    public static final NavControllerViewModelFactory factory = new NavControllerViewModelFactory();
    public final LinkedHashMap viewModelStores = new LinkedHashMap();

    @Override
    public final void onCleared() {
        LinkedHashMap viewModelStores = this.viewModelStores;
        for (ViewModelStore viewModelStore : (Collection<ViewModelStore>) viewModelStores.values()) {
            viewModelStore.clear();
        }
        // Each store is cleared before the map drops its reference, so every store releases its
        // own view models first.
        viewModelStores.clear();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NavControllerViewModel{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("} ViewModelStores (");
        // Keys print in insertion order, joined by a comma and a space: with keys a and b the text
        // ends in ViewModelStores (a, b), and an empty map gives ViewModelStores ().
        Iterator iterator = viewModelStores.keySet().iterator();
        while (iterator.hasNext()) {
            builder.append((String) iterator.next());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }
}
