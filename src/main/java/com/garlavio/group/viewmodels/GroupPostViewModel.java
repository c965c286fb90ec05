/*
 * Holds a teacher repository, an order repository and a refresh flag for a post list, and passes
 * each loaded result to the inherited handleResult.
 */
package com.garlavio.group.viewmodels;

import app.remote.TeacherRepository;
import app.remote.OrderRepository;

import base.BaseViewModel;

import com.garlavio.data.BaseResult;

public final class GroupPostViewModel extends BaseViewModel {
    public final TeacherRepository repository;
    public final OrderRepository postRepository;
    public boolean isRefreshing;

    public GroupPostViewModel(final TeacherRepository repository, final OrderRepository postRepository) {
        super();
        this.repository = repository;
        this.postRepository = postRepository;
    }

    /** A loaded page tells whether further pages remain. */
    public final void updatePosts(BaseResult result) {
        // This method adds no checks of its own, so all processing of the result happens in the
        // base class.
        handleResult(result);
    }
}
