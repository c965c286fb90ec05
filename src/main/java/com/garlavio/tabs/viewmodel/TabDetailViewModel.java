/*
 * Holds a ClassRepository, checked non-null when built, and a MutableLiveData that starts empty;
 * nothing shown here posts to it.
 */
package com.garlavio.tabs.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.remote.ClassRepository;

import base.BaseViewModel;

public final class TabDetailViewModel extends BaseViewModel {

    public final ClassRepository repository;

    public final MutableLiveData liveData = new MutableLiveData();

    public TabDetailViewModel(ClassRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
