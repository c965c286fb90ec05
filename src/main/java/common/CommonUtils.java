package common;

import androidx.recyclerview.widget.RecyclerView;

import app.views.ResultKt;

import kotlin.jvm.functions.Function0;

/**
 * The state check and load-more helpers (app.views.ResultKt) under the name the goods screens
 * import them by.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void checkState(boolean expression, String message) {
        ResultKt.checkState(expression, message);
    }

    public static void addLoadMoreListener(RecyclerView recyclerView, Function0 onLoadMore) {
        ResultKt.setOnLoadMoreListener(recyclerView, onLoadMore);
    }
}
