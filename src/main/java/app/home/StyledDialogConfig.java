/*
 * Configuration for a styled dialog: a mode number, a zero-argument action and a theme resource.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StyledDialogConfig {
    public final Lambda action;
    public final int mode;
    public final int themeResId;

    public StyledDialogConfig(int i, Function0 function0) {
        this.mode = i;
        // The theme id is the same constant for every mode; only the mode and action vary.
        this.themeResId = 2131886913;
        this.action = (Lambda) function0;
    }
}
