package app.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the full-screen pickers the profile screen shows over itself (regions, provinces): a
 * dialog fragment that closes itself.
 */
public abstract class BaseFragment extends DialogFragment {

    /** Closes the picker. */
    public final void close() {
        dismissAllowingStateLoss();
    }
}
