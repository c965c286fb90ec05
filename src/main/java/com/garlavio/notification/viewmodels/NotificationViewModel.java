package com.garlavio.notification.viewmodels;

import app.notification2.NotificationListLoader;
import app.remote.CourseRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import kotlin.jvm.internal.Intrinsics;

import base.BaseViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the notification list and guards against overlapping page loads.
 */
public final class NotificationViewModel extends BaseViewModel {
    public boolean loading;
    public final CourseRepository repository;
    public final MutableLiveData notifications = new MutableLiveData<>();

    public NotificationViewModel(CourseRepository courseRepository) {
        Intrinsics.checkNotNullParameter(courseRepository, "repository");
        this.repository = courseRepository;
    }

    /**
     * With loadMore false a load always starts, even while another is running. Only further-page
     * requests are filtered.
     */
    public final void loadNotifications(boolean loadMore) {
        // a further page is only requested while idle and more data remains
        if (loadMore && (this.loading || !this.hasMore)) {
            return;
        }
        // Set before launching, so load-more calls arriving mid-load are dropped. Nothing here
        // resets it, so the loader must clear it.
        this.loading = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationListLoader(this, loadMore, null));
    }
}
