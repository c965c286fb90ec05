/*
 * Concrete FragmentViolation subclass; its fragment and message go straight to the parent.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentReuseViolation extends FragmentViolation {
    public FragmentReuseViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
