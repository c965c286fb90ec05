/*
 * Handles taps on a post item as a one-argument Kotlin function, with behaviour chosen by kind.
 * Kind 0 is the like tap. It sends guests to sign-in; otherwise it may apply a DEFAULT like
 * locally, then launches ChallengeRequestLoader in the view model scope with the post id, the flag
 * and a ResultHandlerLambda callback. Any other kind opens the post detail and logs
 * Postlist_detail_click with the challenge id, challenge title and post id.
 */
package challenge.postlist;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.handlers.ResultHandlerLambda;
import app.logging.SignInNavigator;
import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
import challenge.coroutines.ChallengeRequestLoader;

import com.garlavio.challenge.viewmodels.ChallengeViewModel;
import com.garlavio.data.Post;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostItemClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final ChallengePostListFragment fragment;

    public PostItemClickHandler(ChallengePostListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ChallengePostListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Post post = (Post) obj;
                if (!UserSession.isLoggedIn()) {
                    SignInNavigator.startSignIn(fragment.requireActivity(), null, false, 6);
                } else {
                    // Computed from the post as tapped, before applyLike runs; the same flag is
                    // passed to the loader.
                    boolean needsLike = ChallengePostListFragment.needsLikeAction(post);
                    if (needsLike) {
                        ViewFinder.applyLike(post, "DEFAULT");
                    }
                    ChallengeViewModel viewModel = fragment.getViewModel();
                    String postId = post.getPostId();
                    ResultHandlerLambda callback = new ResultHandlerLambda(post, 18, fragment);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ChallengeRequestLoader(viewModel, postId, needsLike, callback, null));
                }
                return unit;
            }
            default: {
                Post post = (Post) obj;
                FragmentActivity activity = fragment.requireActivity();
                SignInNavigator.startPostDetail(activity, post.getPostId(), false);
                Bundle bundle = new Bundle();
                bundle.putString("click_page", "challenge_frontpage");
                String challengeId = fragment.challengeId;
                // Null values are replaced with empty strings so the analytics bundle never holds
                // null.
                bundle.putString("show_id", challengeId == null ? "" : challengeId);
                String challengeTitle = post.getChallengeTitle();
                bundle.putString("show_title", challengeTitle == null ? "" : challengeTitle);
                String postId = post.getPostId();
                bundle.putString("post_id", postId != null ? postId : "");
                EventParamCollector.logEvent(bundle, "Postlist_detail_click");
                return unit;
            }
        }
    }
}
