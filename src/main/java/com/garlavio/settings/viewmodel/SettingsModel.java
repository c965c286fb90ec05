/*
 * View model that holds a payment repository, a user repository and a MutableLiveData for results.
 * The constructor runs Kotlin's non-null checks on both repositories before it stores any field,
 * so a null argument throws at once.
 */
package com.garlavio.settings.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.PaymentRepository;
import app.remote.UserRepository;

public final class SettingsModel extends ViewModel {
   public final PaymentRepository commonRepository;
   public final UserRepository userRepository;

   /**
    * It is created with no value set, so observers get nothing until a value is posted.
    */
   public final MutableLiveData resultLiveData;

   public SettingsModel(final PaymentRepository commonRepository, final UserRepository userRepository) {
      Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.commonRepository = commonRepository;
      this.userRepository = userRepository;
      this.resultLiveData = new MutableLiveData();
   }
}
