/*
 * A view model that only holds a KnowledgeRepository, which is checked for null at construction;
 * it adds no state or methods of its own.
 */
package com.garlavio.post.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.remote.KnowledgeRepository;

import base.BaseViewModel;

public final class CommentViewModel extends BaseViewModel {

    public final KnowledgeRepository repository;

    public CommentViewModel(KnowledgeRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
