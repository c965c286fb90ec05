package views;

import androidx.recyclerview.widget.RecyclerView;

import app.views.ResultKt;

import extensions.ContextExtendsKt;

import kotlin.jvm.functions.Function0;

/** Helpers of the course search page: its list's load-more call and the list's setup. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Calls onEnd when the list is scrolled to its end (the next page is wanted). */
    public static void setOnLoadMore(RecyclerView recyclerView, Function0<Object> onEnd) {
        ResultKt.bindScrollListener(recyclerView, onEnd);
    }

    /** A list whose rows change in place: changes are drawn without the cross-fade. */
    public static void setUpList(RecyclerView recyclerView) {
        ContextExtendsKt.setupRecyclerView(recyclerView);
    }
}
