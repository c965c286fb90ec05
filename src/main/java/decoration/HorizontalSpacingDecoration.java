package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

/**
 * Space between the items of a list. spanCount 0 is a horizontal row (16 dp at both ends, 8 dp
 * between items); a grid of spanCount columns gets 2 dp between its cells.
 */
public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;

    public HorizontalSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (this.spanCount <= 0) {
            int count = state.getItemCount();
            outRect.left = position == 0 ? DensityUtils.dp(16) : DensityUtils.dp(4);
            outRect.right = position == count - 1 ? DensityUtils.dp(16) : DensityUtils.dp(4);
        } else {
            int gap = DensityUtils.dp(2);
            outRect.left = position % this.spanCount == 0 ? 0 : gap / 2;
            outRect.right = position % this.spanCount == this.spanCount - 1 ? 0 : gap / 2;
            outRect.bottom = gap;
        }
    }
}
