package com.garlavio.post.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import data.PostRepository;

import base.BaseViewModel;

public final class ReportPostViewModel extends BaseViewModel {

    public final PostRepository repository;
    public String postId;
    /**
     * postId comes from the launching intent and may be null.
     */
    public String reason;

    public ReportPostViewModel(PostRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
