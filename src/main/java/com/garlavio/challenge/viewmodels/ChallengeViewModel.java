/*
 * Keeps the exam and order repositories for a challenge screen and loads a challenge by id as a
 * ChallengeDataLoader coroutine in the view model's scope. updatePostList hands a loaded result to
 * the inherited handleResult.
 */
package com.garlavio.challenge.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import challenge.coroutines.ChallengeDataLoader;


import app.remote.ExamRepository;
import app.remote.OrderRepository;

import base.BaseViewModel;

import com.garlavio.data.BaseResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChallengeViewModel extends BaseViewModel {
    public final ExamRepository repository;
    public final OrderRepository postRepository;
    public boolean loading;
    public final MutableLiveData resultLiveData;
    public String topicId;
    public ChallengeViewModel(ExamRepository repository, OrderRepository postRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        // Each check throws NullPointerException naming its parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.repository = repository;
        this.postRepository = postRepository;
        this.resultLiveData = new MutableLiveData<>();
    }

    public final void loadChallenge(String id) {
        // TextUtils.isEmpty treats null and "" alike, so no coroutine starts for either.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The load runs in viewModelScope and is cancelled along with the view model; each call
        // with a non-empty id starts a new load, and nothing here stops an earlier one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChallengeDataLoader(this, id, null));
    }

    /** A loaded page of the challenge's posts tells whether further pages remain. */
    public final void updatePostList(BaseResult result) {
        // Delegates entirely to BaseViewModel's handleResult.
        handleResult(result);
    }
}
