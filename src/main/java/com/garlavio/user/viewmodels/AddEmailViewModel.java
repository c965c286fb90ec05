/*
 * Keeps the user repository and two observable holders, one for the email step and one for the
 * verification-code step, for a screen to observe; nothing in the class posts to them.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.remote.UserRepository;

import base.BaseViewModel;

public final class AddEmailViewModel extends BaseViewModel {

    public final UserRepository userRepository;
    public final MutableLiveData emailState;
    public final MutableLiveData codeState;

    public AddEmailViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.emailState = new MutableLiveData();
        this.codeState = new MutableLiveData();
    }
}
