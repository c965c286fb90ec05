/*
 * Holds a header's root, image and two texts, with rootLayout as a second name for the root. bind
 * fetches the children in turn and throws, naming the first id it cannot find; a Space is also
 * required but is not kept. The two constructors differ only in parameter order and fill the same
 * fields the same way.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
public final class HeaderBinding {
    @NonNull public final ConstraintLayout rootView;
    /** The root under the name the linked-accounts screen reads. */
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ImageFilterView imageView;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;

    /**
     * bind uses this constructor because it passes the two TextViews before the ImageFilterView,
     * which decides which overload is chosen.
     */
    public HeaderBinding(ConstraintLayout rootView, TextView titleView, TextView subtitleView,
                         ImageFilterView imageView) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131296809;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131296811;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131297484;
            ImageFilterView imageView = (ImageFilterView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297485;
            // The Space must exist for binding to succeed, but no field keeps it.
            Space space = (Space) ViewBindings.findChildViewById(view, id);
            if (space == null) {
                break missingId;
            }

            // The root is cast only after all the checks, so a missing child is reported before
            // any cast error.
            return new HeaderBinding((ConstraintLayout) view, titleView, subtitleView, imageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Gives the same result as the first constructor, taking the image first.
     */
    public HeaderBinding(ConstraintLayout rootView, ImageFilterView imageView, TextView titleView,
                         TextView subtitleView) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
