/*
 * Serves as the Twitter SDK callback for several screens, with the kind fixing both what target
 * holds and how results are handled. Kinds 0, 1 and 2 take a login session for the
 * account-binding, sign-in and video-sign screens respectively. They show a loading indicator and
 * pass the session to that screen's view model, and their failures are only logged. Any other kind
 * wraps a further Callback: it reads an HTTP response body, parses it as an OAuth response and
 * forwards the success or failure.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.VideoSignActivity;
import com.garlavio.user.viewmodels.AccountBindingViewModel;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.internal.oauth.OAuth1aService;
import com.twitter.sdk.android.core.internal.oauth.OAuthResponse;

import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import app.logging.CodecAdapterFactory;
import logs.LogBuffer;
import app.profile.BindTwitterAccountAction;
import utils.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TwitterAuthCallback extends Callback {
    public final int kind;
    /**
     * The type of target depends on the kind: the matching activity for kinds 0 to 2, and another
     * Callback otherwise. A mismatch fails with ClassCastException on the first result.
     */
    public final Object target;

    public TwitterAuthCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void failure(TwitterException error) {
        // For kinds 0 to 2 a failure only logs the error message; nothing is shown to the user
        // here.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "e");
                ArrayList arrayList = LogBuffer.entries;
                CodecAdapterFactory.logInfo(error.getMessage());
                break;
            case 1:
                Intrinsics.checkNotNullParameter(error, "e");
                ArrayList arrayList2 = LogBuffer.entries;
                CodecAdapterFactory.logInfo(error.getMessage());
                break;
            case 2:
                Intrinsics.checkNotNullParameter(error, "e");
                ArrayList arrayList3 = LogBuffer.entries;
                CodecAdapterFactory.logInfo(error.getMessage());
                break;
            default:
                ((Callback) this.target).failure(error);
                break;
        }
    }

    @Override
    public final void success(Result result) {
        BufferedReader bufferedReader = null;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = LogBuffer.entries;
                CodecAdapterFactory.logDebug("twitter authorize success");
                ToastUtils.showLoading((AccountBindingActivity) target);
                // The SDK's result value is the session. It is null-checked before being handed
                // on, so a null session throws rather than reaching the view model.
                TwitterSession session = (TwitterSession) result.value;
                int stable = AccountBindingActivity.stable;
                AccountBindingViewModel viewModel = ((AccountBindingActivity) target).getViewModel();
                Intrinsics.checkNotNull(session);
                viewModel.getClass();
                // Kind 0 launches the bind work as a coroutine in the view model's scope, so it is
                // cancelled when that view model is cleared. Kinds 1 and 2 call bindTwitterAccount
                // on the profile view model instead.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindTwitterAccountAction(viewModel, session, null));
                break;
            case 1:
                ArrayList arrayList2 = LogBuffer.entries;
                CodecAdapterFactory.logDebug("twitter authorize success");
                ToastUtils.showLoading((SignInActivity) target);
                TwitterSession session2 = (TwitterSession) result.value;
                int stable2 = SignInActivity.stable;
                ProfileViewModel profileViewModel = (ProfileViewModel) ((SignInActivity) target).profileViewModel.getValue();
                Intrinsics.checkNotNull(session2);
                profileViewModel.bindTwitterAccount(session2);
                break;
            case 2:
                ArrayList arrayList3 = LogBuffer.entries;
                CodecAdapterFactory.logDebug("twitter authorize success");
                ToastUtils.showLoading((VideoSignActivity) target);
                TwitterSession session3 = (TwitterSession) result.value;
                int stable3 = VideoSignActivity.stable;
                ProfileViewModel profileViewModel2 = ((VideoSignActivity) target).profileViewModel.getValue();
                Intrinsics.checkNotNull(session3);
                profileViewModel2.bindTwitterAccount(session3);
                break;
            default:
                Callback callback = (Callback) target;
                StringBuilder builder = new StringBuilder();
                try {
                    // Lines are appended without separators because readLine strips them. For
                    // example, a body with the lines a=1 and &b=2 is parsed as a=1&b=2.
                    bufferedReader = new BufferedReader(new InputStreamReader(((ResponseBody) result.value).source().inputStream()));
                    String line = bufferedReader.readLine();
                    while (line != null) {
                        builder.append(line);
                        line = bufferedReader.readLine();
                    }
                } catch (Throwable readFailure) {
                    try {
                        if (bufferedReader != null) {
                            bufferedReader.close();
                        }
                        throw readFailure;
                    } catch (IOException readError) {
                        callback.failure(new TwitterAuthException(readError.getMessage(), readError));
                        break;
                    }
                }
                try {
                    // The reader is closed before parsing, and an error from closing it is also
                    // reported as a failure.
                    bufferedReader.close();
                    String string = builder.toString();
                    OAuthResponse authResponse = OAuth1aService.parseAuthResponse(string);
                    // A null parse result means the body was not a usable OAuth response, and the
                    // failure message includes the raw body.
                    if (authResponse == null) {
                        callback.failure(new TwitterAuthException("Failed to parse auth response: " + string));
                    } else {
                        callback.success(new Result(authResponse));
                    }
                } catch (IOException closeError) {
                    callback.failure(new TwitterAuthException(closeError.getMessage(), closeError));
                }
                break;
        }
    }
}
