/*
 * Routes each LiveData emission to one screen's handler. The code fixed at construction picks a
 * switch case, which casts the stored target to that screen's class and the value to what that
 * screen observes. The case then refreshes views or adapters, toggles loading indicators, starts
 * work or finishes the activity. A code paired with a target of another class throws
 * ClassCastException on the first emission. Cases that read a binding throw
 * UninitializedPropertyAccessException while it is still null, so they depend on emissions
 * arriving after the binding is assigned. rethrow lets the progress case throw a checked
 * JSONException unchecked.
 */
package app.community;

import android.app.Activity;
import android.view.View;
import databinding.ActivitySearchBinding;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.CommentItemBinding;
import app.binding.CommunityBinding;
import app.binding.ListHolder;
import app.course.ui.MultiTypeAdapter;
import app.home.DiscoveryFeaturedAdapter;
import app.home.ProductListState;
import app.home2.HomeFragment;
import app.interaction.PostLikeChanged;
import app.logging.CodecAdapterFactory;
import logs.LogBuffer;
import app.photo.ReviewWebFragment;
import app.photo.WebMessageListener;
import app.profile.SignInByWechat;
import app.holder2.FragmentDiscoveryBinding;
import app.ui.LiveValue;
import app.user.ui.AccountBindFragment;
import app.user.ui.EmailInputFragment;
import app.user.ui.SignInFragment;
import app.user.ui.SignInFragment2;
import utils.ToastUtils;
import discovery.featured.DiscoveryFeaturedFragment;
import discovery.featured.DiscoveryFragment;
import search.ui.SearchCoursesFragment;

import com.garlavio.R;
import com.garlavio.base.view.CircleDotView;
import com.garlavio.data.Instructor;
import com.garlavio.data.User;
import com.garlavio.data.VoteComment;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.metronome.pages.MetronomeSettingActivity;
import com.garlavio.product.pages.VoteLessHelpReviewsActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.user.pages.AddEmailPrepareActivity;
import com.garlavio.user.pages.AddPasswordActivity;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ChangePasswordActivity;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;
import com.garlavio.user.pages.SignInVerifyCodeActivity;
import com.garlavio.user.pages.SigninableActivity;
import com.garlavio.user.pages.VideoSignInCNActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared LiveData observer; the type selects which screen handles the value.
public final class LiveDataObserver implements Observer {
    /**
     * Selects the switch case in onChanged. It must match the class of target, since each case
     * casts without checking.
     */
    public final int type;
    /**
     * The screen or LiveValue that the chosen case acts on. It is cast to a different class in
     * each case.
     */
    public final Object target;

    /**
     * No validation happens here; a mismatched type and target fail only when a value arrives.
     */
    public LiveDataObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Position counter shared by the adapter scans in cases 2 and 19; both scans start from 0.
        int index = 0;
        switch (this.type) {
            // The emitted value is ignored. Any emission hides the notify dot. It
            // throws if the binding has not been set yet.
            case 0:
                Integer num = (Integer) value;
                CommunityFragment communityFragment = (CommunityFragment) this.target;
                Intrinsics.checkNotNullParameter(communityFragment, "this$0");
                CommunityBinding communityBinding = communityFragment.binding;
                if (communityBinding != null) {
                    communityBinding.notifyDot.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                String voiceType = (String) value;
                int defaultIndex = MetronomeSettingActivity.DEFAULT_INDEX;
                MetronomeSettingActivity metronomeSettingActivity = (MetronomeSettingActivity) this.target;
                Intrinsics.checkNotNullParameter(metronomeSettingActivity, "this$0");
                bindings.FragmentDiscoveryBinding binding = metronomeSettingActivity.getBinding();
                // A null voice type throws here. "drums" maps to trimbre_drums, "pluck_high" to
                // trimbre_pluck_high, and any other value to trimbre_pluck, as on the screen itself.
                Intrinsics.checkNotNull(voiceType);
                String voiceName = metronomeSettingActivity.getString(!voiceType.equals("drums") ? !voiceType.equals("pluck_high") ? R.string.trimbre_pluck : R.string.trimbre_pluck_high : R.string.trimbre_drums);
                Intrinsics.checkNotNullExpressionValue(voiceName, "getString(...)");
                binding.trimbreText.setText(voiceName);
                return;
            case 2:
                // Every feed row holding a ProductListState gets notifyItemChanged with the like
                // change as payload, so the adapter can rebind just the affected part. Items of
                // other kinds are left alone. With items [header, state, banner, state], positions
                // 1 and 3 are notified. If there is no adapter yet, the change is dropped.
                PostLikeChanged postLikeChanged = (PostLikeChanged) value;
                DiscoveryFeaturedFragment discoveryFeaturedFragment = (DiscoveryFeaturedFragment) this.target;
                Intrinsics.checkNotNullParameter(discoveryFeaturedFragment, "this$0");
                DiscoveryFeaturedAdapter feedAdapter = discoveryFeaturedFragment.getFeedAdapter();
                if (feedAdapter != null) {
                    // A null change throws here before any row is touched.
                    Intrinsics.checkNotNull(postLikeChanged);
                    Iterator iterator = feedAdapter.items.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // Stops with an error if the index wraps negative past Integer.MAX_VALUE
                        // items.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (item instanceof ProductListState) {
                            feedAdapter.notifyItemChanged(index, postLikeChanged);
                        }
                        index = nextIndex;
                    }
                    return;
                }
                return;
            case 3:
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) this.target;
                Intrinsics.checkNotNullParameter(discoveryFragment, "this$0");
                FragmentDiscoveryBinding fragmentDiscoveryBinding = discoveryFragment.binding;
                if (fragmentDiscoveryBinding != null) {
                    // Any emission moves the pager to page 1 with smooth scrolling; the value
                    // itself is not read.
                    fragmentDiscoveryBinding.viewPager.setCurrentItem(1, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The flag is set before scrolling, so it is already true while scrollToHotSpot
                // runs.
                homeFragment.hotSpotScrolled = true;
                homeFragment.scrollToHotSpot();
                return;
            case 5:
                int addEmailInitialValue = AddEmailPrepareActivity.INITIAL_VALUE;
                AddEmailPrepareActivity addEmailPrepareActivity = (AddEmailPrepareActivity) this.target;
                Intrinsics.checkNotNullParameter(addEmailPrepareActivity, "this$0");
                // In cases 5, 7, 8, 10, 11 and 25, any emission simply closes that activity, and
                // the value is ignored.
                addEmailPrepareActivity.finish();
                return;
            case 6:
                int addPasswordInitialValue = AddPasswordActivity.INITIAL_VALUE;
                AddPasswordActivity addPasswordActivity = (AddPasswordActivity) this.target;
                Intrinsics.checkNotNullParameter(addPasswordActivity, "this$0");
                // RESULT_OK is set before finish() so the caller receives it.
                addPasswordActivity.setResult(Activity.RESULT_OK);
                addPasswordActivity.finish();
                return;
            case 7:
                int changeEmailInitialValue = ChangeEmailPrepareActivity.INITIAL_VALUE;
                ChangeEmailPrepareActivity changeEmailPrepareActivity = (ChangeEmailPrepareActivity) this.target;
                Intrinsics.checkNotNullParameter(changeEmailPrepareActivity, "this$0");
                changeEmailPrepareActivity.finish();
                return;
            case 8:
                int changePasswordInitialState = ChangePasswordActivity.INITIAL_STATE;
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
                Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                changePasswordActivity.finish();
                return;
            case 9:
                User user = (User) value;
                ProfileLoggedInFragment profileLoggedInFragment = (ProfileLoggedInFragment) this.target;
                Intrinsics.checkNotNullParameter(profileLoggedInFragment, "this$0");
                // Failed user results are ignored. On success the user info is bound, or null when
                // the response carries no data, so bindUserInfo must accept null. A null value
                // throws on isSucceed.
                if (user.isSucceed()) {
                    User.Data data = user.getData();
                    profileLoggedInFragment.bindUserInfo(data != null ? data.getUserInfo() : null);
                    return;
                }
                return;
            case 10:
                int resetEmailState = ResetPasswordInputEmailActivity.STATE_IDLE;
                ResetPasswordInputEmailActivity resetPasswordInputEmailActivity = (ResetPasswordInputEmailActivity) this.target;
                Intrinsics.checkNotNullParameter(resetPasswordInputEmailActivity, "this$0");
                resetPasswordInputEmailActivity.finish();
                return;
            case 11:
                int resetCodeState = ResetPasswordVerifyCodeActivity.STATE_IDLE;
                ResetPasswordVerifyCodeActivity resetPasswordVerifyCodeActivity = (ResetPasswordVerifyCodeActivity) this.target;
                Intrinsics.checkNotNullParameter(resetPasswordVerifyCodeActivity, "this$0");
                resetPasswordVerifyCodeActivity.finish();
                return;
            case 12:
                User loggedInUser = (User) value;
                SignInFragment2 signInFragment2 = (SignInFragment2) this.target;
                Intrinsics.checkNotNullParameter(signInFragment2, "this$0");
                // Cases 12 to 15 and 18 only stop the loading indicator once any sign-in result
                // arrives, successful or not; the user is not inspected there.
                ToastUtils.dismissLoading(signInFragment2);
                return;
            case 13:
                User boundUser = (User) value;
                AccountBindFragment accountBindFragment = (AccountBindFragment) this.target;
                Intrinsics.checkNotNullParameter(accountBindFragment, "this$0");
                ToastUtils.dismissLoading(accountBindFragment);
                return;
            case 14:
                User emailUser = (User) value;
                EmailInputFragment emailInputFragment = (EmailInputFragment) this.target;
                Intrinsics.checkNotNullParameter(emailInputFragment, "this$0");
                ToastUtils.dismissLoading(emailInputFragment);
                return;
            case 15:
                User verifiedUser = (User) value;
                int verifyCodeDefault = SignInVerifyCodeActivity.DEFAULT_CODE;
                SignInVerifyCodeActivity signInVerifyCodeActivity = (SignInVerifyCodeActivity) this.target;
                Intrinsics.checkNotNullParameter(signInVerifyCodeActivity, "this$0");
                ToastUtils.hideLoading(signInVerifyCodeActivity);
                return;
            case 16:
                User signedInUser = (User) value;
                int signinableFlag = SigninableActivity.DEFAULT_FLAG5;
                SigninableActivity signinableActivity = (SigninableActivity) this.target;
                Intrinsics.checkNotNullParameter(signinableActivity, "this$0");
                // Loading is hidden before the outcome is checked, so it disappears on both
                // success and failure.
                ToastUtils.hideLoading(signinableActivity);
                // Success is delivered to onUserSignedIn. A failure shows the server message as a
                // toast, or the literal error when the message is null.
                boolean isSucceed = signedInUser.isSucceed();
                String message = "error";
                if (isSucceed) {
                    signinableActivity.onUserSignedIn(signedInUser);
                } else {
                    String msg = signedInUser.getMsg();
                    if (msg != null) {
                        message = msg;
                    }
                    ToastUtils.showToast(signinableActivity, message);
                }
                signedInUser.getLoginType();
                return;
            case 17:
                String code = (String) value;
                int videoSignInDefault = VideoSignInCNActivity.DEFAULT_VALUE;
                VideoSignInCNActivity videoSignInCNActivity = (VideoSignInCNActivity) this.target;
                Intrinsics.checkNotNullParameter(videoSignInCNActivity, "this$0");
                // Null or empty codes are ignored without showing loading. Otherwise the code is
                // stored on the activity, and sign-in runs as a coroutine in the view model's
                // scope, which is cancelled when that view model is cleared.
                if (!TextUtils.isEmpty(code)) {
                    ToastUtils.showLoading(videoSignInCNActivity);
                    videoSignInCNActivity.wechatCode = code;
                    ProfileViewModel profileViewModel = videoSignInCNActivity.profileViewModelLazy.getValue();
                    Intrinsics.checkNotNull(code);
                    profileViewModel.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInByWechat(profileViewModel, code, null, null, null));
                    return;
                }
                return;
            case 18:
                User fragmentUser = (User) value;
                SignInFragment signInFragment = (SignInFragment) this.target;
                Intrinsics.checkNotNullParameter(signInFragment, "this$0");
                ToastUtils.dismissLoading(signInFragment);
                return;
            case 19:
                String commentId = (String) value;
                int votePosition = VoteLessHelpReviewsActivity.DEFAULT_POSITION;
                VoteLessHelpReviewsActivity voteLessHelpReviewsActivity = (VoteLessHelpReviewsActivity) this.target;
                Intrinsics.checkNotNullParameter(voteLessHelpReviewsActivity, "this$0");
                Intrinsics.checkNotNull(commentId);
                MultiTypeAdapter multiTypeAdapter = voteLessHelpReviewsActivity.reviewAdapter;
                multiTypeAdapter.getClass();
                // The adapter's source must be an ArrayList for this cast and the remove below.
                // The loop finds the first review whose comment id equals the emitted id by linear
                // scan, leaving index at -1 when none matches. With ids [a, b, c] and b emitted,
                // index 1 is removed, and notifyItemRemoved(1) keeps the list animation in step
                // with the data.
                ArrayList source = (ArrayList) multiTypeAdapter.source;
                Iterator commentIterator = source.iterator();
                while (true) {
                    if (commentIterator.hasNext()) {
                        if (Intrinsics.areEqual(((VoteComment) commentIterator.next()).getCommentId(), commentId)) {
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        index = -1;
                        break;
                    }
                }
                // A missing id leaves the list and the adapter unchanged.
                if (index >= 0) {
                    source.remove(index);
                    multiTypeAdapter.notifyItemRemoved(index);
                }
                // The running count drops by one, and the header text is re-rendered from the
                // vote_less_comment_count format; a count of 5 becomes 4.
                voteLessHelpReviewsActivity.reviewCount--;
                ListHolder listHolder = voteLessHelpReviewsActivity.binding;
                if (listHolder != null) {
                    // The binding is checked only after the list has been edited, so a null
                    // binding throws with the removal already applied.
                    TextView countView = (TextView) listHolder.dataSource.countText;
                    String countFormat = voteLessHelpReviewsActivity.getString(R.string.vote_less_comment_count);
                    Intrinsics.checkNotNullExpressionValue(countFormat, "getString(...)");
                    // String.format uses the default locale, so the digits follow the device's
                    // locale.
                    countView.setText(String.format(countFormat, Arrays.copyOf(new Object[]{Integer.valueOf(voteLessHelpReviewsActivity.reviewCount)}, 1)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 21:
                ((LiveValue) this.target).setValue(value);
                return;
            case 22:
                Long progress = (Long) value;
                // Forwards player progress to the page inside the review web view as a JSON
                // message.
                ReviewWebFragment reviewWebFragment = (ReviewWebFragment) this.target;
                Intrinsics.checkNotNullParameter(reviewWebFragment, "this$0");
                ArrayList loggers = LogBuffer.loggers;
                // The raw progress is logged first, so a null value is logged as null before
                // longValue throws.
                CodecAdapterFactory.log("progress: " + progress);
                try {
                    JSONObject jsonResult = new JSONObject();
                    jsonResult.put("rc", 1);
                    JSONObject jsonData = new JSONObject();
                    // Progress is divided by 1000 with integer truncation, so 12345 is sent as 12
                    // under data.process, alongside rc 1.
                    jsonData.put("process", (int) (progress.longValue() / 1000));
                    jsonResult.put("data", jsonData);
                    // The JSON is passed to the web view's onPlayerProcess handler.
                    reviewWebFragment.getWebView().callHandler("onPlayerProcess", jsonResult, new WebMessageListener(2));
                } catch (JSONException e) {
                    // JSONObject.put declares JSONException; rethrow surfaces it unchecked, so
                    // onChanged need not declare it.
                    throw rethrow(e);
                }
                return;
            case 23:
                User searchUser = (User) value;
                int searchIndex = SearchActivity.DEFAULT_INDEX;
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                ActivitySearchBinding commentItemBinding = searchActivity.binding;
                // A null binding throws before the search runs.
                if (commentItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The emitted user is ignored. The search is re-run with whatever text the input
                // currently holds, or with null when it has no Editable.
                Editable text = commentItemBinding.searchInput.getText();
                searchActivity.performSearch(text != null ? text.toString() : null);
                return;
            case 24:
                Unit result = (Unit) value;
                SearchCoursesFragment searchCoursesFragment = (SearchCoursesFragment) this.target;
                Intrinsics.checkNotNullParameter(searchCoursesFragment, "this$0");
                // Any Unit emission reloads the course list through loadCourses(false); the
                // emitted value carries no data.
                searchCoursesFragment.loadCourses(false);
                return;
            case 25:
                int settingsFlag = SettingsActivity.DEFAULT_FLAG4;
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.finish();
                return;
            default:
                Instructor instructor = (Instructor) value;
                int instructorIndex = InstructorInfoActivity.DEFAULT_INDEX;
                InstructorInfoActivity instructorInfoActivity = (InstructorInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(instructorInfoActivity, "this$0");
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(e), and that return
        // is never reached.
        throw (T) thrown;
    }
}
