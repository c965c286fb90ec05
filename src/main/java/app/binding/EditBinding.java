/*
 * Wraps the views of a comment input bar. bind finds each required child and fails on the first
 * one missing; the constructor then stores the children and copies several of them under a second
 * name. A generic field and its alias refer to the same object, so a change made through either
 * name shows on the same view. Some lookups only confirm that a child exists, and their results
 * are then dropped.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.base.view.CircleDotView;

import androidx.viewbinding.ViewBindings;
public final class EditBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final AppCompatEditText editText;
    @NonNull public final Group group;
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final CircleDotView dotView;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    /**
     * Typed as View because bind fetches these without a cast and checks only that they exist.
     */
    @NonNull public final View divider1;
    @NonNull public final View divider2;
    @NonNull public final View divider3;

    // The comment input bar under the names its presenter and listeners read: the bar itself, the
    // reply-to group with the replied name, its close icon and the area around it, the send text,
    // the button that closes the bar and the tip that asks a signed-out user to sign in.
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final Group replyToGroup;
    @NonNull public final TextView replyName;
    @NonNull public final AppCompatImageView closeButton;
    @NonNull public final View closeArea;
    @NonNull public final TextView sendButton;
    @NonNull public final View moreButton;
    @NonNull public final View signInTip;
    @NonNull public final View signInLayout;

    /**
     * Aliases map as follows: root and rootLayout are rootView, replyToGroup is group, replyName
     * is subtitleView, closeButton is iconView, closeArea is divider1, sendButton is titleView,
     * moreButton is divider2, and both signInTip and signInLayout point at divider3.
     */
    public EditBinding(ConstraintLayout rootView, AppCompatEditText editText, TextView titleView,
            TextView subtitleView, Group group, AppCompatImageView iconView, View divider1,
            View divider2, View divider3, CircleDotView dotView) {
        this.rootView = rootView;
        this.editText = editText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.group = group;
        this.iconView = iconView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.dotView = dotView;
        this.root = rootView;
        this.rootLayout = rootView;
        this.replyToGroup = group;
        this.replyName = subtitleView;
        this.closeButton = iconView;
        this.closeArea = divider1;
        this.sendButton = titleView;
        this.moreButton = divider2;
        this.signInTip = divider3;
        this.signInLayout = divider3;
    }

    @NonNull
    public static EditBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131296329;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (editText == null) {
                break missingId;
            }

            // The bound view is cast after the first lookup, so a layout without the edit text
            // fails with the missing-id exception before any cast error.
            ConstraintLayout rootView = (ConstraintLayout) view;

            id = 2131296423;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131297099;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131297104;
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group == null) {
                break missingId;
            }

            id = 2131297193;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131297241;
            View divider1 = ViewBindings.findChildViewById(view, id);
            if (divider1 == null) {
                break missingId;
            }

            id = 2131297412;
            View divider2 = ViewBindings.findChildViewById(view, id);
            if (divider2 == null) {
                break missingId;
            }

            id = 2131297480;
            // requiredText and requiredLayout are looked up only so that a missing one aborts
            // binding; neither reaches the constructor.
            TextView requiredText = (TextView) ViewBindings.findChildViewById(view, id);
            if (requiredText == null) {
                break missingId;
            }

            id = 2131297482;
            View divider3 = ViewBindings.findChildViewById(view, id);
            if (divider3 == null) {
                break missingId;
            }

            id = 2131297483;
            ConstraintLayout requiredLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (requiredLayout == null) {
                break missingId;
            }

            id = 2131297485;
            CircleDotView dotView = (CircleDotView) ViewBindings.findChildViewById(view, id);
            if (dotView == null) {
                break missingId;
            }

            // Every argument here has passed its null check, which keeps the @NonNull fields
            // non-null.
            return new EditBinding(rootView, editText, titleView, subtitleView,
                        group, iconView, divider1, divider2, divider3, dotView);
        }
        // Reached only through a break from the block above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
