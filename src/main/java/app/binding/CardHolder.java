package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.forms.FormItemsBinding;
import app.widgets.AlbumItemBinding;

/**
 * Both constructors fill the same four fields and differ only in parameter order. The root view is
 * accepted but never stored.
 */
public final class CardHolder {
    public final FormItemsBinding binding;
    public final FormItemsBinding locationText;
    public final AlbumItemBinding moneyText;
    public final TextView uid;
    /** The first and the second form item (binding, locationText), as the form clicks read them. */
    public final FormItemsBinding primaryView;
    public final FormItemsBinding secondaryView;
    // the account forms' names: the two form items (email or password first), the title bar, the
    // submit button
    public final FormItemsBinding firstItem;
    public final FormItemsBinding secondItem;
    public final FormItemsBinding emailLayout;
    public final FormItemsBinding passwordLayout;
    public final AlbumItemBinding titleBar;
    public final TextView actionButton;

    public CardHolder(ConstraintLayout rootView, FormItemsBinding binding, FormItemsBinding locationText, AlbumItemBinding moneyText, TextView uid) {
        this.binding = binding;
        this.locationText = locationText;
        this.moneyText = moneyText;
        this.uid = uid;
        this.primaryView = binding;
        this.secondaryView = locationText;
        this.firstItem = binding;
        this.secondItem = locationText;
        this.emailLayout = binding;
        this.passwordLayout = locationText;
        this.titleBar = moneyText;
        this.actionButton = uid;
        // the set-password page reads the bar's title as the Title view itself
        moneyText.title = moneyText.root;
    }

    public CardHolder(ConstraintLayout rootView, TextView uid, FormItemsBinding binding, FormItemsBinding locationText, AlbumItemBinding moneyText) {
        this.uid = uid;
        this.binding = binding;
        this.locationText = locationText;
        this.moneyText = moneyText;
        this.primaryView = binding;
        this.secondaryView = locationText;
        this.firstItem = binding;
        this.secondItem = locationText;
        this.emailLayout = binding;
        this.passwordLayout = locationText;
        this.titleBar = moneyText;
        this.actionButton = uid;
        // the set-password page reads the bar's title as the Title view itself
        moneyText.title = moneyText.root;
    }
}
