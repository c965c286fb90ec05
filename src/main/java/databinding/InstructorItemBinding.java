package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlavio.study.views.LessonProgressBar;
import com.garlavio.ui.views.YYRoundedImageView;

/**
 * Binding of the watched-lesson row (item_multi_type): cover, progress text and bar, title and date.
 * The multi-type adapter builds it and its holder takes the root.
 */
public final class InstructorItemBinding implements ViewBinding {
    public final Object root;
    public final Object cover;
    public final Object progress;
    public final Object progressBar;
    public final Object title;
    public final Object date;

    public InstructorItemBinding(ConstraintLayout root, YYRoundedImageView cover, TextView progress,
            LessonProgressBar progressBar, TextView title, TextView date, int layout) {
        this.root = root;
        this.cover = cover;
        this.progress = progress;
        this.progressBar = progressBar;
        this.title = title;
        this.date = date;
    }

    @Override
    public View getRoot() {
        return (View) this.root;
    }
}
