/*
 * Holds the exam repository and the contentId that ChallengeIntroActivity writes from its intent
 * before loading; a null repository fails the constructor's check.
 */
package com.garlavio.challenge.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.ExamRepository;

import base.BaseViewModel;

public final class ChallengeIntroViewModel extends BaseViewModel {
    public final ExamRepository repository;
    public String contentId;

    public ChallengeIntroViewModel(ExamRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
