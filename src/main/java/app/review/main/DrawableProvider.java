/*
 * Supplies the down-triangle arrow drawable from the app context each time it is invoked, with its
 * bounds set to its intrinsic size.
 */
package app.review.main;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.garlavio.R;

import appcontext.AppContextHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrawableProvider extends Lambda implements Function0 {
    public static final DrawableProvider INSTANCE = new DrawableProvider(0);

    public DrawableProvider(int i2) {
        super(i2);
    }

    @Override
    public final Object invoke() {
        Drawable drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.svg_arrow_down_triangle);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set first.
            // A null drawable is returned as is.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
