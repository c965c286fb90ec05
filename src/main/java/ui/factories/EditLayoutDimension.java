/*
 * Supplies a pixel size for a YYEditLayout, picked by mode: mode 0 gives 16 dp converted with the
 * view's context, or 48 in the layout editor, and any other mode gives 14 dp through DensityUtils.
 */
package ui.factories;

import android.content.Context;
import android.view.View;

import com.garlavio.ui.views.YYEditLayout;

import config.AppConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.DensityUtils;

public final class EditLayoutDimension extends Lambda implements Function0 {
    public final int mode;
    public final YYEditLayout view;

    public EditLayoutDimension(final YYEditLayout yYEditLayout, int mode) {
        super(0);
        this.mode = mode;
        this.view = yYEditLayout;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                View view = this.view;
                Intrinsics.checkNotNullParameter(view, "view");
                int i = 16;
                // The layout editor has no real density, so use a fixed size there
                if (view.isInEditMode()) {
                    return Integer.valueOf(48);
                }
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // The conversion uses the view's own context, so the density of the view's display
                // applies.
                return Integer.valueOf(AppConfig.dpToPx(i, context));
            }
            default:
                return DensityUtils.dp(14, this.view);
        }
    }
}
