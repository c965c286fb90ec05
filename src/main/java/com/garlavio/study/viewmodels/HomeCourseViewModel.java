package com.garlavio.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import jobs.CoroutineJob;

import app.remote.GoodsRepository;
import app.remote.VideoRepository;

import base.BaseViewModel;

public final class HomeCourseViewModel extends BaseViewModel {
    public final GoodsRepository courseRepository;
    public boolean loaded;
    public CoroutineJob job;
    public int page;

    public final VideoRepository repository;

    public final MutableLiveData liveData = new MutableLiveData<>();

    /**
     * The video repository goes to repository and the goods one to courseRepository; page, loaded
     * and job keep their defaults.
     */
    public HomeCourseViewModel(VideoRepository videoRepository, GoodsRepository goodsRepository) {
        this.repository = videoRepository;
        this.courseRepository = goodsRepository;
    }
}
