/*
 * Holds state for a single post view: three repositories, LiveData for comment and follow results,
 * loading flags and the post id. loadPost records the id. When the id is non-empty, it also clears
 * isPostLoaded and launches a PostLiveRequest on the view model's coroutine scope, passing this
 * view model in.
 */
package com.garlavio.post.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.post.comment.PostLiveRequest;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import app.remote.OrderRepository;
import com.garlavio.data.UserFollowedResult;
import app.remote.KnowledgeRepository;
import app.remote.MessageRepository;

import base.BaseViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostViewModel extends BaseViewModel {

    public final OrderRepository repository;

    public final KnowledgeRepository commentRepository;

    public final MessageRepository followRepository;
    /**
     * Both LiveData fields are created empty in the constructor and are final, so observers can
     * attach at any time.
     */
    public final MutableLiveData commentLiveData;
    public final MutableLiveData followLiveData;
    public String postId;
    public boolean isCommentLoading;
    public boolean isFollowLoading;
    public boolean isPostLoaded;

    public PostViewModel(OrderRepository repository, KnowledgeRepository commentRepository, MessageRepository followRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(commentRepository, "commentRepository");
        Intrinsics.checkNotNullParameter(followRepository, "followRepository");
        this.repository = repository;
        this.commentRepository = commentRepository;
        this.followRepository = followRepository;
        this.commentLiveData = new MutableLiveData();
        this.followLiveData = new MutableLiveData();
    }

    public final void loadPost(String postId) {
        this.postId = postId;
        // A null or empty id is still stored in postId, but it starts no request and isPostLoaded
        // keeps its old value.
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        // Cleared before the launch, so the loaded state of the previous id does not carry over to
        // the new one.
        this.isPostLoaded = false;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostLiveRequest(postId, this));
    }

    /** The last answer to whether the signed-in user follows the author. */
    public UserFollowedResult userFollowed;

    public final void setUserFollowed(UserFollowedResult result) {
        this.userFollowed = result;
    }
}
