package app.picker;

import android.content.Context;

import app.review.dialog.SpecPickerDialog;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The product tab's category choice: the category names, the current one marked.
 */
public final class CategoryPickerDialog extends SpecPickerDialog {
    public CategoryPickerDialog(Context context, String selected, List<String> options, Function2 callback) {
        super(context, selected, options, callback);
    }
}
