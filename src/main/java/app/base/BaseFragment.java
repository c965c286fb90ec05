package app.base;

import androidx.fragment.app.DialogFragment;

import com.garlavio.R;

/**
 * Base of the full-screen pickers the profile screen shows over itself (regions, provinces): a
 * dialog fragment that closes itself.
 */
public abstract class BaseFragment extends DialogFragment {

    /** A window that is not floating fills the screen: the pickers' lists run to its bottom, and a window as tall as its content leaves them none. */
    @Override
    public int getTheme() {
        return R.style.FullScreenPicker;
    }

    /** Closes the picker. */
    public final void close() {
        dismissAllowingStateLoss();
    }
}
