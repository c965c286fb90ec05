/*
 * Same shape as the add-email model: a user repository plus separate observable holders for the
 * email state and the code state, created empty in the constructor and never set by this class.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.remote.UserRepository;

import base.BaseViewModel;

public final class ChangeEmailViewModel extends BaseViewModel {

    public final UserRepository userRepository;
    public final MutableLiveData emailState;
    public final MutableLiveData codeState;

    public ChangeEmailViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.emailState = new MutableLiveData();
        this.codeState = new MutableLiveData();
    }
}
