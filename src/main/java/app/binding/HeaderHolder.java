package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.forms.FormItemsBinding;
import app.widgets.AlbumItemBinding;

/**
 * Both constructors fill the same five fields and differ only in the order of their parameters.
 * The root view passed in is accepted but not kept.
 */
public final class HeaderHolder {
    public final TextView subtitle;
    public final FormItemsBinding binding;
    public final FormItemsBinding locationText;
    public final AlbumItemBinding moneyText;
    public final TextView uid;

    public HeaderHolder(ConstraintLayout rootView, TextView subtitle, FormItemsBinding binding, FormItemsBinding locationText, AlbumItemBinding moneyText, TextView uid) {
        this.subtitle = subtitle;
        this.binding = binding;
        this.locationText = locationText;
        this.moneyText = moneyText;
        this.uid = uid;
    }

    public HeaderHolder(ConstraintLayout rootView, TextView subtitle, TextView uid, FormItemsBinding binding, FormItemsBinding locationText, AlbumItemBinding moneyText) {
        this.subtitle = subtitle;
        this.uid = uid;
        this.binding = binding;
        this.locationText = locationText;
        this.moneyText = moneyText;
    }
}
