/*
 * Resolves a Lazy owner on demand and, depending on the type code, returns that owner's
 * ViewModelStore, its default CreationExtras, or the target object itself. Every even code, and
 * any code outside 0 to 28, takes the store branch. Odd codes from 1 to 27 take the extras branch.
 * Code 28 returns the target unchanged.
 */
package app.community;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Supplies the view model store or the default creation extras of a lazily resolved owner. */
public final class OwnerStoreLambda extends Lambda implements Function0 {

    /**
     * Picks the branch in invoke. For example, 3 yields creation extras, 4 yields the store and 28
     * yields the target itself.
     */
    public final int type;

    /**
     * For every code except 28 this must be a kotlin Lazy, or the cast in invoke throws
     * ClassCastException. For code 28 it can be any object.
     */
    public final Object target;

    public OwnerStoreLambda(int type, Object target) {
        // Arity zero matches Function0, because invoke takes no arguments.
        super(0);
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore;
        CreationExtras creationExtras;
        switch (this.type) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 22:
            case 24:
            case 26:
            default:
                // The Lazy is read here rather than in the constructor, so the owner is resolved
                // only when a store is first requested.
                viewModelStore = ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
                // Throws if the owner returns a null store, so this branch never hands null to its
                // caller.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 13:
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            case 25:
            case 27:
                Object value = ((Lazy) this.target).getValue();
                // An owner that has no default factory is treated like a missing one.
                if (!(value instanceof HasDefaultViewModelProviderFactory)) {
                    value = null;
                }
                if (((HasDefaultViewModelProviderFactory) value) == null) {
                    creationExtras = null;
                }
                else {
                    creationExtras = ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras();
                }
                // A missing owner or missing extras falls back to CreationExtras.Empty, so this
                // branch never returns null.
                if (creationExtras == null) {
                    creationExtras = CreationExtras.Empty.INSTANCE;
                }
                return creationExtras;
            case 28:
                return this.target;
        }
    }
}
