/*
 * Loads one group's detail in a coroutine and exposes it through a LiveData. loadGroupDetail
 * starts the work, and getGroupDetail reads back whatever result the LiveData holds at that
 * moment.
 */
package com.garlavio.group.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.data.GroupDetail;
import com.garlavio.data.GroupDetailResult;

import app.remote.TeacherRepository;

import androidx.lifecycle.ViewModelKt;

import app.group2.GroupDetailLoader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import base.BaseViewModel;

public final class GroupViewModel extends BaseViewModel {
    public final TeacherRepository repository;
    public final MutableLiveData groupDetail;
    public String groupId;

    public GroupViewModel(final TeacherRepository repository) {
        super();
        this.repository = repository;
        this.groupDetail = new MutableLiveData();
        // created but never stored
        new MutableLiveData();
    }

    /** Loads the group's detail into groupDetail. */
    public final void loadGroupDetail(String groupId) {
        // The coroutine runs in the ViewModel's scope and is cancelled when the ViewModel is
        // cleared. The loader gets this instance and the id passed here, not the groupId field.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GroupDetailLoader(this, groupId, null));
    }

    public final GroupDetail getGroupDetail() {
        // The value is null until a result is set, and a value of any other type would fail this
        // cast.
        final GroupDetailResult groupDetailResult = (GroupDetailResult)this.groupDetail.getValue();
        // Callers get null both before anything is loaded and when the result holds no data.
        return (groupDetailResult != null) ? groupDetailResult.getData() : null;
    }
}
