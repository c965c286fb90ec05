/*
 * Resolves a ViewModelStoreOwner through a Kotlin Lazy and returns either its creation extras or
 * its view model store, depending on the id. The owner is produced by the Lazy on the first call
 * in any branch and reused afterwards, so every branch sees the same owner. Odd ids 1 to 13 return
 * the store; even ids 0 to 12 return extras, and so does every id outside 0 to 13, odd or even,
 * since those reach the default branch. GoodsListFragment passes id 0 for its fragment-scoped view
 * model.
 */
package app.goods.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsViewModelOwnerLambda extends Lambda implements Function0 {
    public final int id;
    /**
     * Declared as Object but only a Lazy can be passed in, and each branch casts it back to Lazy.
     */
    public final Object storeOwnerLazy;

    public GoodsViewModelOwnerLambda(Lazy lazyOwner, int i) {
        super(0);
        this.id = i;
        this.storeOwnerLazy = lazyOwner;
    }

    // Even ids return the owner's creation extras, odd ids its view model store
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // getValue makes the Lazy produce the owner once; a result that is not a
                // ViewModelStoreOwner fails this cast with ClassCastException.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue();
                // Owners that cannot supply a default factory supply no extras either, so they
                // lead to the fallback below.
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                // Callers never receive null: an owner that is only a ViewModelStoreOwner yields
                // CreationExtras.Empty, while one with its own default factory yields its extras
                // as they are.
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 1: {
                // The store is taken straight from the owner, with no fallback.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue()).getViewModelStore();
                return viewModelStore;
            }
            // The even cases from 2 to 12 repeat case 0 line for line; only the id that selects
            // them differs.
            case 2: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 3: {
                // The odd cases from 3 to 13 repeat case 1 line for line.
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue()).getViewModelStore();
                return viewModelStore2;
            }
            case 4: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 5: {
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue()).getViewModelStore();
                return viewModelStore3;
            }
            case 6: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 7: {
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue()).getViewModelStore();
                return viewModelStore4;
            }
            case 8: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 9: {
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue()).getViewModelStore();
                return viewModelStore5;
            }
            case 10: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 11: {
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue()).getViewModelStore();
                return viewModelStore6;
            }
            case 12: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
            case 13: {
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue()).getViewModelStore();
                return viewModelStore7;
            }
            // Reached by any id above 13 or below 0, for example 15, which therefore gets extras
            // even though it is odd.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.storeOwnerLazy).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }
    }
}
