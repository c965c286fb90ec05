/*
 * Builds the screen that verifies a new phone number: it inflates the layout, checks that every
 * required child exists, stores the views in an AccountDeleteBinding, sets the title and attaches
 * click listeners with selectors 0 and 1. A "send code" button runs a 60-second cooldown driven by
 * the activity's uiHandler. updateSendCodeButton reads the last send time from MMKV under
 * "sent_verify_code_time_new_phone" and, while time remains, shows the seconds left and posts
 * message 100 one second ahead. handleMessage answers message 100 by calling updateSendCodeButton
 * again, so the two methods form a once-per-second loop that stops on the first call that finds no
 * time left.
 */
package com.garlavio.user.pages;

import app.dispatch3.AccountDeleteBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ChangePhoneClickListener;
import app.user.ui.ChangePhoneFactoryProvider;
import app.user.ui.ChangePhoneStoreProvider;

import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.tencent.mmkv.MMKV;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

public final class ChangePhoneVerifyNewPhoneActivity extends Hilt_ChangePhoneVerifyNewPhoneActivity {

    public static final int INIT_MARKER = 0;
    public static final int stable = 0;
    public static final int INITIAL_STATE = 0;

    /**
     * ProfileViewModel is resolved lazily. ChangePhoneStoreProvider with selectors 0 and 1
     * supplies the store and the extras, and ChangePhoneFactoryProvider supplies the factory.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ChangePhoneStoreProvider(this, 0), new ChangePhoneFactoryProvider(this), new ChangePhoneStoreProvider(this, 1));

    /**
     * Set once in onCreate after all required views are found. It must be non-null before
     * updateSendCodeButton runs, because every read of it there throws
     * UninitializedPropertyAccessException if it is null.
     */
    public AccountDeleteBinding binding;

    /**
     * Only message code 100 is handled. That is the code updateSendCodeButton posts, so each
     * delayed message produces one countdown refresh and any other code is ignored.
     */
    @Override
    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message.what == 100) {
            updateSendCodeButton();
        }
    }

    /**
     * Each required view is checked in turn, with missingId recording the current lookup so the
     * final NullPointerException names the first view that is absent. Once all are present, the
     * binding is built and installed, and the title and the two button listeners are set.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showLoading();
        View root = getLayoutInflater().inflate(2131492909, (ViewGroup) null, false);
        int missingId = 2131296462;
        // This layout, and the ones at 2131297005 and 2131297382, are only checked for presence
        // and are not passed to the binding.
        if (((YYLinearLayout) ViewBindings.findChildViewById(root, 2131296462)) != null) {
            missingId = 2131296652;
            YYButton countdownButton = (YYButton) ViewBindings.findChildViewById(root, 2131296652);
            if (countdownButton != null) {
                missingId = 2131296726;
                EditText firstEditText = (EditText) ViewBindings.findChildViewById(root, 2131296726);
                if (firstEditText != null) {
                    missingId = 2131296731;
                    EditText secondEditText = (EditText) ViewBindings.findChildViewById(root, 2131296731);
                    if (secondEditText != null) {
                        missingId = 2131296974;
                        YYButton actionButton = (YYButton) ViewBindings.findChildViewById(root, 2131296974);
                        if (actionButton != null) {
                            missingId = 2131297005;
                            if (((YYLinearLayout) ViewBindings.findChildViewById(root, 2131297005)) != null) {
                                missingId = 2131297382;
                                if (((TextView) ViewBindings.findChildViewById(root, 2131297382)) != null) {
                                    missingId = 2131297384;
                                    View titleBarView = ViewBindings.findChildViewById(root, 2131297384);
                                    if (titleBarView != null) {
                                        AlbumItemBinding titleBar = AlbumItemBinding.bind(titleBarView);
                                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                        // The binding receives the root, the two buttons, both
                                        // edit texts and the title-bar binding. Later code reaches
                                        // the title through sixthItem and the two buttons through
                                        // secondItem and fifthItem.
                                        this.binding = new AccountDeleteBinding((ConstraintLayout) root, countdownButton, firstEditText, secondEditText, actionButton, titleBar);
                                        setContentView(constraintLayout);
                                        AccountDeleteBinding forTitle = this.binding;
                                        if (forTitle != null) {
                                            ((TextView) ((AlbumItemBinding) forTitle.sixthItem).titleView).setText(2131886203);
                                            AccountDeleteBinding forSendCode = this.binding;
                                            if (forSendCode != null) {
                                                ((YYButton) forSendCode.secondItem).setOnClickListener(new ChangePhoneClickListener(this, 0));
                                                AccountDeleteBinding forAction = this.binding;
                                                if (forAction != null) {
                                                    ((YYButton) forAction.fifthItem).setOnClickListener(new ChangePhoneClickListener(this, 1));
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
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Recomputes the cooldown from the stored send time on every call instead of counting down a
     * field, so the value stays correct after the screen is recreated.
     */
    public final void updateSendCodeButton() {
        // Multi-process mode lets this read see a timestamp written under the same key by another
        // process of the app.
        MMKV defaultMMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
        // When no timestamp has been stored, the default 0 makes the elapsed time equal to the
        // current epoch milliseconds, so remainingSeconds is far below zero and the button is
        // enabled.
        long sentTime = defaultMMKV.getLong("sent_verify_code_time_new_phone", 0);
        // Seconds left of the 60-second wait after the last code was sent
        long remainingSeconds = 60 - ((System.currentTimeMillis() - sentTime) / 1000);
        // Worked example: a code sent 15,500 ms ago gives 15,500 / 1000 = 15 in integer division,
        // so remainingSeconds = 60 − 15 = 45 and the button reads its label followed by "(45s)".
        // At 60,000 ms or more, the result is 0 or less and the else branch runs.
        if (remainingSeconds > 0) {
            AccountDeleteBinding forClickable = this.binding;
            if (forClickable != null) {
                ((YYButton) forClickable.secondItem).setClickable(false);
                AccountDeleteBinding forText = this.binding;
                if (forText != null) {
                    ((YYButton) forText.secondItem).setText(getText(2131886869) + "(" + remainingSeconds + "s)");
                    Handler handler = this.uiHandler;
                    if (handler != null) {
                        // Pending tick messages are cleared before the next one is posted, so
                        // repeated calls leave at most one message 100 in the queue and the
                        // countdown does not speed up. If uiHandler is null, no tick is scheduled
                        // and the label stays frozen.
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
            // Once no time remains, no further message is posted, which ends the loop with
            // handleMessage. The button becomes clickable again and gets its normal label and
            // colour.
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
