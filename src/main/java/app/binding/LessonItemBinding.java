/*
 * Holds the views of a lesson row as public final fields, set once by the constructor so callers
 * reach cover, title, progress and lock views without looking them up. The two ConstraintLayout
 * Group fields, lockedGroup and progressGroup, let a caller change the visibility of several views
 * with one call.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garlavio.study.views.LessonProgressBar;
import com.garlavio.ui.views.YYRoundedImageView;

public final class LessonItemBinding {
    public final ConstraintLayout root;

    public final YYRoundedImageView cover;

    public final TextView title;

    public final Group lockedGroup;

    public final AppCompatImageView lockIcon;

    public final TextView label;

    public final View divider;

    public final TextView subtitle;

    public final Group progressGroup;

    public final TextView percentText;

    public final LessonProgressBar progressBar;

    /**
     * Parameters come in a different order from the field declarations, e.g. progressBar is fourth
     * here but last among the fields, so callers must follow this order; the TextView arguments
     * subtitle, percentText and label compile in any order, so a swap binds the wrong view.
     */
    public LessonItemBinding(ConstraintLayout root,
                             YYRoundedImageView cover,
                             TextView title,
                             LessonProgressBar progressBar,
                             TextView subtitle,
                             AppCompatImageView lockIcon,
                             View divider,
                             Group lockedGroup,
                             Group progressGroup,
                             TextView percentText,
                             TextView label) {
        this.root = root;
        this.cover = cover;
        this.title = title;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.lockIcon = lockIcon;
        this.divider = divider;
        this.lockedGroup = lockedGroup;
        this.progressGroup = progressGroup;
        this.percentText = percentText;
        this.label = label;
    }
}
