/*
 * Verifies an email address with a code. onCreate reads the email extra, checks the layout's
 * required views and wires the code input, the resend button and a LiveEventBus "signin" observer;
 * it then starts the resend countdown and requests the first code. sendVerifyCode runs a
 * BindEmailJob in the ProfileViewModel's coroutine scope and hands the outcome to a ResultHandler.
 * The countdown is driven by message 100 on the inherited uiHandler. updateResendCountdown works
 * out the seconds left from a send time stored in MMKV; while time remains, it disables the resend
 * button and schedules itself again one second later through handleMessage.
 */
package com.garlavio.user.pages;

import app.community.LiveDataObserver;

import app.binding.VerifyCodeHolder;

import app.click.ResultHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ClickDispatcher;
import app.user.ui.SignInVerifyCodeFactoryLambda;
import app.user.ui.SignInVerifyCodeStoreLambda;

import com.garlavio.R;
import com.garlavio.base.view.Title;
import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import androidx.viewbinding.ViewBindings;
import app.profile.BindEmailJob;

import app.widgets.AlbumItemBinding;

import input.SignInCodeCompleteListener;


import viewutils.ViewStyles;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SignInVerifyCodeActivity extends Hilt_SignInVerifyCodeActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Null until onCreate builds it; updateResendCountdown reads it on every tick and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public VerifyCodeHolder binding;
    /**
     * Taken from the launching intent's email extra; sendVerifyCode requires it to be non-null and
     * throws from checkNotNull otherwise.
     */
    public String email;
    /**
     * Created on the first getValue(), which happens in sendVerifyCode.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new SignInVerifyCodeStoreLambda(this, 0), new SignInVerifyCodeFactoryLambda(this), new SignInVerifyCodeStoreLambda(this, 1));

    /**
     * Message 100 is the countdown tick posted by updateResendCountdown; messages with any other
     * what value are ignored here.
     */
    @Override
    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message.what == 100) {
            updateResendCountdown();
        }
    }

    /**
     * resend is passed to the ResultHandler, so the first send (false, from onCreate) can be told
     * apart from a resend. The job runs in viewModelScope, so it is cancelled when the view model
     * is cleared rather than when this activity is destroyed.
     */
    public final void sendVerifyCode(boolean resend) {
        ProfileViewModel profileViewModel = (ProfileViewModel) this.viewModel.getValue();
        String email = this.email;
        Intrinsics.checkNotNull(email);
        ResultHandler resultHandler = new ResultHandler(resend, this, 2);
        profileViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindEmailJob(email, resultHandler, profileViewModel, null));
    }

    // Counts down the 60-second resend cooldown since the last code was sent.
    public final void updateResendCountdown() {
        // Reads the send time from the default MMKV instance opened in multi-process mode, so a
        // time written by another process of the app is seen too.
        MMKV defaultMMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, (String) null);
        Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
        // Elapsed milliseconds are divided by 1000 with integer division before being subtracted
        // from 60. Example: a code sent 42700 ms ago gives 60 - 42 = 18 seconds left, and the
        // label shows ResendCode followed by (18s). At 60000 ms or more the result is 0 or less
        // and the button is enabled. With no stored time, the default 0 makes elapsed time huge,
        // so the button starts enabled.
        long remainingSeconds = 60 - ((System.currentTimeMillis() - defaultMMKV.getLong("sent_verify_code_time", 0L)) / 1000);
        if (remainingSeconds > 0) {
            VerifyCodeHolder verifyCodeHolder = this.binding;
            if (verifyCodeHolder != null) {
                verifyCodeHolder.resendButton.setAlpha(0.5f);
                VerifyCodeHolder verifyCodeHolder2 = this.binding;
                if (verifyCodeHolder2 != null) {
                    verifyCodeHolder2.resendButton.setClickable(false);
                    VerifyCodeHolder verifyCodeHolder3 = this.binding;
                    if (verifyCodeHolder3 != null) {
                        verifyCodeHolder3.resendButton.setText(getText(R.string.ResendCode) + "(" + remainingSeconds + "s)");
                        Handler handler2 = uiHandler;
                        if (handler2 != null) {
                            // Clearing pending ticks first keeps a single message 100 queued;
                            // without it, repeated calls could stack ticks and run the countdown
                            // faster than once per second.
                            handler2.removeMessages(100);
                        }
                        Handler handler3 = uiHandler;
                        if (handler3 != null) {
                            // Re-arms the tick one second later; if uiHandler is null, no tick is
                            // queued and the label stays at its current count.
                            handler3.sendEmptyMessageDelayed(100, 1000);
                            return;
                        }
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
        // The cooldown is over (0 or fewer seconds left): the button returns to full opacity,
        // becomes clickable again and loses the seconds suffix on its label.
        VerifyCodeHolder verifyCodeHolder4 = this.binding;
        if (verifyCodeHolder4 != null) {
            verifyCodeHolder4.resendButton.setAlpha(1.0f);
            VerifyCodeHolder verifyCodeHolder5 = this.binding;
            if (verifyCodeHolder5 != null) {
                verifyCodeHolder5.resendButton.setClickable(true);
                VerifyCodeHolder verifyCodeHolder6 = this.binding;
                if (verifyCodeHolder6 != null) {
                    verifyCodeHolder6.resendButton.setText(getText(R.string.ResendCode));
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

    /**
     * Order matters: binding must exist before updateResendCountdown reads it, and the first
     * sendVerifyCode(false) comes last, after every listener, including the signin bus observer,
     * is in place.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        Intent intent = getIntent();
        this.email = intent != null ? intent.getStringExtra("email") : null;
        View inflate = getLayoutInflater().inflate(R.layout.frgt_sign_in_verify_code, null, false);
        // missingId follows the lookup chain: each success moves it to the next ID, so a null
        // lookup leaves it on the ID that failed.
        int missingId = R.id.code_input;
        VerifyCodeEditText verifyCodeEditText = (VerifyCodeEditText) ViewBindings.findChildViewById(inflate, R.id.code_input);
        if (verifyCodeEditText != null) {
            missingId = R.id.first_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.first_text);
            if (textView != null) {
                missingId = R.id.second_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.second_text);
                if (textView2 != null) {
                    missingId = R.id.title_view;
                    View titleView = ViewBindings.findChildViewById(inflate, R.id.title_view);
                    if (titleView != null) {
                        // The title_view include is bound as its own AlbumItemBinding; its title
                        // text is set later through titleBar.
                        AlbumItemBinding bind = AlbumItemBinding.bind(titleView);
                        // subscript and videoFlag are only checked for presence, and they track
                        // their ID in a separate rowMissingId that is copied into missingId when
                        // either lookup fails.
                        int rowMissingId = R.id.subscript;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.subscript);
                        if (linearLayout != null) {
                            rowMissingId = R.id.videoFlag;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.videoFlag)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new VerifyCodeHolder(constraintLayout, verifyCodeEditText, textView, textView2, bind);
                                setContentView(constraintLayout);
                                VerifyCodeHolder verifyCodeHolder = this.binding;
                                if (verifyCodeHolder != null) {
                                    verifyCodeHolder.titleBar.root.setTitleText(R.string.VerifyEmail);
                                    VerifyCodeHolder verifyCodeHolder2 = this.binding;
                                    if (verifyCodeHolder2 != null) {
                                        verifyCodeHolder2.hintText.setText(R.string.Sentto);
                                        // The observer is tied to this activity's lifecycle;
                                        // LiveDataObserver(15, this) handles events posted on the
                                        // signin channel.
                                        LiveEventBus.get("signin").observe(this, new LiveDataObserver(15, this));
                                        VerifyCodeHolder verifyCodeHolder3 = this.binding;
                                        if (verifyCodeHolder3 != null) {
                                            // SignInCodeCompleteListener receives each change to
                                            // the code input.
                                            verifyCodeHolder3.codeInput.setOnVerificationCodeChangedListener(new SignInCodeCompleteListener(this));
                                            VerifyCodeHolder verifyCodeHolder4 = this.binding;
                                            if (verifyCodeHolder4 != null) {
                                                ViewStyles.applyClickEffect(verifyCodeHolder4.resendButton);
                                                // The resend button gets a click effect and a
                                                // ClickDispatcher built with index 8.
                                                VerifyCodeHolder verifyCodeHolder5 = this.binding;
                                                if (verifyCodeHolder5 != null) {
                                                    verifyCodeHolder5.resendButton.setOnClickListener(new ClickDispatcher(8, this));
                                                    // The countdown is drawn from the previously stored
                                                    // send time before the first request goes out, so
                                                    // reopening the screen within 60 seconds of the last
                                                    // send starts with the button disabled.
                                                    updateResendCountdown();
                                                    // false marks this automatic first request as not a
                                                    // resend.
                                                    sendVerifyCode(false);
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
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // Example: with title_view found but videoFlag absent, missingId becomes
                        // R.id.videoFlag instead of staying R.id.title_view.
                        missingId = rowMissingId;
                    }
                }
            }
        }
        // The message carries the resource name of the first missing view; no content view has
        // been set yet, but the progress dialog from the start of onCreate is already showing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
