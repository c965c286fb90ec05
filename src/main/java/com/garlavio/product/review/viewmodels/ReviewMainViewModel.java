package com.garlavio.product.review.viewmodels;

import base.BaseViewModel;

import app.remote.WalletRepository;

/**
 * Holds the repository and a loading flag for the review main screen.
 */
public final class ReviewMainViewModel extends BaseViewModel {

    public final WalletRepository repository;
    public boolean isLoading;

    public ReviewMainViewModel(WalletRepository repository) {
        this.repository = repository;
    }
}
