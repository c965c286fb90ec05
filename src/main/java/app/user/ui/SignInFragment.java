/*
 * Phone-and-code form fragment built on AccountDeleteBinding. onCreateView inflates the binding.
 * onViewCreated then caps input lengths, wires text watchers, button listeners and a "signin" bus
 * observer, and refreshes the submit and send-code buttons. updateSendCodeButton runs a 60-second
 * cooldown from a timestamp kept in MMKV, rescheduling itself each second through handler message
 * 100 while time remains. The phoneValid and codeValid flags together gate the submit button.
 */
package app.user.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.ui.views.YYButton;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.community.LiveDataObserver;
import app.dispatch3.AccountDeleteBinding;
import watchers.TextWatcherAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SignInFragment extends HiltSignInFragment {
    /**
     * Set in onCreateView; each use checks it and throws Kotlin's uninitialized-property exception
     * if the view was never created.
     */
    public AccountDeleteBinding binding;
    /**
     * ProfileViewModel is built lazily from the three FragmentViewModelLambda suppliers, variants
     * 0, 1 and 2, on the first getValue.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new FragmentViewModelLambda(this, 0),
            new FragmentViewModelLambda(this, 1), new FragmentViewModelLambda(this, 2));
    /**
     * Read from the wechat_code argument in onViewCreated; null when there are no arguments or no
     * such key.
     */
    public String wechatCode;
    /**
     * Both flags start false, so submit starts disabled.
     */
    public boolean phoneValid;
    public boolean codeValid;

    @Override
    public final void onHandleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 100 is the per-second tick queued by updateSendCodeButton; other messages are ignored.
        if (msg.what == 100) {
            updateSendCodeButton();
        }
    }

    public final void updateSendCodeButton() {
        MMKV mmkv = MMKV.defaultMMKV(2, null);
        Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
        // Defaults to 0 when no code was sent, which makes the elapsed time huge and the remaining
        // time negative, so the button is enabled.
        long sentTime = mmkv.getLong("sent_verify_code_time", 0L);
        // Seconds left before another code may be requested
        long remainingSeconds = 60 - ((System.currentTimeMillis() - sentTime) / 1000);
        // Example: a code sent 45.5 s ago gives 60 - 45500/1000 = 15, shown as (15s); at 60 s or
        // more the result is 0 or less and the button re-enables.
        if (remainingSeconds > 0) {
            AccountDeleteBinding accountDeleteBinding = this.binding;
            if (accountDeleteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((YYButton) accountDeleteBinding.sendCodeButton).setClickable(false);
            AccountDeleteBinding accountDeleteBinding2 = this.binding;
            if (accountDeleteBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((YYButton) accountDeleteBinding2.sendCodeButton).setText(getText(2131886869) + "(" + remainingSeconds + "s)");
            // Dropping pending ticks before queueing one keeps a single tick in flight, even when
            // this method is called from several places.
            getHandler().removeMessages(100);
            getHandler().sendEmptyMessageDelayed(100, 1000L);
            AccountDeleteBinding accountDeleteBinding3 = this.binding;
            if (accountDeleteBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((YYButton) accountDeleteBinding3.sendCodeButton).setTextColor(requireContext().getColor(2131100488));
            return;
        }
        AccountDeleteBinding accountDeleteBinding4 = this.binding;
        if (accountDeleteBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YYButton) accountDeleteBinding4.sendCodeButton).setClickable(true);
        AccountDeleteBinding accountDeleteBinding5 = this.binding;
        if (accountDeleteBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YYButton) accountDeleteBinding5.sendCodeButton).setText(getText(2131886452));
        AccountDeleteBinding accountDeleteBinding6 = this.binding;
        if (accountDeleteBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YYButton) accountDeleteBinding6.sendCodeButton).setTextColor(Color.parseColor("#4A46FF"));
    }

    public final void updateSubmitButton() {
        // Both flags must be true; a valid phone with no valid code keeps submit disabled at half
        // opacity.
        boolean enabled = this.phoneValid && this.codeValid;
        AccountDeleteBinding accountDeleteBinding = this.binding;
        if (accountDeleteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YYButton) accountDeleteBinding.submitButton).setAlpha(enabled ? 1.0f : 0.5f);
        AccountDeleteBinding accountDeleteBinding2 = this.binding;
        if (accountDeleteBinding2 != null) {
            ((YYButton) accountDeleteBinding2.submitButton).setEnabled(enabled);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AccountDeleteBinding inflatedBinding = AccountDeleteBinding.inflate(inflater, container);
        this.binding = inflatedBinding;
        return (ConstraintLayout) inflatedBinding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        this.wechatCode = arguments != null ? arguments.getString("wechat_code") : null;
        AccountDeleteBinding accountDeleteBinding = this.binding;
        if (accountDeleteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) accountDeleteBinding.phoneInput).getText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        AccountDeleteBinding accountDeleteBinding2 = this.binding;
        if (accountDeleteBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText phoneInput = (EditText) accountDeleteBinding2.phoneInput;
        phoneInput.addTextChangedListener(new TextWatcherAdapter(10, new PhoneResultCallback(this, 1)));
        AccountDeleteBinding accountDeleteBinding3 = this.binding;
        if (accountDeleteBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) accountDeleteBinding3.codeInput).setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        AccountDeleteBinding accountDeleteBinding4 = this.binding;
        if (accountDeleteBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText codeInput = (EditText) accountDeleteBinding4.codeInput;
        // The fragment itself serves as the code watcher's callback.
        codeInput.addTextChangedListener(new TextWatcherAdapter(9, this));
        // Run once so the button matches the initial flags before any typing.
        updateSubmitButton();
        // Bus events on "signin" are delivered only while this fragment's view lifecycle is active.
        LiveEventBus.get("signin").observe(getViewLifecycleOwner(), new LiveDataObserver(18, this));
        AccountDeleteBinding accountDeleteBinding5 = this.binding;
        if (accountDeleteBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YYButton) accountDeleteBinding5.sendCodeButton).setOnClickListener(new ProfileClickListener(this, 0));
        AccountDeleteBinding accountDeleteBinding6 = this.binding;
        if (accountDeleteBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YYButton) accountDeleteBinding6.submitButton).setOnClickListener(new ProfileClickListener(this, 1));
        // Runs last, once the binding exists, so a cooldown left from an earlier send resumes when
        // the view is recreated.
        updateSendCodeButton();
    }
}
