package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.MessageRepository;
import com.garlavio.data.FollowerListResult;
import com.garlavio.data.FollowingListResult;

import base.BaseViewModel;

public final class FollowViewModel extends BaseViewModel {

    public final MessageRepository repository;
    /**
     * Set while a list page loads; the load jobs clear it.
     */
    public boolean isLoading;

    public FollowViewModel(MessageRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /** A page shorter than the page size, or a failed one, is the last. */
    public final void setFollowerResult(FollowerListResult result) {
        this.hasMore = result.isSucceed() && result.getData() != null && result.getData().getFollowerList() != null
                && result.getData().getFollowerList().size() >= this.pageSize;
    }

    public final void setFollowingResult(FollowingListResult result) {
        this.hasMore = result.isSucceed() && result.getData() != null && result.getData().getFollowingList() != null
                && result.getData().getFollowingList().size() >= this.pageSize;
    }
}
