/*
 * Phone sign-in screen with a phone field capped at 11 characters, a code field capped at 6, a
 * send-code button with a 60-second cooldown, and a submit button. updateVerifyButton enables
 * submit only when phoneValid and codeValid are both true. The cooldown is driven by the time
 * stored in MMKV under sent_verify_code_time and by message 100 on the fragment's handler, which
 * runs updateCountdown again each second until the time is up. The ProfileViewModel comes from the
 * host activity's store through FragmentViewModelLambda2.
 */
package app.user.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.community.LiveDataObserver;
import app.dispatch3.AccountDeleteBinding;
import watchers.TextWatcherAdapter;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SignInFragment2 extends HiltFragmentBase2 {
    /**
     * Set in onCreateView; every method that reads it throws UninitializedPropertyAccessException
     * if called before then.
     */
    public AccountDeleteBinding binding;

    /**
     * Both flags start false, so the first updateVerifyButton call leaves submit disabled.
     */
    public boolean phoneValid;

    public boolean codeValid;

    /**
     * Built in the constructor but resolved on first use; the three lambdas supply the store, the
     * extras and the factory in that order, all from the host activity.
     */
    public final ViewModelLazy viewModel;

    public SignInFragment2() {
        FragmentViewModelLambda2 fragmentViewModelLambda2 = new FragmentViewModelLambda2(this, 0);
        FragmentViewModelLambda2 fragmentViewModelLambda22 = new FragmentViewModelLambda2(this, 1);
        FragmentViewModelLambda2 fragmentViewModelLambda23 = new FragmentViewModelLambda2(this, 2);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), fragmentViewModelLambda2, fragmentViewModelLambda22, fragmentViewModelLambda23);
    }

    @Override
    public final void onHandleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        // Only code 100, the countdown tick, is acted on; any other message is ignored.
        if (message.what == 100) {
            updateCountdown();
        }
    }

    public final void updateCountdown() {
        // The send time is read from MMKV rather than from a field, so the countdown survives the
        // fragment being recreated for as long as the stored value lasts.
        MMKV instance = MMKV.defaultMMKV(2, null);
        Intrinsics.checkNotNullExpressionValue(instance, "defaultMMKV(...)");
        long sentTime = instance.getLong("sent_verify_code_time", 0L);
        // If the code was sent 12.5 s ago, integer division gives 12, so 48 s are left and the
        // label ends in "(48s)". With no stored time the default 0 gives a very large elapsed
        // value, so the button is active at once.
        long elapsedSeconds = (System.currentTimeMillis() - sentTime) / 1000;
        long secondsLeft = 60 - elapsedSeconds;
        if (secondsLeft > 0L) {
            AccountDeleteBinding accountDeleteBinding = this.binding;
            if (accountDeleteBinding != null) {
                ((YYButton) accountDeleteBinding.sendCodeButton).setClickable(false);
                AccountDeleteBinding accountDeleteBinding2 = this.binding;
                if (accountDeleteBinding2 != null) {
                    // The label is the base string followed by the remaining seconds in
                    // parentheses.
                    String str = getText(2131886869) + "(" + secondsLeft + "s)";
                    ((YYButton) accountDeleteBinding2.sendCodeButton).setText(str);
                    // Any pending tick is removed before the next is posted, so calls from
                    // onViewCreated and from ticks keep at most one tick queued and the count
                    // never runs faster than once a second.
                    getHandler().removeMessages(100);
                    getHandler().sendEmptyMessageDelayed(100, 1000L);
                    AccountDeleteBinding accountDeleteBinding3 = this.binding;
                    if (accountDeleteBinding3 != null) {
                        ((YYButton) accountDeleteBinding3.sendCodeButton).setTextColor(requireContext().getColor(2131100488));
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
            // At zero or fewer seconds no tick is posted, so the loop stops until updateCountdown
            // is called again, and the button is clickable with its normal label and fixed color.
            AccountDeleteBinding accountDeleteBinding4 = this.binding;
            if (accountDeleteBinding4 != null) {
                ((YYButton) accountDeleteBinding4.sendCodeButton).setClickable(true);
                AccountDeleteBinding accountDeleteBinding5 = this.binding;
                if (accountDeleteBinding5 != null) {
                    ((YYButton) accountDeleteBinding5.sendCodeButton).setText(getText(2131886452));
                    AccountDeleteBinding accountDeleteBinding6 = this.binding;
                    if (accountDeleteBinding6 != null) {
                        ((YYButton) accountDeleteBinding6.sendCodeButton).setTextColor(Color.parseColor("#4A46FF"));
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

    public final void updateVerifyButton() {
        boolean canSubmit = false;
        // If the phone is valid but the code is empty, canSubmit stays false and the button shows
        // at half opacity and disabled.
        if (this.phoneValid && this.codeValid) {
            canSubmit = true;
        }
        AccountDeleteBinding accountDeleteBinding = this.binding;
        if (accountDeleteBinding != null) {
            ((YYButton) accountDeleteBinding.submitButton).setAlpha(canSubmit ? 1.0f : 0.5f);
            AccountDeleteBinding accountDeleteBinding2 = this.binding;
            if (accountDeleteBinding2 != null) {
                ((YYButton) accountDeleteBinding2.submitButton).setEnabled(canSubmit);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored in a field so that later callbacks and handler ticks reach the
        // same views.
        AccountDeleteBinding inflate = AccountDeleteBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        ConstraintLayout root = (ConstraintLayout) inflate.root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AccountDeleteBinding accountDeleteBinding = this.binding;
        if (accountDeleteBinding != null) {
            ((EditText) accountDeleteBinding.phoneInput).getText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            AccountDeleteBinding accountDeleteBinding2 = this.binding;
            if (accountDeleteBinding2 != null) {
                EditText editText = (EditText) accountDeleteBinding2.phoneInput;
                PhoneVerifyCallback phoneVerifyCallback = new PhoneVerifyCallback(this, 0);
                // Phone text changes pass through TextWatcherAdapter code 7 to a
                // PhoneVerifyCallback built with code 0 and this fragment.
                editText.addTextChangedListener(new TextWatcherAdapter(7, phoneVerifyCallback));
                AccountDeleteBinding accountDeleteBinding3 = this.binding;
                if (accountDeleteBinding3 != null) {
                    InputFilter[] filters = {new InputFilter.LengthFilter(6)};
                    ((EditText) accountDeleteBinding3.codeInput).setFilters(filters);
                    AccountDeleteBinding accountDeleteBinding4 = this.binding;
                    if (accountDeleteBinding4 != null) {
                        // The code field's watcher is built with code 6 and this fragment itself,
                        // with input capped at 6 characters just above.
                        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(6, this);
                        ((EditText) accountDeleteBinding4.codeInput).addTextChangedListener(textWatcherAdapter);
                        // Called once while both flags are still false, so submit starts disabled
                        // before any input.
                        updateVerifyButton();
                        // The "signin" observer is bound to this fragment's view lifecycle and stops
                        // receiving once the view is destroyed.
                        LiveEventBus.get("signin").observe(getViewLifecycleOwner(), new LiveDataObserver(12, this));
                        AccountDeleteBinding accountDeleteBinding5 = this.binding;
                        if (accountDeleteBinding5 != null) {
                            ((YYButton) accountDeleteBinding5.sendCodeButton).setOnClickListener(new VerifyCodeClickListener(this, 0));
                            AccountDeleteBinding accountDeleteBinding6 = this.binding;
                            if (accountDeleteBinding6 != null) {
                                ((YYButton) accountDeleteBinding6.submitButton).setOnClickListener(new VerifyCodeClickListener(this, 1));
                                // Runs last, after the views and listeners are set, so a code sent
                                // less than 60 s earlier, for example before the view was
                                // recreated, resumes its countdown on the new view.
                                updateCountdown();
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
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
