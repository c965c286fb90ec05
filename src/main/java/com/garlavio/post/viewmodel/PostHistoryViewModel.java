/*
 * Keeps paging state for post history: the activity sets isLoading before each request, and
 * handleResult turns each response into hasMore. With a page size of 20, a successful page of 20
 * keeps hasMore true, while 19 ends it.
 */
package com.garlavio.post.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.remote.OrderRepository;
import com.garlavio.data.PostHistoryResult;

import base.BaseViewModel;

public final class PostHistoryViewModel extends BaseViewModel {

    public final OrderRepository repository;
    public boolean isLoading;

    public PostHistoryViewModel(OrderRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /** A page shorter than the page size, or a failed one, is the last. */
    public final void handleResult(PostHistoryResult result) {
        this.hasMore = result.isSucceed() && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() >= this.pageSize;
    }
}
