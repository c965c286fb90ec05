/*
 * Holds a row's label TextView and icon ImageView as public final fields for direct access; either
 * constructor can build it, and both leave the instance with just these two references.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.view.RoundedLinearLayout;

public final class IconLabelBinding {
    public final TextView label;

    public final ImageView icon;

    public IconLabelBinding(TextView label,
                            ImageView icon) {
        this.label = label;
        this.icon = icon;
    }

    public IconLabelBinding(RoundedLinearLayout root,
                            TextView label,
                            ImageView icon,
                            RecyclerView recyclerView) {
        this.label = label;
        this.icon = icon;
    }
}
