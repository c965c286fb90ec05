/*
 * Hilt-injected view model that keeps two UserRepository references and an untyped
 * MutableLiveData; the GoodsRepository constructor argument is accepted but not stored.
 */
package com.garlavio.splash.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.remote.GoodsRepository;
import app.remote.UserRepository;

@HiltViewModel
public final class SplashViewModel extends ViewModel {
    public final UserRepository repository;
    public final UserRepository userRepository;
    /**
     * Created with no value, so observers receive nothing until something sets one.
     */
    public final MutableLiveData liveData = new MutableLiveData();

    @Inject
    public SplashViewModel(UserRepository repository, GoodsRepository courseRepository, UserRepository userRepository) {
        this.repository = repository;
        this.userRepository = userRepository;
    }
}
