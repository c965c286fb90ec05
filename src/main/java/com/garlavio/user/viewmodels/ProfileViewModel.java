/*
 * Backs the signed-in profile: each public action launches its own coroutine job in
 * viewModelScope, passing this model to the job, and the model exposes observable holders for the
 * user, posts, regions, bind and sign-out results and more. loadProfile layers paging on
 * BaseViewModel's page and hasMore fields and refuses a new posts request while isLoading is true.
 * updatePosts then decides from a returned page whether another page exists.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.multi.KindedCallbackAdapter;

import app.profile.BindPhoneJob;
import app.profile.LoadPostsContinuation;
import app.profile.LoadUserAndRegionsContinuation;
import app.profile.SignInByGoogle;
import app.profile.SignInByTwitter;

import app.remote.CourseRepository;
import app.remote.GoodsRepository;
import app.remote.OrderRepository;
import app.remote.PaymentRepository;
import app.remote.PracticeRepository;
import app.remote.QuizRepository;
import app.remote.UserRepository;

import com.twitter.sdk.android.core.TwitterSession;


import com.garlavio.data.PostListResult;
import org.json.JSONObject;

import base.BaseViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileViewModel extends BaseViewModel {

    public final UserRepository repository;
    public final PaymentRepository commonRepository;
    public final QuizRepository communityRepository;
    public final CourseRepository notificationRepository;
    /**
     * Guard for loadProfile, set just before the posts job is launched; this class only ever sets
     * it to true, so a repeat call returns at once until it is reset to false from outside this
     * class.
     */
    public boolean isLoading;
    public final MutableLiveData userLiveData = new MutableLiveData();
    public final MutableLiveData userInfoLiveData = new MutableLiveData();
    public final MutableLiveData signedOut;
    public final MutableLiveData cacheSizeLiveData;
    public final MutableLiveData phoneResult;
    public final MutableLiveData twitterResult;
    public final MutableLiveData nicknameResult;
    public final MutableLiveData jobWeChatResult;
    public final MutableLiveData postsResult;
    public final MutableLiveData regions;
    public final MutableLiveData provinces = new MutableLiveData();
    public final MutableLiveData bindResult;
    public final MutableLiveData notifications;
    /** The sign-up code request's answer (SendVerifyCode posts it, the sign-up code screen observes it). */
    public final MutableLiveData verifyCodeResult = new MutableLiveData();
    /** The avatar upload: its progress 0 to 100, then 101 when uploaded or -1 when it failed (UploadResultAction). */
    public final MutableLiveData avatarResult = new MutableLiveData();
    public final KindedCallbackAdapter callbackAdapter;
    public String avatarUrl;
    public String nickname;

    /**
     * All seven repositories are checked for null before any field is assigned, so a missing
     * dependency fails construction immediately.
     */
    public ProfileViewModel(UserRepository repository, PaymentRepository commonRepository, GoodsRepository courseRepository, QuizRepository communityRepository, CourseRepository notificationRepository, OrderRepository postRepository, PracticeRepository goodsRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");
        Intrinsics.checkNotNullParameter(courseRepository, "courseRepository");
        Intrinsics.checkNotNullParameter(communityRepository, "communityRepository");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        Intrinsics.checkNotNullParameter(goodsRepository, "goodsRepository");
        this.repository = repository;
        this.commonRepository = commonRepository;
        this.communityRepository = communityRepository;
        this.notificationRepository = notificationRepository;
        this.phoneResult = new MutableLiveData();
        this.twitterResult = new MutableLiveData();
        this.nicknameResult = new MutableLiveData();
        this.jobWeChatResult = new MutableLiveData();
        this.postsResult = new MutableLiveData();
        this.regions = new MutableLiveData();
        this.signedOut = new MutableLiveData();
        this.cacheSizeLiveData = new MutableLiveData();
        this.bindResult = new MutableLiveData();
        this.notifications = new MutableLiveData();
        this.callbackAdapter = new KindedCallbackAdapter(1, this);
    }

    /**
     * Launches BindPhoneJob with the phone before the code, plus the callback and this model; the
     * callback is not null-checked, unlike code and phone.
     */
    public final void verifyPhoneCode(String code, String phone, Function1 callback) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(phone, "phone");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindPhoneJob(phone, code, callback, this, null));
    }

    public final void loadProfile(boolean force) {
        // Drops the call while isLoading is true instead of queuing it.
        if(this.isLoading) {
            return;
        }
        // With force set, only runs on the first page or while more pages remain.
        if(this.page == 1 || this.hasMore || !force) {
            // Set before launching, so a second call arriving before the job runs already sees the
            // flag.
            this.isLoading = true;
            JSONObject params = new JSONObject();
            // Adds BaseViewModel's paging fields to the request, with the force flag passed
            // through as given.
            putPageParams(params, force);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPostsContinuation(this, params, null));
        }
    }

    public final void refreshProfile(boolean smsVerified) {
        // Launches LoadUserAndRegionsContinuation with the smsVerified flag; unlike loadProfile it
        // has no isLoading guard, so each call starts its own job.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserAndRegionsContinuation(this, smsVerified, null));
    }

    public final void updateProfile(JSONObject params) {
        // Launches the SignInByGoogle job with the given params and this model; params is not
        // null-checked here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInByGoogle(this, params, null));
    }

    public final void bindTwitterAccount(TwitterSession data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Hands the Twitter session to a SignInByTwitter job; the session must not be null.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInByTwitter(this, data, null));
    }

    /** A page of my posts: a page shorter than the page size, or a failed one, is the last. */
    public final void updatePosts(PostListResult result) {
        // Example with pageSize 20: a successful page of 20 items sets hasMore true, 7 items sets
        // it false, and a success with null data or a null list also sets it false, as the checks
        // stop before size() is called.
        this.hasMore = result.isSucceed() && result.getData() != null && result.getData().getList() != null
                && result.getData().getList().size() >= this.pageSize;
    }
}
