/*
 * Returns one of two view model lookups from the held activity, chosen by the kind given at
 * construction: kinds 0 and 2 give its view model store.
 */
package favorite.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garlavio.favorite.pages.FavoritesActivity2;

public final class ViewModelLookup extends Lambda implements Function0 {
    /**
     * Any kind other than 0 or 2, including 1 and 3, makes invoke return the default creation
     * extras.
     */
    public final int kind;
    public final FavoritesActivity2 activity;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
            default:
                return activity.getDefaultViewModelCreationExtras();
            case 0:
                return activity.getViewModelStore();
            case 3:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getViewModelStore();
        }
    }
    public ViewModelLookup(FavoritesActivity2 activity2, int n) {
        super(0);
        this.kind = n;
        activity = activity2;
        
    }
}
