/*
 * Hilt-injected view model, built on BaseViewModel, that keeps the UserRepository passed to its
 * injected constructor in a public final field.
 */
package com.garlavio.base.viewmodel;

import base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import app.remote.UserRepository;

@HiltViewModel
public final class WebViewViewModel extends BaseViewModel {

    public final UserRepository userRepository;

    @Inject
    public WebViewViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
