/*
 * Kotlin zero-argument functions that hand out fragments, with the kind fixed by a variant at
 * construction, so one of the shared constants can be passed wherever a Function0 is expected.
 */
package app.clicks;

import app.click.CourseHomeFragment;
import app.home2.HomeFragment;
import app.user.ui.SignInHostFragment;
import discovery.featured.DiscoveryFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument supplier that builds a new fragment on every call. Variant 0 gives
 * CourseHomeFragment, 1 DiscoveryFragment, 2 HomeFragment, and any other variant SignInHostFragment.
 * The four constants cover variants 0 to 3.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    /**
     * Arity 0 matches Function0; FIRST_FACTORY to FOURTH_FACTORY carry variants 0, 1, 2 and 3 in
     * that order.
     */
    public static final ViewModelFactoryProvider FIRST_FACTORY = new ViewModelFactoryProvider(0, 0);
    public static final ViewModelFactoryProvider SECOND_FACTORY = new ViewModelFactoryProvider(0, 1);
    public static final ViewModelFactoryProvider THIRD_FACTORY = new ViewModelFactoryProvider(0, 2);
    public static final ViewModelFactoryProvider FOURTH_FACTORY = new ViewModelFactoryProvider(0, 3);
    /**
     * Read only by invoke, and final, so a provider's fragment kind never changes after
     * construction.
     */
    public final int variant;

    public ViewModelFactoryProvider(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Example: FOURTH_FACTORY has variant 3, matches no case, and takes default, which yields
        // SignInHostFragment.
        switch (this.variant) {
            case 0:
                return new CourseHomeFragment();
            case 1:
                return new DiscoveryFragment();
            case 2:
                return new HomeFragment();
            default:
                return new SignInHostFragment();
        }
    }
}
