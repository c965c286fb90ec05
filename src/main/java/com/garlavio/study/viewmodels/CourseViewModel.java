/*
 * Loads course video history through a GoodsRepository and exposes the outcome in two LiveData
 * holders. loadHistory launches RefreshCourseVideos in the view model's coroutine scope and passes
 * it the loadMore flag. The paging state (page, offset, hasMore) lives in CourseLoadViewModel, and
 * onCleared puts it back to its starting values.
 */
package com.garlavio.study.viewmodels;

import com.garlavio.data.CourseVideosResult;

import courseload.CourseLoadViewModel;
import study.course.load.RefreshCourseVideos;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import app.remote.GoodsRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CourseViewModel extends CourseLoadViewModel {
    public final GoodsRepository courseRepository;
    public final MutableLiveData<CourseVideosResult> videosResult = new MutableLiveData<>();

    public final MutableLiveData<CourseVideosResult> historyResult = new MutableLiveData<>();

    public CourseViewModel(GoodsRepository goodsRepository) {
        this.courseRepository = goodsRepository;
    }

    /**
     * While true, loadHistory returns without launching anything, so a second load cannot overlap
     * one already in progress.
     */
    public boolean isLoading;

    /**
     * Calls with loadMore false always launch unless a load is running.
     */
    public final void loadHistory(boolean loadMore) {
        if (!this.isLoading) {
            // Loading more is only possible while further pages remain
            if (hasMore || !loadMore) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCourseVideos(this, loadMore, null));
            }
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        // Starting paging state: first page, zero offset, and more pages assumed to exist.
        this.page = 1;
        this.offset = 0;
        hasMore = true;
    }
}
