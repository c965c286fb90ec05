/*
 * Predicate that is true when a destination's id is not yet a key in the navigator's backStackMap.
 * Both cases run the same test, so caseIndex never changes the result. The primitive result is
 * boxed to Boolean for Function1, and a null destination makes the Kotlin check throw.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnvisitedFilter extends Lambda implements Function1 {

    public final int caseIndex;

    public final SignInNavigator navigator;

    public UnvisitedFilter(SignInNavigator navigator, int i) {
        super(1);
        this.caseIndex = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (caseIndex) {
            case 0:
                UserCallback destination = (UserCallback) p0;
                Intrinsics.checkNotNullParameter(destination, "destination");
                return !navigator.backStackMap.containsKey(destination.id);
            default:
                UserCallback destination2 = (UserCallback) p0;
                Intrinsics.checkNotNullParameter(destination2, "destination");
                return !navigator.backStackMap.containsKey(destination2.id);
        }
    }
}
