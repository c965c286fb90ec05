/*
 * Performs the one-time injection step for one of thirty activity types once the activity's
 * context is available. The constructor pairs an activity with an integer selector, and
 * onContextAvailable forwards to onContextReady. That method switches on the selector and casts
 * the activity to the matching concrete class. Unless the activity's injected flag is already set,
 * it sets the flag and casts the activity's generated component to that activity's injector
 * interface. The selector and the activity's real class must agree, because every branch downcasts
 * without checking. Case 15 hands the whole step to the activity's own injectIfNeeded.
 */
package app.user.ui;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.favorite.pages.FavoritesActivity2;
import com.garlavio.favorite.pages.Hilt_FavoritesActivity2;
import com.garlavio.goods.pages.GoodsActivity;
import com.garlavio.goods.pages.Hilt_GoodsActivity;
import com.garlavio.product.pages.Hilt_ReportVoteActivity;
import com.garlavio.product.pages.Hilt_VoteCommentActivity;
import com.garlavio.product.pages.Hilt_VoteDetailActivity;
import com.garlavio.product.pages.Hilt_VoteEditActivity;
import com.garlavio.product.pages.Hilt_VoteLessHelpReviewsActivity;
import com.garlavio.product.pages.ReportVoteActivity;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.pages.VoteEditActivity;
import com.garlavio.product.pages.VoteLessHelpReviewsActivity;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.product.review.pages.Hilt_AddReviewActivity;
import com.garlavio.product.review.pages.Hilt_ReportReviewActivity;
import com.garlavio.product.review.pages.Hilt_ReviewMainActivity;
import com.garlavio.product.review.pages.ReportReviewActivity;
import com.garlavio.product.review.pages.ReviewMainActivity;
import com.garlavio.user.pages.ChangePasswordActivity;
import com.garlavio.user.pages.ChangePhoneVerifyNewPhoneActivity;
import com.garlavio.user.pages.ChangePhoneVerifyOldPhoneActivity;
import com.garlavio.user.pages.EmailSignInActivity;
import com.garlavio.user.pages.FollowActivity;
import com.garlavio.user.pages.Hilt_ChangePasswordActivity;
import com.garlavio.user.pages.Hilt_ChangePhoneVerifyNewPhoneActivity;
import com.garlavio.user.pages.Hilt_ChangePhoneVerifyOldPhoneActivity;
import com.garlavio.user.pages.Hilt_EmailSignInActivity;
import com.garlavio.user.pages.Hilt_FollowActivity;
import com.garlavio.user.pages.Hilt_MyProfileActivity;
import com.garlavio.user.pages.Hilt_ReportUserActivity;
import com.garlavio.user.pages.Hilt_ResetPasswordFinalActivity;
import com.garlavio.user.pages.Hilt_ResetPasswordInputEmailActivity;
import com.garlavio.user.pages.Hilt_ResetPasswordVerifyCodeActivity;
import com.garlavio.user.pages.Hilt_SignInActivity;
import com.garlavio.user.pages.Hilt_SignInCNActivity;
import com.garlavio.user.pages.Hilt_SignInRouterActivity;
import com.garlavio.user.pages.Hilt_SignInVerifyCodeActivity;
import com.garlavio.user.pages.Hilt_SignUpVerifyCodeActivity;
import com.garlavio.user.pages.Hilt_UserProfileActivity;
import com.garlavio.user.pages.Hilt_VideoSignActivity;
import com.garlavio.user.pages.Hilt_VideoSignInCNActivity;
import com.garlavio.user.pages.Hilt_WechatBindAndSignInCNActivity;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.ReportUserActivity;
import com.garlavio.user.pages.ResetPasswordFinalActivity;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.garlavio.user.pages.SignInRouterActivity;
import com.garlavio.user.pages.SignInVerifyCodeActivity;
import com.garlavio.user.pages.SignUpVerifyCodeActivity;
import com.garlavio.user.pages.SigninRedditActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.garlavio.user.pages.VideoSignActivity;
import com.garlavio.user.pages.VideoSignInCNActivity;
import com.garlavio.user.pages.WechatBindAndSignInCNActivity;

import favorites.FavoritesActivity2Injector;
import goods.GoodsActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import reviews.AddReviewActivityInjector;
import reviews.ReportReviewActivityInjector;
import reviews.ReviewMainActivityInjector;
import votes.ReportVoteActivityInjector;
import votes.VoteCommentActivityInjector;
import votes.VoteDetailActivityInjector;
import votes.VoteEditActivityInjector;
import votes.VoteLessHelpReviewsActivityInjector;

/** Runs the one-time Hilt injection step of the activity chosen by {@code selector}. */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Target activity, held as the common base type. Each branch downcasts it to the concrete
     * class its selector names, so an activity of another class for a given selector throws
     * ClassCastException in onContextReady.
     */
    public final DonnerActivity activity;
    /**
     * Chooses the branch in onContextReady. Values 0 to 14 are user and sign-in pages from
     * ChangePasswordActivity to SignUpVerifyCodeActivity, and 15 is SigninRedditActivity. Values
     * 16 to 19 are the user profile, video sign and WeChat pages, 20 is favorites, 21 to 25 are
     * vote pages, 26 is goods, and 27 and 28 add and report reviews. Any other value, including
     * negatives or 29 and above, falls to ReviewMainActivity.
     */
    public final int selector;

    /**
     * Stores both values without checking them, so a mismatch between selector and activity class
     * only surfaces when the callback runs.
     */
    public ActivityInjector(DonnerActivity donnerActivity, int i) {
        this.selector = i;
        this.activity = donnerActivity;
    }

    /**
     * Runs the branch for the selector. Each branch except 15 reads and writes the activity's
     * injected flag, so repeated calls on the same activity instance do the step at most once.
     */
    public final void onContextReady() {
        // No case falls through, since every path ends in break, so exactly one activity type is
        // touched per call. Example: selector 5 with a MyProfileActivity whose flag is false sets
        // the flag and casts its component to MyProfileActivityInjector. A second call with the
        // same pair finds the flag true and leaves without touching the component.
        switch (this.selector) {
            // Each numbered branch follows the same four steps: downcast the activity, test the
            // flag, set the flag, cast the component.
            case 0:
                // The cast to the concrete class comes first and the result is widened to the
                // Hilt_ base type, through which the injected field and generatedComponent() are
                // reached.
                Hilt_ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.activity;
                // When the flag is already true the branch goes straight to break, and the
                // component is never fetched.
                if (!changePasswordActivity.injected) {
                    // The flag is set before the component is fetched, so if the cast that follows
                    // throws, later calls still see true and do not retry.
                    changePasswordActivity.injected = true;
                    ((ChangePasswordActivityInjector) changePasswordActivity.generatedComponent()).getClass();
                    // This break and the one after the if block both leave the switch, so the two
                    // exits behave the same.
                    break;
                }
                break;
            case 1:
                Hilt_ChangePhoneVerifyNewPhoneActivity changePhoneVerifyNewPhoneActivity = (ChangePhoneVerifyNewPhoneActivity) this.activity;
                if (!changePhoneVerifyNewPhoneActivity.injected) {
                    changePhoneVerifyNewPhoneActivity.injected = true;
                    ((ChangePhoneVerifyNewPhoneActivityInjector) changePhoneVerifyNewPhoneActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 2:
                Hilt_ChangePhoneVerifyOldPhoneActivity changePhoneVerifyOldPhoneActivity = (ChangePhoneVerifyOldPhoneActivity) this.activity;
                if (!changePhoneVerifyOldPhoneActivity.injected) {
                    changePhoneVerifyOldPhoneActivity.injected = true;
                    ((ChangePhoneVerifyOldPhoneActivityInjector) changePhoneVerifyOldPhoneActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 3:
                Hilt_EmailSignInActivity emailSignInActivity = (EmailSignInActivity) this.activity;
                if (!emailSignInActivity.injected) {
                    emailSignInActivity.injected = true;
                    ((EmailSignInActivityInjector) emailSignInActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 4:
                Hilt_FollowActivity followActivity = (FollowActivity) this.activity;
                if (!followActivity.injected) {
                    followActivity.injected = true;
                    ((FollowActivityInjector) followActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 5:
                Hilt_MyProfileActivity myProfileActivity = (MyProfileActivity) this.activity;
                if (!myProfileActivity.injected) {
                    myProfileActivity.injected = true;
                    ((MyProfileActivityInjector) myProfileActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 6:
                Hilt_ReportUserActivity reportUserActivity = (ReportUserActivity) this.activity;
                if (!reportUserActivity.injected) {
                    reportUserActivity.injected = true;
                    ((ReportUserActivityInjector) reportUserActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 7:
                // Cases 7, 8, 9, 11, 17, 18 and 19 cast the component to a marker-named interface
                // rather than an activity-named injector. The component must implement that
                // interface, or the cast throws ClassCastException.
                Hilt_ResetPasswordFinalActivity resetPasswordFinalActivity = (ResetPasswordFinalActivity) this.activity;
                if (!resetPasswordFinalActivity.injected) {
                    resetPasswordFinalActivity.injected = true;
                    ((UserActionMarker) resetPasswordFinalActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 8:
                // PlaceholderMarkerSecondary declares no members, so the cast here only checks the
                // component's type, and the getClass result that follows is discarded.
                Hilt_ResetPasswordInputEmailActivity resetPasswordInputEmailActivity = (ResetPasswordInputEmailActivity) this.activity;
                if (!resetPasswordInputEmailActivity.injected) {
                    resetPasswordInputEmailActivity.injected = true;
                    ((PlaceholderMarkerSecondary) resetPasswordInputEmailActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 9:
                Hilt_ResetPasswordVerifyCodeActivity resetPasswordVerifyCodeActivity = (ResetPasswordVerifyCodeActivity) this.activity;
                if (!resetPasswordVerifyCodeActivity.injected) {
                    resetPasswordVerifyCodeActivity.injected = true;
                    ((ProfileFragmentMarker) resetPasswordVerifyCodeActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 10:
                Hilt_SignInActivity signInActivity = (SignInActivity) this.activity;
                if (!signInActivity.injected) {
                    signInActivity.injected = true;
                    ((SignInActivityInjector) signInActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 11:
                Hilt_SignInCNActivity signInCNActivity = (SignInCNActivity) this.activity;
                if (!signInCNActivity.injected) {
                    signInCNActivity.injected = true;
                    ((MarkerInterfaceA) signInCNActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 12:
                Hilt_SignInRouterActivity signInRouterActivity = (SignInRouterActivity) this.activity;
                if (!signInRouterActivity.injected) {
                    signInRouterActivity.injected = true;
                    ((SignInRouterActivityInjector) signInRouterActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 13:
                Hilt_SignInVerifyCodeActivity signInVerifyCodeActivity = (SignInVerifyCodeActivity) this.activity;
                if (!signInVerifyCodeActivity.injected) {
                    signInVerifyCodeActivity.injected = true;
                    ((SignInVerifyCodeActivityInjector) signInVerifyCodeActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 14:
                Hilt_SignUpVerifyCodeActivity signUpVerifyCodeActivity = (SignUpVerifyCodeActivity) this.activity;
                if (!signUpVerifyCodeActivity.injected) {
                    signUpVerifyCodeActivity.injected = true;
                    ((SignUpVerifyCodeActivityInjector) signUpVerifyCodeActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 15:
                // Unlike the other branches, this one neither reads nor sets an injected flag and
                // does not widen the activity to a Hilt_ base. Any guard against repeat calls
                // depends on injectIfNeeded itself.
                SigninRedditActivity signinRedditActivity = (SigninRedditActivity) this.activity;
                signinRedditActivity.injectIfNeeded();
                break;
            case 16:
                Hilt_UserProfileActivity userProfileActivity = (UserProfileActivity) this.activity;
                if (!userProfileActivity.injected) {
                    userProfileActivity.injected = true;
                    ((UserProfileActivityInjector) userProfileActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 17:
                // PlaceholderMarker is also an empty interface, so apart from setting the flag
                // this branch only checks the component's type.
                Hilt_VideoSignActivity videoSignActivity = (VideoSignActivity) this.activity;
                if (!videoSignActivity.injected) {
                    videoSignActivity.injected = true;
                    ((PlaceholderMarker) videoSignActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 18:
                Hilt_VideoSignInCNActivity videoSignInCNActivity = (VideoSignInCNActivity) this.activity;
                if (!videoSignInCNActivity.injected) {
                    videoSignInCNActivity.injected = true;
                    ((ProfileActivityMarker) videoSignInCNActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 19:
                Hilt_WechatBindAndSignInCNActivity wechatBindAndSignInCNActivity = (WechatBindAndSignInCNActivity) this.activity;
                if (!wechatBindAndSignInCNActivity.injected) {
                    wechatBindAndSignInCNActivity.injected = true;
                    ((InjectionMarker) wechatBindAndSignInCNActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 20:
                // Cases 20 to 28 and the default use injector interfaces imported from the
                // favorites, votes, goods and reviews packages instead of this package. The steps
                // are otherwise the same as in the user pages above.
                Hilt_FavoritesActivity2 favoritesActivity2 = (FavoritesActivity2) this.activity;
                if (!favoritesActivity2.injected) {
                    favoritesActivity2.injected = true;
                    ((FavoritesActivity2Injector) favoritesActivity2.generatedComponent()).getClass();
                    break;
                }
                break;
            case 21:
                Hilt_ReportVoteActivity reportVoteActivity = (ReportVoteActivity) this.activity;
                if (!reportVoteActivity.injected) {
                    reportVoteActivity.injected = true;
                    ((ReportVoteActivityInjector) reportVoteActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 22:
                Hilt_VoteCommentActivity voteCommentActivity = (VoteCommentActivity) this.activity;
                if (!voteCommentActivity.injected) {
                    voteCommentActivity.injected = true;
                    ((VoteCommentActivityInjector) voteCommentActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 23:
                Hilt_VoteDetailActivity voteDetailActivity = (VoteDetailActivity) this.activity;
                if (!voteDetailActivity.injected) {
                    voteDetailActivity.injected = true;
                    ((VoteDetailActivityInjector) voteDetailActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 24:
                Hilt_VoteEditActivity voteEditActivity = (VoteEditActivity) this.activity;
                if (!voteEditActivity.injected) {
                    voteEditActivity.injected = true;
                    ((VoteEditActivityInjector) voteEditActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 25:
                Hilt_VoteLessHelpReviewsActivity voteLessHelpReviewsActivity = (VoteLessHelpReviewsActivity) this.activity;
                if (!voteLessHelpReviewsActivity.injected) {
                    voteLessHelpReviewsActivity.injected = true;
                    ((VoteLessHelpReviewsActivityInjector) voteLessHelpReviewsActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 26:
                Hilt_GoodsActivity goodsActivity = (GoodsActivity) this.activity;
                if (!goodsActivity.injected) {
                    goodsActivity.injected = true;
                    ((GoodsActivityInjector) goodsActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 27:
                Hilt_AddReviewActivity addReviewActivity = (AddReviewActivity) this.activity;
                if (!addReviewActivity.injected) {
                    addReviewActivity.injected = true;
                    ((AddReviewActivityInjector) addReviewActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 28:
                Hilt_ReportReviewActivity reportReviewActivity = (ReportReviewActivity) this.activity;
                if (!reportReviewActivity.injected) {
                    reportReviewActivity.injected = true;
                    ((ReportReviewActivityInjector) reportReviewActivity.generatedComponent()).getClass();
                    break;
                }
                break;
            // The default branch has no label of its own, so an out-of-range selector such as 29
            // or -1 is treated as ReviewMainActivity. The downcast then fails unless the activity
            // really is one.
            default:
                // As in the numbered branches, the concrete cast runs before the flag test, so a
                // wrong activity type fails even when injection has already happened.
                Hilt_ReviewMainActivity reviewMainActivity = (ReviewMainActivity) this.activity;
                if (!reviewMainActivity.injected) {
                    reviewMainActivity.injected = true;
                    ((ReviewMainActivityInjector) reviewMainActivity.generatedComponent()).getClass();
                    break;
                }
                break;
        }
    }

    /**
     * Listener entry point. The supplied Context is ignored and all work is done by onContextReady
     * on the stored activity.
     */
    @Override
    public final void onContextAvailable(android.content.Context context) {
        onContextReady();
    }
}
