package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialogs (the option list): a plain dialog in the given theme.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
