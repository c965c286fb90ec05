package app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.views.ResultKt;

/**
 * View helpers of the course page and the review list.
 */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /**
     * Sets the view's height to width * numerator / denominator (for example 211:375). A view not
     * yet laid out (width 0) is left as it is.
     */
    public static void resizeToRatio(View view, int numerator, int denominator) {
        int width = view.getWidth();
        if (width <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = width * numerator / denominator;
        view.setLayoutParams(params);
    }

    /** A list laid out inside a scroll view: the outer view does the scrolling. */
    public static void configureRecyclerView(RecyclerView recyclerView) {
        ResultKt.configure(recyclerView);
    }
}
