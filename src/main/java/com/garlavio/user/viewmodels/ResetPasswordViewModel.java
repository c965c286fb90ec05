package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.profile.SendVerifyCodeRequest;

import app.remote.UserRepository;

import gb.w_2;

public final class ResetPasswordViewModel extends ViewModel {

    public final UserRepository repository;
    public final MutableLiveData resetState;
    public final MutableLiveData sendState;

    public ResetPasswordViewModel(UserRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        super();
        this.repository = repository;
        this.resetState = new MutableLiveData();
        this.sendState = new MutableLiveData();
    }

    /**
     * Email is not null-checked here. There is no guard against repeated calls, so each call hands
     * over a new send-code job.
     */
    public final void resetPassword(String email) {
        w_2.o(ViewModelKt.getViewModelScope(this), null, 0, new SendVerifyCodeRequest(email, this, null), 3);
    }
}
