package com.garlavio.group.viewmodels;

import remote.GroupRepository;
import remote.PostRepository;

import base.BaseViewModel;

/**
 * Holds the group and post repositories, fixed at construction; isRefreshing starts false.
 */
public final class GroupPostViewModel extends BaseViewModel {
    public final GroupRepository repository;
    public final PostRepository postRepository;
    public boolean isRefreshing;

    public GroupPostViewModel(final GroupRepository repository, final PostRepository postRepository) {
        super();
        this.repository = repository;
        this.postRepository = postRepository;
    }
}
