package listbinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the course tab's horizontal row (layout item_banner_with_video): its root and the list
 * in it. kind names the row it was made for.
 */
public final class BannerItemBinding {
    public final LinearLayout root;
    public final int kind;
    public final RecyclerView recyclerView;

    public BannerItemBinding(LinearLayout root, int kind, RecyclerView recyclerView) {
        this.root = root;
        this.kind = kind;
        this.recyclerView = recyclerView;
    }
}
