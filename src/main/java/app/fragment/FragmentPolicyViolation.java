/*
 * Abstract FragmentViolation subclass that hands fragment and message unchanged to its parent.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public abstract class FragmentPolicyViolation extends FragmentViolation {
    public FragmentPolicyViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
