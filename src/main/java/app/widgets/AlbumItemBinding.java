package app.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlavio.R;
import com.garlavio.base.view.Title;

/**
 * Binding of the title bar that screens include under one id: the Title view itself, its back icon
 * and its title text, and the close icon, the text button and the bottom divider it may hold.
 * Screens read these parts under their own names, which bind fills as well.
 */
public final class AlbumItemBinding {
    public final Title root;
    public final ImageView backIcon;
    public final TextView titleText;

    // the bar itself
    public Object rootView;
    public Object titleBar;
    public Object container;
    // its back icon
    public Object backView;
    public Object icon;
    public Object iconView;
    // its title text
    public Object title;
    public Object titleView;
    public Object titleLabel;
    public Object sixth;
    public Object contentLayout;
    public Object countView;
    // the close icon on the right
    public Object actionButton;
    public Object menuView;
    // the text button on the right
    public Object saveButton;
    public Object actionView;
    // the line under the bar
    public Object divider;
    public Object extraView;

    public AlbumItemBinding(Title root, ImageView backIcon, TextView titleText) {
        this.root = root;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.rootView = root;
        this.titleBar = root;
        this.container = root;
        this.backView = backIcon;
        this.icon = backIcon;
        this.iconView = backIcon;
        this.title = titleText;
        this.titleView = titleText;
        this.titleLabel = titleText;
        this.sixth = titleText;
        this.contentLayout = titleText;
        this.countView = titleText;
    }

    public static AlbumItemBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        Title title = (Title) view;
        AlbumItemBinding binding = new AlbumItemBinding(title, title.findViewById(R.id.iconIb), title.findViewById(R.id.titleTv));
        View closeIcon = title.findViewById(R.id.closeIcon);
        binding.actionButton = closeIcon;
        binding.menuView = closeIcon;
        View textButton = title.findViewById(R.id.deleteIcon);
        binding.saveButton = textButton;
        binding.actionView = textButton;
        View divider = title.findViewById(R.id.divider);
        binding.divider = divider;
        binding.extraView = divider;
        return binding;
    }
}
