/*
 * View model that holds a WalletRepository and a mutable reason string for the report-review
 * screen.
 */
package com.garlavio.product.review.viewmodels;

import base.BaseViewModel;

import app.remote.WalletRepository;

public final class ReportReviewViewModel extends BaseViewModel {

    public final WalletRepository repository;
    public String reason;

    public ReportReviewViewModel(WalletRepository repository) {
        this.repository = repository;
    }
}
