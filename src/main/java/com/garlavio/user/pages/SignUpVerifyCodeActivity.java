/*
 * Sign-up screen where the user types an emailed verification code, with a resend button that
 * counts down. onCreate reads the email, nickname and password from the launching intent, inflates
 * the view holder and wires the code-input listener and the resend click handler. It then calls
 * updateSendCodeButton, which reads the last send time from MMKV and, while the 60-second window
 * is still open, disables the button and posts message 100 one second later. handleMessage sends
 * message 100 back to updateSendCodeButton, so the countdown repeats itself each second and stops
 * once the window has passed.
 */
package com.garlavio.user.pages;

import app.dispatch.PlaybackHelper;

import app.binding.VerifyCodeHolder;

import viewutils.ViewStyles;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ClickDispatcher;
import app.user.ui.SignUpVerifyFactoryProvider;
import app.user.ui.SignUpVerifyStoreProvider;

import com.garlavio.base.view.Title;
import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.tencent.mmkv.MMKV;

import app.widgets.AlbumItemBinding;

public final class SignUpVerifyCodeActivity extends Hilt_SignUpVerifyCodeActivity {
    public VerifyCodeHolder binding;
    public String email;
    public String nickName;
    public String userPassword;

    /**
     * Created on first access, not at construction.
     */
    public final ViewModelLazy viewModel;

    public static final int INITIAL_FLAG = 0;

    public SignUpVerifyCodeActivity() {
        SignUpVerifyFactoryProvider factoryProvider = new SignUpVerifyFactoryProvider(this);
        // ViewModelLazy takes the ProfileViewModel class, a store producer, a factory producer and
        // an extras producer in that order, so both store-provider instances are used, one with
        // selector 0 and one with selector 1.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new SignUpVerifyStoreProvider(this, 0), factoryProvider, new SignUpVerifyStoreProvider(this, 1));
    }

    @Override
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Only message 100 refreshes the button; any other message code is ignored here.
        if (msg.what == 100) {
            updateSendCodeButton();
        }
    }

    public final void updateSendCodeButton() {
        // Multi-process mode lets this read a send time written by another process of the app.
        MMKV defaultMMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
        // A missing key gives 0, so the remaining time is far below zero and the button starts
        // enabled.
        long sentTime = defaultMMKV.getLong("sent_verify_code_time", 0L);
        // Seconds left before another code may be requested
        long remainingSeconds = 60 - (System.currentTimeMillis() - sentTime) / 1000;
        // Example: a code sent 25,400 ms ago gives 25,400 / 1000 = 25 after integer division, so
        // 35 seconds remain and the label ends in "(35s)". At exactly 60,000 ms the result is 0
        // and the enabled branch runs.
        if (remainingSeconds > 0L) {
            VerifyCodeHolder accountDeleteBinding = binding;
            if (accountDeleteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding.resendButton.setAlpha(0.5f);
            VerifyCodeHolder accountDeleteBinding2 = binding;
            if (accountDeleteBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding2.resendButton.setClickable(false);
            VerifyCodeHolder accountDeleteBinding3 = binding;
            if (accountDeleteBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String text = getText(2131886869) + "(" + remainingSeconds + "s)";
            accountDeleteBinding3.resendButton.setText(text);
            // Clearing any pending 100 first keeps a single tick chain when this method is called
            // from onCreate while a tick is already queued. Without it, each call would add
            // another message and the label would update more than once per second.
            Handler handler = uiHandler;
            if (handler != null) {
                handler.removeMessages(100);
            }
            Handler handler2 = uiHandler;
            // When uiHandler is null, no next tick is posted and the label keeps its last count.
            if (handler2 != null) {
                handler2.sendEmptyMessageDelayed(100, 1000L);
            }
        } else {
            VerifyCodeHolder accountDeleteBinding4 = binding;
            if (accountDeleteBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Window over: full opacity, clickable again, and the label without the seconds
            // suffix.
            accountDeleteBinding4.resendButton.setAlpha(1.0f);
            VerifyCodeHolder accountDeleteBinding5 = binding;
            if (accountDeleteBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding5.resendButton.setClickable(true);
            VerifyCodeHolder accountDeleteBinding6 = binding;
            if (accountDeleteBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding6.resendButton.setText(getText(2131886869));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgressDialog();
        Intent intent = getIntent();
        // Each extra becomes null if the intent is missing or does not carry that key.
        this.email = intent != null ? intent.getStringExtra("email") : null;
        Intent intent2 = getIntent();
        this.nickName = intent2 != null ? intent2.getStringExtra("nick_name") : null;
        Intent intent3 = getIntent();
        this.userPassword = intent3 != null ? intent3.getStringExtra("user_password") : null;

        VerifyCodeHolder inflatedBinding = VerifyCodeHolder.inflate(getLayoutInflater());
        // binding must be set here, before any later access; the null checks below throw if it is
        // unset.
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.root);

        VerifyCodeHolder accountDeleteBinding = this.binding;
        if (accountDeleteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        accountDeleteBinding.titleBar.root.setTitleText(2131886266);
        VerifyCodeHolder accountDeleteBinding2 = this.binding;
        if (accountDeleteBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        accountDeleteBinding2.hintText.setText(2131886843);
        VerifyCodeHolder accountDeleteBinding3 = this.binding;
        if (accountDeleteBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VerifyCodeEditText veritycode = accountDeleteBinding3.codeInput;
        // Changes in the code field go to a PlaybackHelper that holds this activity.
        veritycode.setOnVerificationCodeChangedListener(new PlaybackHelper((Object) this));

        VerifyCodeHolder accountDeleteBinding4 = this.binding;
        if (accountDeleteBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView sendCode = accountDeleteBinding4.resendButton;
        ViewStyles.applyClickEffect(sendCode);

        VerifyCodeHolder accountDeleteBinding5 = this.binding;
        if (accountDeleteBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Resend clicks go to a ClickDispatcher built with selector 10 and this activity.
        accountDeleteBinding5.resendButton.setOnClickListener(new ClickDispatcher(10, this));

        // The first call shows the right button state at once and starts the tick chain if a code
        // was sent less than 60 seconds ago, for example when the screen is reopened.
        updateSendCodeButton();
    }
}
