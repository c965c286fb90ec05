package edit;

import android.graphics.Typeface;
import android.widget.EditText;

/**
 * Edit field helpers of the styled edit layouts.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** Gives the field the app's default font; a password input type would switch it to monospace. */
    public static void applyFont(EditText editText) {
        editText.setTypeface(Typeface.DEFAULT);
    }
}
