/*
 * Builds the screen that verifies the current phone number before a change. It reads the number
 * from the launching intent's "phone" extra and shows it partly masked inside a formatted hint.
 * Like the new-phone screen, it checks for every required view, stores them in an
 * AccountDeleteBinding, sets the title, and wires a send-code button (secondItem, selector 0) and
 * an action button (fourthItem, selector 1). updateSendCodeButton and handleMessage run the same
 * 60-second cooldown loop through message 100, reading the send time from MMKV under
 * "sent_verify_code_time_old_phone".
 */
package com.garlavio.user.pages;

import app.dispatch3.AccountDeleteBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.VerifyOldPhoneClickListener;
import app.user.ui.ChangePhoneVerifyOldPhoneFactoryProvider;
import app.user.ui.ChangePhoneVerifyOldPhoneStoreProvider;

import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.tencent.mmkv.MMKV;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import java.util.Arrays;

public final class ChangePhoneVerifyOldPhoneActivity extends Hilt_ChangePhoneVerifyOldPhoneActivity {

    public static final int INIT_MARKER = 0;
    public static final int stable = 0;

    /**
     * Set in onCreate from the intent's "phone" extra. It is null when the intent or the extra is
     * absent.
     */
    public String phone;

    /**
     * ProfileViewModel is resolved lazily through this screen's own store, factory and extras
     * providers. The store provider is passed twice, with selectors 0 and 1.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ChangePhoneVerifyOldPhoneStoreProvider(this, 0), new ChangePhoneVerifyOldPhoneFactoryProvider(this), new ChangePhoneVerifyOldPhoneStoreProvider(this, 1));

    /**
     * Assigned once all required views are found. Every read in onCreate and updateSendCodeButton
     * throws UninitializedPropertyAccessException if it is still null.
     */
    public AccountDeleteBinding binding;

    /**
     * Message 100 is the tick that updateSendCodeButton schedules one second ahead. Handling it
     * here re-runs the update, which keeps the countdown going until no time remains.
     */
    @Override
    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message.what == 100) {
            updateSendCodeButton();
        }
    }

    /**
     * Views are looked up in order, with missingId naming each one so the final exception reports
     * the first one missing. After that, the binding is installed, the title and masked-phone hint
     * are set, and the two button listeners are attached.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showLoading();
        View root = getLayoutInflater().inflate(2131492910, (ViewGroup) null, false);
        int missingId = 2131296462;
        if (((YYLinearLayout) ViewBindings.findChildViewById(root, 2131296462)) != null) {
            missingId = 2131296652;
            YYButton countdownButton = (YYButton) ViewBindings.findChildViewById(root, 2131296652);
            if (countdownButton != null) {
                missingId = 2131296726;
                EditText editText = (EditText) ViewBindings.findChildViewById(root, 2131296726);
                if (editText != null) {
                    missingId = 2131296956;
                    YYButton actionButton = (YYButton) ViewBindings.findChildViewById(root, 2131296956);
                    if (actionButton != null) {
                        missingId = 2131297384;
                        View titleBarView = ViewBindings.findChildViewById(root, 2131297384);
                        if (titleBarView != null) {
                            AlbumItemBinding titleBar = AlbumItemBinding.bind(titleBarView);
                            missingId = 2131297574;
                            TextView hintView = (TextView) ViewBindings.findChildViewById(root, 2131297574);
                            if (hintView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                // Argument order matters. Later code reads the title bar as
                                // fifthItem, the hint text view as sixthItem, the action button as
                                // fourthItem and the countdown button as secondItem.
                                this.binding = new AccountDeleteBinding(constraintLayout, countdownButton, editText, actionButton, titleBar, hintView);
                                setContentView(constraintLayout);
                                AccountDeleteBinding forTitle = this.binding;
                                if (forTitle != null) {
                                    ((TextView) ((AlbumItemBinding) forTitle.fifthItem).titleView).setText(2131886203);
                                    Intent intent = getIntent();
                                    // The number is read after the content view is set but before
                                    // the hint is built, because the hint text depends on it.
                                    this.phone = intent != null ? intent.getStringExtra("phone") : null;
                                    AccountDeleteBinding forHint = this.binding;
                                    if (forHint != null) {
                                        String hintTemplate = getString(2131887222);
                                        Intrinsics.checkNotNullExpressionValue(hintTemplate, "getString(...)");
                                        String phoneNumber = this.phone;
                                        Object maskedPhone = null;
                                        // With a null or empty number, masking is skipped and the
                                        // format argument stays null.
                                        if (!TextUtils.isEmpty(phoneNumber)) {
                                            // Replace the four digits before the last four with asterisks
                                            StringBuffer stringBuffer = new StringBuffer();
                                            Intrinsics.checkNotNull(phoneNumber);
                                            // Keeps everything up to length − 8, inserts four
                                            // asterisks, then keeps the last four characters. For
                                            // example, "12345678901" (length 11) keeps "123",
                                            // replaces "4567" and keeps "8901", giving
                                            // "123****8901". The number needs at least eight
                                            // characters for the start index, length − 8, to be
                                            // non-negative.
                                            maskedPhone = stringBuffer.append(phoneNumber.subSequence(0, phoneNumber.length() - 8)).append("****").append(phoneNumber.subSequence(phoneNumber.length() - 4, phoneNumber.length())).toString();
                                        }
                                        Object[] formatArgs = {maskedPhone};
                                        // The masked number is placed into the template from
                                        // string resource 2131887222, and the result is shown in
                                        // the hint view held in sixthItem.
                                        String hintText = String.format(hintTemplate, Arrays.copyOf(formatArgs, formatArgs.length));
                                        ((TextView) forHint.sixthItem).setText(hintText);
                                        AccountDeleteBinding forSendCode = this.binding;
                                        if (forSendCode != null) {
                                            ((YYButton) forSendCode.secondItem).setOnClickListener(new VerifyOldPhoneClickListener(this, 0));
                                            AccountDeleteBinding forAction = this.binding;
                                            if (forAction != null) {
                                                ((YYButton) forAction.fourthItem).setOnClickListener(new VerifyOldPhoneClickListener(this, 1));
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Derives the remaining cooldown from the stored send time on each call, so the label stays
     * correct across recreation of the screen. It schedules the next tick only while time remains.
     */
    public final void updateSendCodeButton() {
        MMKV defaultMMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
        // This screen's key differs from the new-phone screen's key, so the two verification steps
        // keep separate cooldowns. The default 0 means no code has been sent, which makes the
        // remaining time negative.
        long sentTime = defaultMMKV.getLong("sent_verify_code_time_old_phone", 0);
        // Seconds left of the 60-second wait after the last code was sent
        long remainingSeconds = 60 - ((System.currentTimeMillis() - sentTime) / 1000);
        // Worked example: 42,900 ms since sending gives 42 whole seconds, so remainingSeconds = 60
        // − 42 = 18 and the label ends in "(18s)". The button is enabled again only when the
        // result is 0 or less.
        if (remainingSeconds > 0) {
            AccountDeleteBinding forClickable = this.binding;
            if (forClickable != null) {
                ((YYButton) forClickable.secondItem).setClickable(false);
                AccountDeleteBinding forText = this.binding;
                if (forText != null) {
                    ((YYButton) forText.secondItem).setText(getText(2131886869) + "(" + remainingSeconds + "s)");
                    Handler handler = this.uiHandler;
                    if (handler != null) {
                        // Removing any queued message 100 before posting a new one keeps a single
                        // tick pending, even when this method is called from a click and from
                        // handleMessage close together.
                        handler.removeMessages(100);
                    }
                    Handler delayHandler = this.uiHandler;
                    if (delayHandler != null) {
                        delayHandler.sendEmptyMessageDelayed(100, 1000);
                    }
                    AccountDeleteBinding forColor = this.binding;
                    if (forColor != null) {
                        ((YYButton) forColor.secondItem).setTextColor(getColor(2131100488));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // No tick is posted on this path, which stops the handleMessage loop. The button is
            // restored to clickable, with its normal label and colour.
            AccountDeleteBinding forClickable = this.binding;
            if (forClickable != null) {
                ((YYButton) forClickable.secondItem).setClickable(true);
                AccountDeleteBinding forText = this.binding;
                if (forText != null) {
                    ((YYButton) forText.secondItem).setText(getText(2131886452));
                    AccountDeleteBinding forColor = this.binding;
                    if (forColor != null) {
                        ((YYButton) forColor.secondItem).setTextColor(Color.parseColor("#4A46FF"));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
