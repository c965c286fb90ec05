package com.garlavio.user.viewmodels;

import Wa.i_2;

import app.remote.MessageRepository;

import base.BaseViewModel;

public final class FollowViewModel extends BaseViewModel {

    public final MessageRepository repository;
    /**
     * Local follow flag; nothing in this class updates it.
     */
    public boolean isFollowing;

    public FollowViewModel(MessageRepository repository) {
        i_2.f(repository, "repository");
        super();
        this.repository = repository;
    }
}
