package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Brings the item at position into view. Mode 0 uses the child's top as the second argument; any other mode
 * uses the child's left as the first.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final int mode;
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionRunnable(RecyclerView recyclerView, int i, int i2) {
        this.mode = i2;
        this.recyclerView = recyclerView;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RecyclerView recyclerView = this.recyclerView;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Layout managers that are not LinearLayoutManager are ignored and nothing
                // happens.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                    int i = this.position;
                    // A position outside firstVisible..lastVisible goes straight to smoothScrollToPosition,
                    // because there is no attached child to measure.
                    if (i < firstVisible || i > lastVisible) {
                        recyclerView.smoothScrollToPosition(i);
                        return;
                    }
                    // The child index is position minus firstVisible. For example, position 7 with
                    // firstVisible 5 gives child 2.
                    View childAt = recyclerView.getChildAt(i - firstVisible);
                    recyclerView.smoothScrollBy(0, childAt.getTop());
                    return;
                }
                return;
            default:
                RecyclerView recyclerView2 = this.recyclerView;
                RecyclerView.LayoutManager layoutManager2 = recyclerView2.getLayoutManager();
                if (layoutManager2 instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) layoutManager2;
                    int firstVisible2 = linearLayoutManager2.findFirstVisibleItemPosition();
                    int lastVisible2 = linearLayoutManager2.findLastVisibleItemPosition();
                    int i2 = this.position;
                    // Same range check as mode 0. Only the offset axis differs below.
                    if (i2 < firstVisible2 || i2 > lastVisible2) {
                        recyclerView2.smoothScrollToPosition(i2);
                        return;
                    }
                    View childAt2 = recyclerView2.getChildAt(i2 - firstVisible2);
                    recyclerView2.smoothScrollBy(childAt2.getLeft(), 0);
                    return;
                }
                return;
        }
    }
}
