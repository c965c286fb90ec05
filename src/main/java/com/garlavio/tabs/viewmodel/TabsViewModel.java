/*
 * View model that starts tab loading as a coroutine, handing itself and the load-more flag to
 * FetchTabsJob. The constructor fixes the page size at 20. fetchTabs reads the paging state
 * hasMore and currentPage before deciding whether to launch.
 */
package com.garlavio.tabs.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.remote.ClassRepository;


import base.BaseViewModel;

import tabsjobs.FetchTabsJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TabsViewModel extends BaseViewModel {
    public final ClassRepository repository;
    public final MutableLiveData liveData;

    public TabsViewModel(ClassRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.pageSize = 20;
        this.liveData = new MutableLiveData();
    }

    public final void fetchTabs(boolean loadMore) {
        // Loading more past the first page stops once nothing more is left.
        if (!this.hasMore && this.currentPage != 1 && loadMore) {
            return;
        }
        // Launching on viewModelScope ties the job to this view model, so the job is cancelled
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTabsJob(this, loadMore, null));
    }
}
