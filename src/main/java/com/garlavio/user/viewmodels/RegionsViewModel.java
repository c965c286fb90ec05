/*
 * Same shape as the provinces model but for regions: a PaymentRepository plus one observable
 * regions holder, created empty and left for outside code to fill.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.PaymentRepository;

public final class RegionsViewModel extends ViewModel {

    public final PaymentRepository repository;
    public final MutableLiveData regions;

    public RegionsViewModel(PaymentRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.regions = new MutableLiveData();
    }
}
