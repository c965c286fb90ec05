/*
 * Holds the main screen's shared state: a selected-tab LiveData that starts at "course" and an
 * empty pending-course LiveData, together with the payment, goods and user repositories supplied
 * to the constructor.
 */
package com.garlavio.main.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common2.UserSession;

import app.remote.GoodsRepository;
import app.remote.PaymentRepository;
import app.remote.UserRepository;

public final class MainViewModel extends ViewModel {
    public final MutableLiveData<String> selectedTab;
    public final GoodsRepository courseRepository;
    public final MutableLiveData pendingCourse;
    public final PaymentRepository repository;
    public final UserRepository userRepository;

    public MainViewModel(PaymentRepository paymentRepository, GoodsRepository goodsRepository, UserRepository userRepository) {
        // Each argument is checked before any field is assigned, so a null repository fails at
        // construction rather than on first use.
        Intrinsics.checkNotNullParameter(paymentRepository, "repository");
        Intrinsics.checkNotNullParameter(goodsRepository, "courseRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.repository = paymentRepository;
        this.courseRepository = goodsRepository;
        this.userRepository = userRepository;
        // Seeded with "course", so an observer gets a tab value as soon as it subscribes.
        this.selectedTab = new MutableLiveData<>("course");
        UserSession.isLoggedIn();
        // Created without a value, so observers are not called until something sets a pending
        // course.
        this.pendingCourse = new MutableLiveData();
    }


}
