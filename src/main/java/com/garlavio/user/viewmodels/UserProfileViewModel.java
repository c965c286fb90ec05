/*
 * Loads another user's posts page by page and keeps their follow state current. loadUserProfile
 * builds a JSON request with the user id and BaseViewModel paging fields and launches a
 * LoadUserPosts job; the two handleResult overloads then update hasMore from a posts page and
 * hasFollow on the cached user from a follow check.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.profile.LoadUserPosts;

import app.remote.MessageRepository;
import app.remote.OrderRepository;
import app.remote.QuizRepository;
import app.remote.UserRepository;

import com.garlavio.data.PostListResult;
import com.garlavio.data.User;
import com.garlavio.data.UserFollowedResult;


import org.json.JSONException;
import org.json.JSONObject;

import base.BaseViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserProfileViewModel extends BaseViewModel {

    public final UserRepository repository;
    public final QuizRepository communityRepository;
    public final MessageRepository followRepository;
    public boolean isLoading;
    public final MutableLiveData profileResult = new MutableLiveData();
    public final MutableLiveData postsResult = new MutableLiveData();
    /**
     * Cached profile that the follow-check handler updates in place; it stays null until set from
     * outside this class, and while it is null that handler does nothing.
     */
    public User user;

    public UserProfileViewModel(UserRepository repository, QuizRepository communityRepository, OrderRepository postRepository, MessageRepository followRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(communityRepository, "communityRepository");
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        Intrinsics.checkNotNullParameter(followRepository, "followRepository");
        this.repository = repository;
        this.communityRepository = communityRepository;
        this.followRepository = followRepository;
    }

    public final void loadUserProfile(String userId, boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Drops the call while a previous request has isLoading set.
        if(this.isLoading) {
            return;
        }
        // With forceRefresh set, only runs on the first page or while more pages remain.
        if(this.page == 1 || this.hasMore || !forceRefresh) {
            this.isLoading = true;
            JSONObject params = new JSONObject();
            try {
                // JSONObject.put declares the checked JSONException; sneakyThrow rethrows it
                // unchecked, so this method needs no throws clause.
                params.put("userId", userId);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            putPageParams(params, forceRefresh);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserPosts(this, params, null));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged; the method never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }

    /** A page shorter than the page size, or a failed one, is the last. */
    public final void handleResult(PostListResult result) {
        // Example with pageSize 10: a successful page of 10 posts keeps hasMore true, while 9
        // posts or a failed result sets it false.
        this.hasMore = result.isSucceed() && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() >= this.pageSize;
    }

    /** A succeeded check keeps the loaded user's follow state in step with the server. */
    public final void handleResult(UserFollowedResult result) {
        if (result.isSucceed() && this.user != null && this.user.getData() != null && this.user.getData().getUserInfo() != null) {
            // A succeeded result with no data writes hasFollow false rather than leaving the old
            // value.
            this.user.getData().getUserInfo().setHasFollow(result.getData() != null && result.getData().getHasFollow());
        }
    }
}
