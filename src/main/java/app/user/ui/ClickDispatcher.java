/*
 * Dispatches clicks for many screens through one View.OnClickListener. The constructor fixes an
 * int kind and a target, and onClick casts target to the type that kind expects and runs that
 * screen's action. Several kinds build a JSONObject request and launch a coroutine in the
 * ViewModel's scope. Kinds 1, 3 and 10 also attach a LiveData observer, guarded by resultObserved
 * so repeated clicks on one dispatcher observe once. After the switch the click goes to
 * SensorsDataAutoTrackHelper unless a JSONException was rethrown first. Any kind without its own
 * case, such as 16, reaches default and treats target as a Dialog.
 */
package app.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.base.view.EditItem;
import com.garlavio.challenge.pages.ChallengeIntroActivity;
import com.garlavio.data.Instructor;
import com.garlavio.favorite.pages.FavoritesActivity2;
import com.garlavio.help.HelpCenterActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.user.pages.AddEmailPrepareActivity;
import com.garlavio.user.pages.AddEmailVerifyCodeActivity;
import com.garlavio.user.pages.AddPasswordActivity;
import com.garlavio.user.pages.ChangeEmailVerifyCodeActivity;
import com.garlavio.user.pages.EmailSignInActivity;
import com.garlavio.user.pages.ResetPasswordInputEmailActivity;
import com.garlavio.user.pages.ResetPasswordVerifyCodeActivity;
import com.garlavio.user.pages.SignInVerifyCodeActivity;
import com.garlavio.user.pages.SignUpVerifyCodeActivity;
import com.garlavio.user.viewmodels.AddEmailViewModel;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;
import com.garlavio.user.viewmodels.ChangePasswordViewModel;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.album.adapter.AlbumAdapter;
import app.analytics.EventParamCollector;
import app.binding.BannerItemBinding;
import app.binding.CardHolder;
import app.binding.ErrorStateBinding;
import app.clicks.FunctionObserverAdapter;
import app.comments.VoteDetailAdapter;
import app.course.ui.MultiTypeAdapter;
import app.dispatch2.ReviewsObserverFactory;
import app.forms.FormItemsBinding;
import app.launcher.IntentLauncher;
import app.photo.ReviewWebFragment;
import app.privacy.dialog.PolicyDialog;
import app.profile.ChangePasswordJob;
import app.profile.SendEmailCodeAction;
import app.profile.SendEmailCodeJob;
import app.profile.SendVerifyCode;
import app.review.main.AddReviewStoreFunction;
import app.review.media.MultiRoleDelegate;
import app.settings2.SettingItem;
import utils.ToastUtils;
import ui.dialog2.OptionListDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared click listener; kind selects the action performed on target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must match the runtime type of target: for example, kind 0 with a target that is not an
     * AddEmailPrepareActivity fails with ClassCastException on the cast.
     */
    public final int kind;
    /**
     * The screen, adapter, dialog or function the chosen branch acts on. Most branches reject null
     * through Intrinsics.checkNotNullParameter.
     */
    public final Object target;
    /**
     * Per-dispatcher flag. The first click of kind 1, 3 or 10 registers the observer and later
     * clicks only resend, so results are not delivered to stacked observers.
     */
    private boolean resultObserved;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only JSONException is caught, since JSONObject.put declares it. Other exceptions leave
        // onClick directly and skip tracking.
        try {
            switch (kind) {
                case 0: {
                    AddEmailPrepareActivity activity = (AddEmailPrepareActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // When binding is unset, the Intrinsics helper throws, so the throw null after
                    // it never runs.
                    CardHolder holder = activity.binding;
                    if (holder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Sent only when PasswordEmailTextWatcher found the email and the password valid
                    if (!activity.isSubmitting || !activity.isVerified) {
                        break;
                    }
                    // The email is trimmed with StringsKt.trim. The password is taken exactly as typed.
                    String trim = StringsKt.trim(((EditText) holder.primaryView.input).getEditableText().toString()).toString();
                    CardHolder holder2 = activity.binding;
                    if (holder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String passwordEdit = ((EditText) holder2.secondaryView.input).getEditableText().toString();
                    JSONObject params = new JSONObject();
                    params.put("email", trim);
                    // Only the PasswordHash.hash result of the password goes into the request, never the typed
                    // text.
                    params.put("userPassword", app.util.PasswordHash.hash(passwordEdit));
                    ToastUtils.showInActivity(activity);
                    AddEmailViewModel viewModel = (AddEmailViewModel) activity.viewModel$delegate.getValue();
                    // The request runs in the ViewModel's coroutine scope, so it is cancelled when
                    // that ViewModel is cleared, not when the click returns.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEmailCodeAction(viewModel, params, null));
                    break;
                }
                case 1: {
                    AddEmailVerifyCodeActivity activity2 = (AddEmailVerifyCodeActivity) target;
                    Intrinsics.checkNotNullParameter(activity2, "this$0");
                    AddEmailViewModel viewModel2 = (AddEmailViewModel) activity2.viewModel$delegate.getValue();
                    LiveData liveData = viewModel2.emailState;
                    AddEmailVerifyCodeResultHandler liveDataHandler = new AddEmailVerifyCodeResultHandler(activity2, 1);
                    // Registered before the request is launched, so the result posted to
                    // emailState reaches the handler. The activity acts as lifecycle owner, so the
                    // observer stops when the activity is destroyed.
                    if (!resultObserved) {
                        resultObserved = true;
                        liveData.observe(activity2, new FunctionObserverAdapter(6, liveDataHandler));
                    }
                    JSONObject request = new JSONObject();
                    // Email and password come from fields already stored on the activity, not from
                    // input views.
                    request.put("email", activity2.email);
                    request.put("userPassword", activity2.password);
                    AddEmailViewModel viewModel3 = (AddEmailViewModel) activity2.viewModel$delegate.getValue();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEmailCodeAction(viewModel3, request, null));
                    break;
                }
                case 2: {
                    AddPasswordActivity activity3 = (AddPasswordActivity) target;
                    Intrinsics.checkNotNullParameter(activity3, "this$0");
                    // Runs before any check, so even a rejected click closes the keyboard.
                    activity3.hideKeyboard();
                    CardHolder holder3 = activity3.binding;
                    if (holder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String passwordA = ((EditText) holder3.secondaryView.input).getEditableText().toString();
                    // Resetting an empty field to "" happens whatever the flags are.
                    if (TextUtils.isEmpty(passwordA)) {
                        CardHolder holder4 = activity3.binding;
                        if (holder4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) holder4.secondaryView.input).setText("");
                    }
                    CardHolder holder5 = activity3.binding;
                    if (holder5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String passwordB = ((EditText) holder5.primaryView.input).getEditableText().toString();
                    if (TextUtils.isEmpty(passwordB)) {
                        CardHolder holder6 = activity3.binding;
                        if (holder6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) holder6.primaryView.input).setText("");
                    }
                    // A request goes out only when both flags are set, passwordA is non-empty and
                    // Intrinsics.areEqual(passwordA, passwordB) holds. Otherwise the click only hides the
                    // keyboard and resets empty fields.
                    if (activity3.isSubmitting && activity3.isVerified) {
                        // Example: passwordA "abc1" and passwordB "abc1" send newUserPassword as
                        // the hash of "abc1". "abc1" against "abc2", or an empty passwordA, sends
                        // nothing.
                        if (!TextUtils.isEmpty(passwordA) && Intrinsics.areEqual(passwordA, passwordB)) {
                            // The JSON carries only the hashed value under newUserPassword. No old
                            // password is included.
                            String encoded = app.util.PasswordHash.hash(passwordA);
                            JSONObject payload = new JSONObject();
                            payload.put("newUserPassword", encoded);
                            ChangePasswordViewModel viewModel4 = (ChangePasswordViewModel) activity3.viewModel$delegate.getValue();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordJob(viewModel4, payload, null));
                        }
                    }
                    break;
                }
                case 3: {
                    ChangeEmailVerifyCodeActivity activity4 = (ChangeEmailVerifyCodeActivity) target;
                    Intrinsics.checkNotNullParameter(activity4, "this$0");
                    ChangeEmailViewModel viewModel5 = (ChangeEmailViewModel) activity4.viewModel$delegate.getValue();
                    LiveData liveData2 = viewModel5.emailState;
                    // The same resultObserved flag guards this observer, so each
                    // ChangeEmailVerifyCodeActivity dispatcher registers it once.
                    VerifyResultHandler verifyHandler = new VerifyResultHandler(activity4, 1);
                    if (!resultObserved) {
                        resultObserved = true;
                        liveData2.observe(activity4, new FunctionObserverAdapter(7, verifyHandler));
                    }
                    JSONObject req = new JSONObject();
                    // This request uses the key newEmail and goes through SendEmailCodeJob, unlike
                    // kind 1's email key and SendEmailCodeAction.
                    req.put("newEmail", activity4.email);
                    req.put("userPassword", activity4.password);
                    ChangeEmailViewModel viewModel6 = (ChangeEmailViewModel) activity4.viewModel$delegate.getValue();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEmailCodeJob(viewModel6, req, null));
                    break;
                }
                case 4: {
                    EmailSignInActivity activity5 = (EmailSignInActivity) target;
                    Intrinsics.checkNotNullParameter(activity5, "this$0");
                    activity5.finish();
                    break;
                }
                case 5: {
                    ResetPasswordInputEmailActivity activity6 = (ResetPasswordInputEmailActivity) target;
                    Intrinsics.checkNotNullParameter(activity6, "this$0");
                    activity6.hideKeyboard();
                    // Nothing is sent unless emailEntered is set and the field is non-empty. The
                    // text is trimmed before use.
                    if (activity6.emailEntered) {
                        FormItemsBinding formBinding = activity6.binding;
                        if (formBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The email field is reached through formBinding.second and then its third
                        // view, cast to EditText.
                        String emailText = ((EditText) ((FormItemsBinding) formBinding.second).third).getText().toString();
                        if (!TextUtils.isEmpty(emailText)) {
                            ResetPasswordViewModel viewModel7 = (ResetPasswordViewModel) activity6.viewModel.getValue();
                            String trimmedEmail = StringsKt.trim(emailText).toString();
                            viewModel7.resetPassword(trimmedEmail);
                        }
                    }
                    break;
                }
                case 6: {
                    ResetPasswordVerifyCodeActivity activity7 = (ResetPasswordVerifyCodeActivity) target;
                    Intrinsics.checkNotNullParameter(activity7, "this$0");
                    ResetPasswordViewModel viewModel8 = (ResetPasswordViewModel) activity7.viewModel.getValue();
                    // Resends using the email stored on the activity, with no field read or
                    // trimming here.
                    viewModel8.resetPassword(activity7.email);
                    break;
                }
                case 7: {
                    EmailInputFragment fragment = (EmailInputFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent intent = new Intent(fragment.requireActivity(), SignInVerifyCodeActivity.class);
                    BannerItemBinding bannerBinding = fragment.binding;
                    if (bannerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The email is passed untrimmed as the email extra. The click sends no request
                    // itself and only starts SignInVerifyCodeActivity.
                    String emailStr = ((EditText) bannerBinding.form.third).getEditableText().toString();
                    intent.putExtra("email", emailStr);
                    fragment.startActivity(intent);
                    break;
                }
                case 8: {
                    SignInVerifyCodeActivity activity8 = (SignInVerifyCodeActivity) target;
                    Intrinsics.checkNotNullParameter(activity8, "this$0");
                    // Delegates entirely to the activity, passing true.
                    activity8.sendVerifyCode(true);
                    break;
                }
                case 9: {
                    InputFormFragment fragment2 = (InputFormFragment) target;
                    Intrinsics.checkNotNullParameter(fragment2, "this$0");
                    // The toast and request run only when all three flags are true. Any false flag
                    // makes the click do nothing besides tracking.
                    if (fragment2.codeFilled && fragment2.phoneFilled && fragment2.passwordFilled) {
                        ToastUtils.showInFragment(fragment2);
                        JSONObject registerParams = new JSONObject();
                        FormItemsBinding binding1 = fragment2.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Fields map by position: first's input gives email, second's gives
                        // nickName, third's gives the password.
                        registerParams.put("email", ((EditText) ((FormItemsBinding) binding1.first).third).getEditableText().toString());
                        FormItemsBinding binding2 = fragment2.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        registerParams.put("nickName", ((EditText) ((FormItemsBinding) binding2.second).third).getEditableText().toString());
                        FormItemsBinding binding3 = fragment2.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The email and nickname are sent as typed. Only the password goes through
                        // PasswordHash.hash.
                        String encodedPass = app.util.PasswordHash.hash(((EditText) ((FormItemsBinding) binding3.third).third).getEditableText().toString());
                        registerParams.put("userPassword", encodedPass);
                        ProfileViewModel profileVM = (ProfileViewModel) fragment2.viewModel$delegate.getValue();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(profileVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendVerifyCode(profileVM, registerParams, null));
                    }
                    break;
                }
                case 10: {
                    SignUpVerifyCodeActivity activity9 = (SignUpVerifyCodeActivity) target;
                    Intrinsics.checkNotNullParameter(activity9, "this$0");
                    JSONObject registerParams = new JSONObject();
                    // email and nickName are read from activity fields, not views, and sent as
                    // stored.
                    registerParams.put("email", activity9.email);
                    registerParams.put("nickName", activity9.nickName);
                    String password = activity9.userPassword;
                    // A null password becomes "", so PasswordHash.hash always receives a string.
                    if (password == null) {
                        password = "";
                    }
                    String encodedPass = app.util.PasswordHash.hash(password);
                    registerParams.put("userPassword", encodedPass);
                    // verifyCodeResult is the LiveData observed here; ActionHandler with 5 handles
                    // its values through ReviewsObserverFactory with 19.
                    LiveData liveData3 = ((ProfileViewModel) activity9.viewModel.getValue()).verifyCodeResult;
                    ActionHandler sendCodeHandler = new ActionHandler(5, activity9);
                    if (!resultObserved) {
                        resultObserved = true;
                        liveData3.observe(activity9, new ReviewsObserverFactory(sendCodeHandler, 19));
                    }
                    ProfileViewModel profileVM2 = (ProfileViewModel) activity9.viewModel.getValue();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(profileVM2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendVerifyCode(profileVM2, registerParams, null));
                    break;
                }
                case 11: {
                    FavoritesActivity2 activity10 = (FavoritesActivity2) target;
                    Intrinsics.checkNotNullParameter(activity10, "this$0");
                    FormItemsBinding emptyStateBinding = activity10.binding;
                    if (emptyStateBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) emptyStateBinding.third).setVisibility(View.GONE);
                    // Posts null on the favorite_add_click channel for any LiveEventBus
                    // subscribers, then closes this screen.
                    LiveEventBus.get("favorite_add_click").post(null);
                    activity10.finish();
                    break;
                }
                case 12: {
                    OptionListDialog fragment3 = (OptionListDialog) target;
                    Intrinsics.checkNotNullParameter(fragment3, "this$0");
                    // Cancels the dialog, with no other work.
                    fragment3.cancel();
                    break;
                }
                case 13: {
                    VoteCommentActivity activity11 = (VoteCommentActivity) target;
                    Intrinsics.checkNotNullParameter(activity11, "this$0");
                    activity11.loadComments();
                    break;
                }
                case 14: {
                    VoteDetailAdapter adapter = (VoteDetailAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // onWantChanged is cast to AddReviewStoreFunction and called with no
                    // arguments; a different stored type throws ClassCastException.
                    AddReviewStoreFunction addFn = (AddReviewStoreFunction) adapter.onWantChanged;
                    addFn.invoke();
                    break;
                }
                case 15: {
                    AlbumAdapter adapter2 = (AlbumAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter2, "this$0");
                    // Always passes the first entry of items to onAddClick, whichever view was
                    // clicked.
                    Object firstItem = adapter2.items.get(0);
                    adapter2.onAddClick.invoke(firstItem);
                    break;
                }
                case 17: {
                    // Same action as kind 12: cancel the OptionListDialog.
                    OptionListDialog dialog = (OptionListDialog) target;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.cancel();
                    break;
                }
                case 18: {
                    WebViewActivity3 activity13 = (WebViewActivity3) target;
                    Intrinsics.checkNotNullParameter(activity13, "this$0");
                    activity13.finish();
                    break;
                }
                case 19: {
                    ReviewWebFragment fragment4 = (ReviewWebFragment) target;
                    Intrinsics.checkNotNullParameter(fragment4, "this$0");
                    BannerItemBinding binding4 = fragment4.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) ((ErrorStateBinding) binding4.errorState).layout).setVisibility(View.GONE);
                    fragment4.loadUrl(fragment4.url);
                    break;
                }
                case 20: {
                    EditItem editItem = (EditItem) target;
                    Intrinsics.checkNotNullParameter(editItem, "this$0");
                    // Does nothing when editText is null.
                    if (editItem.editText != null) {
                        editItem.editText.setText("");
                    }
                    break;
                }
                case 21: {
                    HelpCenterActivity activity14 = (HelpCenterActivity) target;
                    Intrinsics.checkNotNullParameter(activity14, "this$0");
                    activity14.finish();
                    break;
                }
                case 22: {
                    SettingItem item = (SettingItem) target;
                    // No Intrinsics.checkNotNullParameter check is done on this target.
                    item.click.invoke();
                    break;
                }
                case 23: {
                    Function0 action2 = (Function0) target;
                    // The target here is a bare Function0, checked under the name $c before it
                    // runs.
                    Intrinsics.checkNotNullParameter(action2, "$c");
                    action2.invoke();
                    break;
                }
                case 24: {
                    SettingsActivity activity15 = (SettingsActivity) target;
                    Intrinsics.checkNotNullParameter(activity15, "this$0");
                    // PolicyDialog is built with 3. Title, message and button use resource ids,
                    // and false and true are passed with the message and button text.
                    PolicyDialog dialog2 = new PolicyDialog(activity15, 3);
                    dialog2.setTitleText(2131886265);
                    dialog2.setMessageText(2131886283, false);
                    dialog2.setButtonText(2131886200, true);
                    // Confirm goes to MultiRoleDelegate with 11 and the activity; cancel goes to
                    // IntentLauncher with 23.
                    dialog2.setConfirmListener(new MultiRoleDelegate(11, activity15));
                    dialog2.setCancelListener(new IntentLauncher(23));
                    dialog2.show();
                    // Signout_click is logged once the dialog is shown, whether the user later
                    // confirms or cancels.
                    EventParamCollector.logEvent(new Bundle(), "Signout_click");
                    break;
                }
                case 25: {
                    MultiTypeAdapter adapter3 = (MultiTypeAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter3, "this$0");
                    Object tagObj = view.getTag();
                    // A tag that is missing or not an Instructor makes the click do nothing, with
                    // no navigation and no event.
                    Instructor instructor = tagObj instanceof Instructor ? (Instructor) tagObj : null;
                    if (instructor != null) {
                        // adapter3.source must be an Activity, or this cast throws
                        // ClassCastException.
                        Activity activity16 = (Activity) adapter3.source;
                        String mentorId = instructor.getMentorId();
                        // Opens the instructor page before the event is logged, with
                        // course_frontpage as the source string.
                        app.navigation.PageLauncher.openInstructor(activity16, mentorId, "course_frontpage");
                        Bundle bundle = new Bundle();
                        String mentorName = instructor.getMentorName();
                        // A null name is logged as "", so the bundle always holds a string.
                        if (mentorName == null) {
                            mentorName = "";
                        }
                        bundle.putString("instructor_name", mentorName);
                        List<String> mentorInstrumentTags = instructor.getMentorInstrumentTags();
                        // Tags are copied into a new mutable list. Example: ["Piano","Guitar"]
                        // gives an ArrayList with both entries, and null gives an empty ArrayList.
                        ArrayList tags = mentorInstrumentTags != null ? (ArrayList) CollectionsKt.toMutableList(mentorInstrumentTags) : null;
                        if (tags == null) {
                            tags = new ArrayList();
                        }
                        bundle.putStringArrayList("instructor_instrument", tags);
                        EventParamCollector.logEvent(bundle, "Instructor_click");
                    }
                    break;
                }
                case 26: {
                    ChallengeIntroActivity activity17 = (ChallengeIntroActivity) target;
                    Intrinsics.checkNotNullParameter(activity17, "this$0");
                    activity17.finish();
                    break;
                }
                case 27: {
                    InstructorInfoActivity activity18 = (InstructorInfoActivity) target;
                    Intrinsics.checkNotNullParameter(activity18, "this$0");
                    activity18.finish();
                    break;
                }
                default: {
                    // Every kind without its own case, including 16, lands here and needs target
                    // to be a Dialog.
                    android.app.Dialog dialog3 = (android.app.Dialog) target;
                    Intrinsics.checkNotNullParameter(dialog3, "this$0");
                    dialog3.cancel();
                    break;
                }
            }
        } catch (JSONException e) {
            // The original JSONException propagates unwrapped, and the tracking call below is
            // skipped.
            throw sneakyThrow(e);
        }
        // Reached by every branch that finishes normally, including clicks whose conditions sent
        // nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as it is. The
        // declared return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
