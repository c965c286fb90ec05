package app.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavio.base.view.Title;

/**
 * Binding of the title bar that screens include under one id: the Title view itself, its back icon
 * and its title text.
 */
public final class AlbumItemBinding {
    public final Title root;
    public final ImageView backIcon;
    public final TextView titleText;

    public AlbumItemBinding(Title root, ImageView backIcon, TextView titleText) {
        this.root = root;
        this.backIcon = backIcon;
        this.titleText = titleText;
    }

    public static AlbumItemBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        Title title = (Title) view;
        return new AlbumItemBinding(title, title.findViewById(com.garlavio.R.id.iconIb), title.findViewById(com.garlavio.R.id.titleTv));
    }
}
