package shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlavio.ui.views.YYRoundedImageView;

/**
 * Favorite-lesson row, read by position: a the root, b the divider, c the favorite icon, d the
 * cover, e the tag row, f the title.
 */
public final class FragmentDiscoveryBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final View b;
    public final ImageView c;
    public final YYRoundedImageView d;
    public final LinearLayout e;
    public final TextView f;

    public FragmentDiscoveryBinding(ConstraintLayout a, View b, ImageView c, YYRoundedImageView d, LinearLayout e, TextView f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public View getRoot() {
        return this.a;
    }
}
