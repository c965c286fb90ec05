package items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;

/**
 * Binding of two row layouts (R8 merged them): the user card of the follow lists (instructor_item:
 * avatar, nick name, and the follow button with its text and icon), built by the adapter, and the
 * account row of the account binding screen (item_account_row: platform icon, title, status, the
 * clickable area and the detail text with its arrow that the click opens and closes), built by bind.
 */
public final class InstructorItemBinding implements ViewBinding {
    // both rows
    public final Object rootLayout;
    // user card
    public Object avatarView;
    public Object followText;
    public Object followIcon;
    public Object followLayout;
    public Object nickNameView;
    // account row
    public Object container;
    public Object iconView;
    public Object titleView;
    public Object statusView;
    public Object clickable;
    public Object expandableText;
    public Object arrowIcon;

    public InstructorItemBinding(ConstraintLayout rootLayout, YYRoundedImageView avatarView, TextView followText,
            AppCompatImageView followIcon, YYLinearLayout followLayout, TextView nickNameView, int layout) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.followText = followText;
        this.followIcon = followIcon;
        this.followLayout = followLayout;
        this.nickNameView = nickNameView;
    }

    private InstructorItemBinding(ConstraintLayout rootLayout, YYRoundedImageView iconView, TextView titleView,
            TextView statusView, View clickable, TextView expandableText, ImageView arrowIcon) {
        this.rootLayout = rootLayout;
        this.container = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.statusView = statusView;
        this.clickable = clickable;
        this.expandableText = expandableText;
        this.arrowIcon = arrowIcon;
    }

    /** Binds an included account row; a missing child throws with its resource name. */
    public static InstructorItemBinding bind(View view) {
        int missingId = R.id.account_icon;
        YYRoundedImageView iconView = ViewBindings.findChildViewById(view, missingId);
        if (iconView != null) {
            missingId = R.id.account_title;
            TextView titleView = ViewBindings.findChildViewById(view, missingId);
            if (titleView != null) {
                missingId = R.id.account_status;
                TextView statusView = ViewBindings.findChildViewById(view, missingId);
                if (statusView != null) {
                    missingId = R.id.account_clickable;
                    View clickable = ViewBindings.findChildViewById(view, missingId);
                    if (clickable != null) {
                        missingId = R.id.account_detail;
                        TextView expandableText = ViewBindings.findChildViewById(view, missingId);
                        if (expandableText != null) {
                            missingId = R.id.account_arrow;
                            ImageView arrowIcon = ViewBindings.findChildViewById(view, missingId);
                            if (arrowIcon != null) {
                                return new InstructorItemBinding((ConstraintLayout) view, iconView, titleView,
                                        statusView, clickable, expandableText, arrowIcon);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return (View) this.rootLayout;
    }
}
