package adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.views.ResultKt;

import kotlin.jvm.functions.Function0;

/** The group lists' load-more binding. */
public final class ListAdapterHelper {
    private ListAdapterHelper() {
    }

    /** Calls onEnd when the list is scrolled to its end (the next page is wanted). */
    public static void bindList(RecyclerView recyclerView, Function0<Object> onEnd) {
        ResultKt.bindScrollListener(recyclerView, onEnd);
    }
}
