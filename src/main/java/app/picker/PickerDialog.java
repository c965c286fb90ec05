package app.picker;

import android.app.Dialog;
import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * A dialog of PickerOption rows: a tapped row goes to callback and the dialog closes
 * (DispatchClickListener's default kind).
 */
public class PickerDialog extends Dialog {
    public final Function1 callback;

    public PickerDialog(Context context, Function1 callback) {
        super(context);
        this.callback = callback;
    }
}
