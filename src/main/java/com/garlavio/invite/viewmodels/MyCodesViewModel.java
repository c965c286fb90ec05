/*
 * Holds a MultiTypeAdapter passed to the constructor and a MutableLiveData that starts with no
 * value; nothing in this class ever sets that value.
 */
package com.garlavio.invite.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.remote.MultiTypeAdapter;

import base.BaseViewModel;

public final class MyCodesViewModel extends BaseViewModel {

    public final MultiTypeAdapter repository;

    public final MutableLiveData myCodes;

    public MyCodesViewModel(MultiTypeAdapter multiTypeAdapter) {
        this.repository = multiTypeAdapter;
        this.myCodes = new MutableLiveData<>();
    }
}
