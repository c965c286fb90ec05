/*
 * Returns the held activity's default view model provider factory each time this no-argument
 * Kotlin function object is invoked.
 */
package favorite.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garlavio.favorite.pages.FavoritesActivity2;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final FavoritesActivity2 activity;

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
    public DefaultFactoryProvider(FavoritesActivity2 activity2) {
        super(0);
        activity = activity2;
        
    }
}
