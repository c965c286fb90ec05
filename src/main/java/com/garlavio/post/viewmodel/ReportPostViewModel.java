/*
 * Carries the post id and the chosen reason for a report, plus an OrderRepository that is checked
 * for null at construction; the activity sets postId from its intent.
 */
package com.garlavio.post.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.remote.OrderRepository;

import base.BaseViewModel;

public final class ReportPostViewModel extends BaseViewModel {

    public final OrderRepository repository;
    public String postId;
    public String reason;

    public ReportPostViewModel(OrderRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
