/*
 * Verification-code step of a password reset. onCreate reads the email extra, inflates a
 * VerifyCodeHolder, and sets the title and hint texts. It subscribes to the reset_password_succeed
 * event and to sendCodeResult, and attaches listeners for code changes and the resend button
 * before starting the countdown. The countdown rests on a send timestamp kept in MMKV under
 * sent_verify_code_time, which this class only reads. updateCountdown posts a what-100 message to
 * the inherited uiHandler once a second, and handleMessage answers that code by calling
 * updateCountdown again until 60 seconds have passed.
 */
package com.garlavio.user.pages;

import app.clicks.FunctionObserverAdapter;

import app.binding.VerifyCodeHolder;

import app.community.LiveDataObserver;

import app.holder.ComponentHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ActionHandler;
import app.user.ui.ClickDispatcher;
import app.user.ui.ResetPasswordFactoryProvider;
import app.user.ui.ResetPasswordViewModelStoreProvider;

import com.garlavio.base.view.Title;
import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.widgets.AlbumItemBinding;

public final class ResetPasswordVerifyCodeActivity extends Hilt_ResetPasswordVerifyCodeActivity {
    /**
     * Created on the first getValue() and cached; the two ResetPasswordViewModelStoreProvider
     * instances, told apart by 0 and 1, supply the store and the creation extras.
     */
    public final ViewModelLazy viewModel;
    public VerifyCodeHolder binding;

    /**
     * Set in onCreate from the intent's "email" extra; null when there is no intent or no such
     * extra.
     */
    public String email;

    public static final int STATE_IDLE = 0;

    public ResetPasswordVerifyCodeActivity() {
        ResetPasswordFactoryProvider resetPasswordFactoryProvider = new ResetPasswordFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class), new ResetPasswordViewModelStoreProvider(this, 0), resetPasswordFactoryProvider, new ResetPasswordViewModelStoreProvider(this, 1));
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null msg makes checkNotNullParameter throw before anything else runs.
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Only what 100, the tick that updateCountdown posts, does anything; other message codes
        // are ignored.
        if (msg.what == 100) {
            updateCountdown();
        }
    }

    // Keeps the resend button disabled for 60 seconds after the last code was sent, ticking once per second
    public final void updateCountdown() {
        // Multi-process mode means a timestamp written by another process is seen too; getLong
        // falls back to 0 when nothing was ever stored.
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
        long sentTime = mmkv.getLong("sent_verify_code_time", 0L);
        // Integer division truncates elapsed time to whole seconds: sent 12,400 ms ago gives 60 -
        // 12 = 48. A stored 0 gives a large negative value, and a timestamp ahead of the clock
        // gives more than 60.
        long remainingSeconds = 60 - ((System.currentTimeMillis() - sentTime) / 1000);
        if (remainingSeconds > 0) {
            VerifyCodeHolder accountDeleteBinding = this.binding;
            if (accountDeleteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding.resendButton.setAlpha(0.5f);
            VerifyCodeHolder accountDeleteBinding2 = this.binding;
            if (accountDeleteBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding2.resendButton.setClickable(false);
            VerifyCodeHolder accountDeleteBinding3 = this.binding;
            if (accountDeleteBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The label gets the remaining seconds appended, e.g. the resend text followed by
            // (48s).
            accountDeleteBinding3.resendButton.setText(getText(2131886869) + "(" + remainingSeconds + "s)");
            Handler handler = uiHandler;
            if (handler != null) {
                // Clearing pending ticks before posting keeps at most one queued, so a second call
                // (from onCreate and then from a tick) does not make the countdown run faster;
                // with no uiHandler nothing ticks.
                handler.removeMessages(100);
            }
            Handler handler2 = uiHandler;
            if (handler2 != null) {
                handler2.sendEmptyMessageDelayed(100, 1000L);
            }
        } else {
            // At zero or below, the button is restored to full opacity, clickable with its plain
            // label, and no new tick is posted, which ends the loop.
            VerifyCodeHolder accountDeleteBinding4 = this.binding;
            if (accountDeleteBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding4.resendButton.setAlpha(1.0f);
            VerifyCodeHolder accountDeleteBinding5 = this.binding;
            if (accountDeleteBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding5.resendButton.setClickable(true);
            VerifyCodeHolder accountDeleteBinding6 = this.binding;
            if (accountDeleteBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountDeleteBinding6.resendButton.setText(getText(2131886869));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        Intent intent = getIntent();
        this.email = intent != null ? intent.getStringExtra("email") : null;
        // binding must be set before the calls below, since each of them and updateCountdown read
        // it.
        VerifyCodeHolder accountDeleteBinding = VerifyCodeHolder.inflate(getLayoutInflater());
        this.binding = accountDeleteBinding;
        setContentView(accountDeleteBinding.root);
        VerifyCodeHolder accountDeleteBinding2 = this.binding;
        if (accountDeleteBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        accountDeleteBinding2.titleBar.root.setTitleText(2131886266);
        VerifyCodeHolder accountDeleteBinding3 = this.binding;
        if (accountDeleteBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        accountDeleteBinding3.hintText.setText(2131886873);
        // The same reset_password_succeed event the email step observes, bound to this activity's
        // lifecycle.
        LiveEventBus.get("reset_password_succeed").observe(this, new LiveDataObserver(11, this));
        LiveData liveData = ((ResetPasswordViewModel) this.viewModel.getValue()).sendCodeResult;
        ActionHandler actionHandler = new ActionHandler(3, this);
        // sendCodeResult values reach ActionHandler index 3 only while this activity is started.
        liveData.observe(this, new FunctionObserverAdapter(17, actionHandler));
        VerifyCodeHolder accountDeleteBinding4 = this.binding;
        if (accountDeleteBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // ComponentHolder index 25 receives changes of the entered code.
        accountDeleteBinding4.codeInput.setOnVerificationCodeChangedListener(new ComponentHolder(25, this));
        VerifyCodeHolder accountDeleteBinding5 = this.binding;
        if (accountDeleteBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The resend button's clicks go to ClickDispatcher index 6; updateCountdown toggles
        // whether it is clickable.
        accountDeleteBinding5.resendButton.setOnClickListener(new ClickDispatcher(6, this));
        // Run once at entry so a code sent less than 60 seconds ago keeps resend disabled right
        // away; later ticks come through handleMessage.
        updateCountdown();
    }
}
