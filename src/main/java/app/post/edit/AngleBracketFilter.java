/*
 * Rejects any text insertion containing an angle bracket, whatever the mode value.
 */
package app.post.edit;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class AngleBracketFilter implements InputFilter {
    public final int mode;

    public AngleBracketFilter(int i) {
        this.mode = i;
    }

    public AngleBracketFilter() {
        this(0);
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning an empty string drops the whole inserted chunk, while null keeps it unchanged.
        // The test looks at the entire source, not only the start to end slice, so pasting "a<b"
        // inserts nothing while typing "ab" goes through.
        switch (this.mode) {
            case 0:
                if ((charSequence == null || !StringsKt.contains(charSequence, "<", false)) && (charSequence == null || !StringsKt.contains(charSequence, ">", false))) {
                    return null;
                }
                return "";
            default:
                if ((charSequence == null || !StringsKt.contains(charSequence, "<", false)) && (charSequence == null || !StringsKt.contains(charSequence, ">", false))) {
                    return null;
                }
                return "";
        }
    }
}
