package extensions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * Paged lists: asks for the next page when the list is scrolled down to its last item. Whether a
 * page is due (none loading, more left) is the caller's view model's decision.
 */
public final class RecyclerViewExtensions {

    private RecyclerViewExtensions() {
    }

    public static void addLoadMoreListener(RecyclerView recyclerView, final Function0 onLoadMore) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (dy > 0 && manager instanceof LinearLayoutManager && manager.getItemCount() > 0
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    onLoadMore.invoke();
                }
            }
        });
    }
}
