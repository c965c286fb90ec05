/*
 * Pairs a PaymentRepository with an observable provinces holder; it extends the plain Jetpack
 * ViewModel, and the holder starts empty since the class itself never loads or posts a list.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.PaymentRepository;

public final class ProvincesViewModel extends ViewModel {

    public final PaymentRepository repository;
    public final MutableLiveData provinces;

    public ProvincesViewModel(PaymentRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.provinces = new MutableLiveData();
    }
}
