package com.garlavio.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

import study.course.load.CourseListItem;
import study.course.load.HomeFeedPager;

import app.remote.GoodsRepository;
import app.remote.VideoRepository;

import base.BaseViewModel;

public final class HomeCourseViewModel extends BaseViewModel {
    public final GoodsRepository courseRepository;
    public boolean isLoaded;
    public Flow<PagingData<CourseListItem>> holder;
    public int holderType;

    public final VideoRepository homeRepository;

    public final MutableLiveData<Boolean> hasData = new MutableLiveData<>();

    /**
     * The video repository goes to homeRepository and the goods one to courseRepository;
     * holderType, isLoaded and holder keep their defaults.
     */
    public HomeCourseViewModel(VideoRepository videoRepository, GoodsRepository goodsRepository) {
        this.homeRepository = videoRepository;
        this.courseRepository = goodsRepository;
    }

    /** The course tab's rows: banners, instructors and courses, page by page. */
    public final HomeFeedPager createPagingSource() {
        return new HomeFeedPager(this);
    }
}
