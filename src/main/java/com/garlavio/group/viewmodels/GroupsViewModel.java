/*
 * Loads pages of groups in coroutines and keeps them in a LiveData, with a flag for whether more
 * pages exist. loadGroups starts a load, and updateGroups passes each finished result to the
 * inherited handler.
 */
package com.garlavio.group.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import app.group2.GroupListLoader;

import app.remote.TeacherRepository;

import base.BaseViewModel;

import com.garlavio.data.BaseResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GroupsViewModel extends BaseViewModel {
    public final TeacherRepository repository;
    public final MutableLiveData groups;
    public boolean hasMoreGroups;

    public GroupsViewModel(final TeacherRepository repository) {
        super();
        this.repository = repository;
        this.groups = new MutableLiveData();
    }

    public static void loadGroups(final GroupsViewModel viewModel, boolean loadMore) {
        // The inherited page counter is read before the launch, so the loader works on the page
        // current at call time.
        int page = viewModel.page;
        // loadMore is passed through unchanged, and the work stops if the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupListLoader(viewModel, loadMore, page, null));
    }

    /** A loaded page tells whether further pages remain. */
    public final void updateGroups(BaseResult result) {
        handleResult(result);
    }
}
