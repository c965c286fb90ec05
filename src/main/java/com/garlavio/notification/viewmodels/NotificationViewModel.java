/*
 * Holds the notification list state. loadNotifications starts a loader coroutine in the view-model
 * scope, so the work is cancelled when the view model is cleared. fillParams hands request paging
 * to the base class, and applyResult records whether another page exists. The screen receives data
 * through the notifications LiveData.
 */
package com.garlavio.notification.viewmodels;

import com.garlavio.data.NotificationListResult;
import org.json.JSONObject;
import app.notification2.NotificationListLoader;
import app.remote.CourseRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import kotlin.jvm.internal.Intrinsics;

import base.BaseViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationViewModel extends BaseViewModel {
    public boolean loading;
    public final CourseRepository repository;
    public final MutableLiveData notifications = new MutableLiveData<>();

    public NotificationViewModel(CourseRepository courseRepository) {
        Intrinsics.checkNotNullParameter(courseRepository, "repository");
        this.repository = courseRepository;
    }

    public final void loadNotifications(boolean loadMore) {
        // a further page is only requested while idle and more data remains
        if (loadMore && (this.loading || !this.hasMore)) {
            return;
        }
        // Set before the launch, so a second load-more call that arrives before the coroutine
        // finishes is already rejected by the guard.
        this.loading = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationListLoader(this, loadMore, null));
    }

    public final void fillParams(JSONObject params, boolean loadMore) {
        putPageParams(params, loadMore);
    }

    /** A page shorter than the page size, or a failed one, is the last. */
    public final void applyResult(NotificationListResult result) {
        // Worked example with a page size of 20: a successful result with 20 items leaves hasMore
        // true, while one with 7 items or a null list sets it false, and later load-more calls
        // then return early.
        this.hasMore = result.isSucceed() && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() >= this.pageSize;
    }
}
