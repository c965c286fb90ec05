package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.remote.UserRepository;

import base.BaseViewModel;

/**
 * Holds separate LiveData for bind, unbind, verification, phone and Twitter results, so each
 * account action can be observed on its own.
 */
public final class AccountBindingViewModel extends BaseViewModel {

    public final UserRepository userRepository;
    public final MutableLiveData bindState = new MutableLiveData();
    public final MutableLiveData unbindState = new MutableLiveData();
    public final MutableLiveData verifyState;
    public final MutableLiveData phoneState;
    public final MutableLiveData twitterState;

    public AccountBindingViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        super();
        this.userRepository = userRepository;
        new MutableLiveData();
        this.verifyState = new MutableLiveData();
        this.phoneState = new MutableLiveData();
        this.twitterState = new MutableLiveData();
    }
}
