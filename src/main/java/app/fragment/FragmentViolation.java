/*
 * Unchecked exception that carries the fragment it concerns along with a message; the constructor
 * rejects a null fragment after the message has been passed to the parent.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String str) {
        super(str);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
