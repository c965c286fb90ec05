/*
 * Holds typed references to the views of two different layouts in one class. bindReview wraps a
 * product review row, and bind wraps a view whose children it checks one by one. Each factory
 * passes the children it finds, by position, to one of two constructors, so the same field holds
 * different views depending on which factory built the binding. bind throws as soon as a required
 * child is missing, naming it; bindReview does no such check. The alias fields content,
 * readMoreLayout, readLess and usefulView are filled only on the review path, and layout3 only on
 * the bind path.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.base.view.CircleDotView;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBindings;

import com.garlavio.R;
public final class DetailBinding {
    @NonNull public final ConstraintLayout rootLayout;

    /**
     * In a review row this is the first review image; under bind it is a rounded image view. The
     * fields below split the same way by factory.
     */
    @NonNull public final AppCompatImageView coverImage;
    /**
     * In a review row titleView holds the like count and subtitleView the specs text.
     */
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    /**
     * In a review row icon1 is the like icon and icon2 the menu icon; under bind both are
     * AppCompatImageViews.
     */
    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;
    /**
     * Typed as View because a review row passes its second image row, a ConstraintLayout, here
     * while bind passes a CircleDotView.
     */
    @NonNull public final View container2;
    /**
     * The read-less button in a review row; under bind it is a Group whose referenced views
     * forward their clicks to it.
     */
    @NonNull public final View actionButton;
    @NonNull public final LinearLayout layout1;
    /**
     * The stars row in a review row, a Group under bind.
     */
    @NonNull public final View layout2;
    /**
     * In a review row label1 to label3 are the review text, the time and the nickname.
     */
    @NonNull public final TextView label1;
    @NonNull public final TextView label2;
    @NonNull public final TextView label3;
    /**
     * In a review row divider1 to divider5 are review images two to six; under bind divider1 to
     * divider3 are LinearLayouts and divider4 and divider5 are plain views.
     */
    @NonNull public final View divider1;
    @NonNull public final View divider2;
    @NonNull public final View divider3;
    @NonNull public final View divider4;
    @NonNull public final View divider5;
    /**
     * The first image row in a review row; a plain view under bind.
     */
    @NonNull public final View container1;
    /** The bound view itself, and the row around the following count; bind() sets both. */
    public ConstraintLayout root;
    public LinearLayout layout3;
    /**
     * The review row's views under the names its expand and like handlers use: the review text,
     * the "read more" row, the "read less" button and the like icon. Set by the review row's
     * constructor only.
     */
    public TextView content;
    public LinearLayout readMoreLayout;
    public View readLess;
    public View usefulView;

    /**
     * Review-row constructor. It stores each argument in its same-named field, then stores four of
     * them again under the names the review handlers read. So content and label1 are one TextView,
     * readMoreLayout and layout1 are one LinearLayout, readLess is actionButton and usefulView is
     * icon1.
     */
    public DetailBinding(ConstraintLayout rootLayout, TextView titleView, ImageFilterView coverImage,
            ImageFilterView divider1, ImageFilterView divider2, ImageFilterView divider3,
            ImageFilterView divider4, ImageFilterView divider5, ConstraintLayout container1,
            ConstraintLayout container2, ImageView icon1, ImageView icon2, TextView subtitleView,
            YYButton actionButton, LinearLayout layout1, LinearLayout layout2, TextView label1,
            TextView label2, TextView label3) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.container1 = container1;
        this.container2 = container2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.content = label1;
        this.readMoreLayout = layout1;
        this.readLess = actionButton;
        this.usefulView = icon1;
        // root is the same bound view as rootLayout here, so a review row has no separate root
        // child.
        this.root = rootLayout;
    }

    /** Binds a product review row (layout mx_item_review). */
    @NonNull
    public static DetailBinding bindReview(@NonNull View view) {
        // The cast throws ClassCastException if the row's top view is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        // Arguments bind by position: review_like_count becomes titleView, review_image1 becomes
        // coverImage, review_image2 to review_image6 become divider1 to divider5, and
        // review_read_less becomes actionButton. Lookups use findViewById with no null check, so a
        // view absent from the layout leaves its field null instead of throwing.
        return new DetailBinding(root,
                (TextView) view.findViewById(R.id.review_like_count),
                (ImageFilterView) view.findViewById(R.id.review_image1),
                (ImageFilterView) view.findViewById(R.id.review_image2),
                (ImageFilterView) view.findViewById(R.id.review_image3),
                (ImageFilterView) view.findViewById(R.id.review_image4),
                (ImageFilterView) view.findViewById(R.id.review_image5),
                (ImageFilterView) view.findViewById(R.id.review_image6),
                (ConstraintLayout) view.findViewById(R.id.review_images_row1),
                (ConstraintLayout) view.findViewById(R.id.review_images_row2),
                (ImageView) view.findViewById(R.id.review_like_icon),
                (ImageView) view.findViewById(R.id.review_menu),
                (TextView) view.findViewById(R.id.review_specs),
                (YYButton) view.findViewById(R.id.review_read_less),
                (LinearLayout) view.findViewById(R.id.review_read_more),
                (LinearLayout) view.findViewById(R.id.review_stars),
                (TextView) view.findViewById(R.id.review_content),
                (TextView) view.findViewById(R.id.review_time),
                (TextView) view.findViewById(R.id.review_nickname));
    }

    /**
     * Looks up each required child in turn and builds the binding through the second constructor,
     * stopping at the first id that is not found.
     */
    @NonNull
    public static DetailBinding bind(@NonNull View view) {
        // Each lookup assigns id before it runs, so after a break id names the child that failed.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw below.
        missingId: {
            id = 2131296370;
            YYRoundedImageView coverImage = (YYRoundedImageView) ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131296640;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131296641;
            LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layout1 == null) {
                break missingId;
            }

            id = 2131296642;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131296643;
            Group layout2 = (Group) ViewBindings.findChildViewById(view, id);
            if (layout2 == null) {
                break missingId;
            }

            id = 2131296723;
            View divider4 = ViewBindings.findChildViewById(view, id);
            if (divider4 == null) {
                break missingId;
            }

            id = 2131296803;
            LinearLayout divider1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (divider1 == null) {
                break missingId;
            }

            id = 2131296807;
            TextView label1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (label1 == null) {
                break missingId;
            }

            id = 2131296902;
            // requiredText1 to requiredText4 are looked up only so that a missing one fails
            // binding; none of them is stored.
            TextView requiredText1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (requiredText1 == null) {
                break missingId;
            }

            id = 2131296932;
            TextView requiredText2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (requiredText2 == null) {
                break missingId;
            }

            id = 2131296933;
            TextView label2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (label2 == null) {
                break missingId;
            }

            id = 2131296967;
            CircleDotView container2 = (CircleDotView) ViewBindings.findChildViewById(view, id);
            if (container2 == null) {
                break missingId;
            }

            id = 2131296970;
            AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon1 == null) {
                break missingId;
            }

            id = 2131297092;
            TextView label3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (label3 == null) {
                break missingId;
            }

            id = 2131297220;
            AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon2 == null) {
                break missingId;
            }

            id = 2131297226;
            LinearLayout divider2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (divider2 == null) {
                break missingId;
            }

            id = 2131297227;
            LinearLayout divider3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (divider3 == null) {
                break missingId;
            }

            id = 2131297240;
            Group actionButton = (Group) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131297242;
            TextView requiredText3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (requiredText3 == null) {
                break missingId;
            }

            id = 2131297414;
            // rootLayout here is a child ConstraintLayout found by id, not the bound view; the
            // bound view becomes root at the end.
            ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = 2131297485;
            View divider5 = ViewBindings.findChildViewById(view, id);
            if (divider5 == null) {
                break missingId;
            }

            id = 2131297486;
            View container1 = ViewBindings.findChildViewById(view, id);
            if (container1 == null) {
                break missingId;
            }

            id = 2131297489;
            TextView requiredText4 = (TextView) ViewBindings.findChildViewById(view, id);
            if (requiredText4 == null) {
                break missingId;
            }

            id = 2131297509;
            LinearLayout requiredRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (requiredRow == null) {
                break missingId;
            }

            // The cast comes after every lookup has succeeded, so a missing child is reported by
            // name before any cast error could arise.
            ConstraintLayout root = (ConstraintLayout) view;
            // The second constructor takes its arguments in this order and leaves root, layout3
            // and the four review aliases unset.
            DetailBinding binding = new DetailBinding(coverImage, titleView, layout1, subtitleView, layout2,
                        divider4, divider1, label1, label2, container2, icon1, label3, icon2,
                        divider2, divider3, actionButton, rootLayout, divider5, container1);
            // Set after construction because that constructor has no parameter for them; content,
            // readMoreLayout, readLess and usefulView stay null for bindings made here.
            binding.root = root;
            binding.layout3 = requiredRow;
            // A Group takes no taps itself: a tap on a view it references is the group's click.
            for (int referenced : actionButton.getReferencedIds()) {
                // performClick runs whatever listener is later set on the actionButton Group, so
                // click handling belongs on the group. Ids added to the group after bind are not
                // wired, and a listener set later on a referenced view replaces this forwarding.
                root.findViewById(referenced).setOnClickListener(v -> actionButton.performClick());
            }
            return binding;
        }
        // getResourceName turns the failed id back into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Constructor used by bind: assigns each of the nineteen final fields from its same-named
     * parameter and sets nothing else.
     */
    public DetailBinding(YYRoundedImageView coverImage, TextView titleView, LinearLayout layout1,
            TextView subtitleView, Group layout2, View divider4, LinearLayout divider1,
            TextView label1, TextView label2, CircleDotView container2, AppCompatImageView icon1,
            TextView label3, AppCompatImageView icon2, LinearLayout divider2, LinearLayout divider3,
            Group actionButton, ConstraintLayout rootLayout, View divider5, View container1) {
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.layout1 = layout1;
        this.subtitleView = subtitleView;
        this.layout2 = layout2;
        this.divider4 = divider4;
        this.divider1 = divider1;
        this.label1 = label1;
        this.label2 = label2;
        this.container2 = container2;
        this.icon1 = icon1;
        this.label3 = label3;
        this.icon2 = icon2;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.divider5 = divider5;
        this.container1 = container1;
    }
}
