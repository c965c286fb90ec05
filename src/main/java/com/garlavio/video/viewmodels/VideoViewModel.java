/*
 * Holds a set of LiveData fields for a video screen. Each loadVideo call starts one coroutine
 * whose body is a LearningProgressReporter, given this view model and the completion flag.
 */
package com.garlavio.video.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.Course;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.VideoDetail;

import kotlinx.coroutines.Dispatchers;

import app.video.coroutines.LearningProgressReporter;

import app.remote.GoodsRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;


public final class VideoViewModel extends ViewModel {
    public CourseVideo currentVideo;
    public final GoodsRepository repository;
    public final MutableLiveData<Boolean> completeLiveData;

    public final MutableLiveData<Boolean> videoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Course> loadingLiveData;
    public final MutableLiveData<Long> errorLiveData;

    public long lastPosition = -1;

    public long startTime;
    public final MutableLiveData<VideoDetail> progressLiveData;

    public VideoViewModel(GoodsRepository repository) {
        this.repository = repository;

        loadingLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
        completeLiveData = new MutableLiveData();
        progressLiveData = new MutableLiveData();
    }

    public final void loadVideo(boolean isComplete) {
        // When the flag is true, the coroutine runs on a new scope built from its own Job and the
        // IO dispatcher, so clearing the view model does not cancel it. When the flag is false, it
        // runs on viewModelScope, which is cancelled when the view model is cleared and defaults
        // to the main dispatcher. Both start right away.
        BuildersKt.launch(isComplete ? CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())) :
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LearningProgressReporter(this, isComplete, null));
    }
}
