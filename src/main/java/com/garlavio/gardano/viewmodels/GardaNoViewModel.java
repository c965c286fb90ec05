/*
 * Holds the LiveData for a screen listing the products of one category and starts the fetch. The
 * constructor keeps the QuizRepository and sets a default category, and loadCategories launches
 * FetchProductListCoroutine in viewModelScope, passing it this view model.
 */
package com.garlavio.gardano.viewmodels;

import app.gardano.viewmodel.FetchProductListCoroutine;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.DonnerApplication;
import com.garlavio.R;
import com.garlavio.data.Category;


import app.remote.QuizRepository;

import base.BaseViewModel;

import appcontext.AppContextHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GardaNoViewModel extends BaseViewModel {
    public Category category;
    public final QuizRepository repository;
    public final MutableLiveData loadingState;
    public final MutableLiveData dataState;
    public final MutableLiveData errorState;
    public final MutableLiveData resultState;

    public GardaNoViewModel(QuizRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        loadingState = new MutableLiveData<>();
        dataState = new MutableLiveData<>();
        errorState = new MutableLiveData<>();
        // created but never kept
        new MutableLiveData<>();
        resultState = new MutableLiveData<>();
        DonnerApplication application = DonnerApplication.instance;
        // The default category's name comes from the donner_plus string resource, read through
        // AppContextHolder's context.
        category = new Category("", AppContextHolder.getContext().getString(R.string.donner_plus));
    }

    public final void loadCategories() {
        // Each call launches a new coroutine with no in-progress check, and every one is cancelled
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchProductListCoroutine(this, null));
    }
}
