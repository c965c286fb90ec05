package view;

import androidx.recyclerview.widget.RecyclerView;

import app.views.ResultKt;

import kotlin.jvm.functions.Function0;

/** Helpers of the search result pages: a state check, and the list's load-more call. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Throws IllegalStateException with message when state is false. */
    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /** Calls onEnd when the list is scrolled to its end (the next page is wanted). */
    public static void onLoadMore(RecyclerView recyclerView, Function0<Object> onEnd) {
        ResultKt.bindScrollListener(recyclerView, onEnd);
    }
}
