package com.garlavio.group.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.garlavio.data.GroupDetail;
import com.garlavio.data.GroupDetailResult;

import remote.GroupRepository;

import base.BaseViewModel;

public final class GroupViewModel extends BaseViewModel {
    public final GroupRepository repository;
    public final MutableLiveData groupDetail;
    public String groupId;

    public GroupViewModel(final GroupRepository repository) {
        super();
        this.repository = repository;
        this.groupDetail = new MutableLiveData();
        // created but never stored
        new MutableLiveData();
    }

    /**
     * Returns the data of the latest GroupDetailResult, or null while groupDetail holds no value.
     * The cast assumes groupDetail is only ever set to GroupDetailResult values.
     */
    public final GroupDetail getGroupDetail() {
        final GroupDetailResult groupDetailResult = (GroupDetailResult)this.groupDetail.getValue();
        return (groupDetailResult != null) ? groupDetailResult.getData() : null;
    }
}
