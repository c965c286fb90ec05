/*
 * Holds the views of a form screen with two buttons, two form items and a title bar, each
 * reachable under two names so that code reading either naming finds the same objects. Both
 * constructors store the same references and differ only in parameter order; the root layout is
 * accepted but not kept.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.forms.FormItemsBinding;
import app.widgets.AlbumItemBinding;

public final class HeaderHolder {
    public final TextView subtitleText;
    public final FormItemsBinding primaryView;
    public final FormItemsBinding secondaryView;
    public final AlbumItemBinding dataSource;
    public final TextView titleText;
    // the change-email form's names: its two buttons, the two form items, the title bar
    public final TextView firstButton;
    public final TextView secondButton;
    public final FormItemsBinding firstItem;
    public final FormItemsBinding secondItem;
    public final AlbumItemBinding titleBar;

    /**
     * The field pairs alias one another: subtitle ends up in subtitleText and firstButton,
     * titleText in titleText and secondButton, binding in primaryView and firstItem, secondaryView
     * in secondItem, and dataSource in titleBar.
     */
    public HeaderHolder(ConstraintLayout rootView, TextView subtitle, FormItemsBinding binding, FormItemsBinding secondaryView, AlbumItemBinding dataSource, TextView titleText) {
        this.subtitleText = subtitle;
        this.primaryView = binding;
        this.secondaryView = secondaryView;
        this.dataSource = dataSource;
        this.firstButton = subtitle;
        this.secondButton = titleText;
        this.firstItem = binding;
        this.secondItem = secondaryView;
        this.titleBar = dataSource;
        this.titleText = titleText;
    }

    /**
     * Makes the same assignments as the other constructor. Only titleText moves from last to third
     * position, and since the two parameter lists have distinct types, each call resolves to
     * exactly one overload.
     */
    public HeaderHolder(ConstraintLayout rootView, TextView subtitle, TextView titleText, FormItemsBinding binding, FormItemsBinding secondaryView, AlbumItemBinding dataSource) {
        this.subtitleText = subtitle;
        this.titleText = titleText;
        this.primaryView = binding;
        this.secondaryView = secondaryView;
        this.dataSource = dataSource;
        this.firstButton = subtitle;
        this.secondButton = titleText;
        this.firstItem = binding;
        this.secondItem = secondaryView;
        this.titleBar = dataSource;
    }
}
