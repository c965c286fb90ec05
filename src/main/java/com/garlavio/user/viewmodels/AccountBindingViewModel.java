/*
 * Holds the user repository and a set of observable holders for account-binding screens: one per
 * provider result (Google, Reddit, WeChat, Twitter), the phone state and the bound accounts list.
 * The class has no methods, so values reach these holders only through code outside it that reads
 * the public fields.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.remote.UserRepository;

import base.BaseViewModel;

public final class AccountBindingViewModel extends BaseViewModel {

    public final UserRepository userRepository;
    public final MutableLiveData googleResult = new MutableLiveData();
    public final MutableLiveData redditResult = new MutableLiveData();
    public final MutableLiveData wechatResult;
    public final MutableLiveData phoneState;
    /** The bound accounts (LoadBoundAccounts sets them, the linked-accounts screen shows them). */
    public final MutableLiveData boundAccounts = new MutableLiveData();
    public final MutableLiveData twitterResult;

    public AccountBindingViewModel(UserRepository userRepository) {
        // Fails at once with an exception naming the parameter if no repository is given.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        new MutableLiveData();
        this.wechatResult = new MutableLiveData();
        this.phoneState = new MutableLiveData();
        this.twitterResult = new MutableLiveData();
    }
}
