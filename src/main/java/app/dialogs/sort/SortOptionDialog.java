package app.dialogs.sort;

import android.content.Context;

import app.review.dialog.SpecPickerDialog;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The sort order choice of a product's vote comments: the order labels, the current one marked.
 */
public final class SortOptionDialog extends SpecPickerDialog {
    public SortOptionDialog(Context context, String selected, List<String> options, Function2 callback) {
        super(context, selected, options, callback);
    }
}
