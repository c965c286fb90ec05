package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.MessageRepository;

import base.BaseViewModel;

public final class FollowViewModel extends BaseViewModel {

    public final MessageRepository repository;
    /**
     * Local follow flag; nothing in this class updates it.
     */
    public boolean isFollowing;

    public FollowViewModel(MessageRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        super();
        this.repository = repository;
    }
}
