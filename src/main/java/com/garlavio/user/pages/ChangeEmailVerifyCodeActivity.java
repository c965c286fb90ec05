/*
 * Builds the screen where the user types the code sent to confirm an email change, and throttles
 * the resend button. onCreate reads the "email" and "user_password" extras. It then inflates the
 * layout, builds a VerifyCodeHolder binding, wires the code listener and the resend click,
 * observes codeState, and starts the countdown. startCountdown works out the seconds left from a
 * send timestamp stored in MMKV. While time remains, it posts message 100 to uiHandler one second
 * ahead, and handleMessage answers that message by calling startCountdown again, which repeats
 * until the time runs out.
 */
package com.garlavio.user.pages;

import handlers.PrivacyPolicyData;

import app.clicks.FunctionObserverAdapter;

import app.binding.VerifyCodeHolder;

import text.TextExtKt;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ClickDispatcher;
import app.user.ui.VerifyResultHandler;
import app.user.ui.ActivityFactoryLambda;
import app.user.ui.ActivityStoreLambda;

import com.garlavio.base.view.Title;
import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;
import com.tencent.mmkv.MMKV;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

public final class ChangeEmailVerifyCodeActivity extends Hilt_ChangeEmailVerifyCodeActivity {
   public static final int $stable = 0;
   public VerifyCodeHolder binding;
   /**
    * Holds the "email" extra, or null when there is no intent or the key is absent.
    */
   public String email;
   public String password;
   public final ViewModelLazy viewModel$delegate;

   public ChangeEmailVerifyCodeActivity() {
      ActivityFactoryLambda factoryProducer = new ActivityFactoryLambda(this);
      // Selector 0 provides the ViewModelStore and selector 1 the CreationExtras. The view model
      // is built on the first getValue.
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangeEmailViewModel.class), new ActivityStoreLambda(this, 0), factoryProducer, new ActivityStoreLambda(this, 1));
   }

   @Override
   public final void handleMessage(Message msg) {
      // Only what == 100 restarts the countdown; any other message is ignored here.
      if (msg.what == 100) {
         this.startCountdown();
      }
   }

   // Resend button stays disabled for 60 seconds after the last code was sent, ticking once per second.
   public final void startCountdown() {
      // Opens the default MMKV instance in multi-process mode, so a timestamp written by another
      // process is visible here.
      MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
      // Defaults to 0 when no send time was stored, which leaves remainingTime far below zero and
      // the button enabled.
      long verifyTime = mmkv.getLong("sent_verify_code_time", 0L);
      // Integer division drops the milliseconds. Example: a send 12,500 ms ago gives 12 seconds
      // elapsed and 48 left. A stored time later than now makes the elapsed value zero or
      // negative, so remainingTime can reach 60 or more.
      long remainingTime = 60 - (System.currentTimeMillis() - verifyTime) / 1000;
      if (remainingTime > 0L) {
         this.binding.resendButton.setAlpha(0.5F);
         this.binding.resendButton.setClickable(false);
         // The label shows the base text followed by the seconds, for example "(48s)".
         String text = this.getText(2131886869) + "(" + remainingTime + "s)";
         this.binding.resendButton.setText(text);
         Handler handler = this.uiHandler;
         if (handler != null) {
            // Pending tick messages are removed before one new tick is posted, so only one tick is
            // ever queued and repeated calls do not speed up the countdown.
            handler.removeMessages(100);
         }
         Handler delayedHandler = this.uiHandler;
         if (delayedHandler != null) {
            // If uiHandler is null, no tick is posted and the label stays frozen at its current
            // count.
            delayedHandler.sendEmptyMessageDelayed(100, 1000L);
         }
      } else {
         // Once the time has run out, the button returns to full opacity, becomes clickable, and
         // shows the base text without a count.
         this.binding.resendButton.setAlpha(1.0F);
         this.binding.resendButton.setClickable(true);
         this.binding.resendButton.setText(this.getText(2131886869));
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStatusBarStyle();
      Intent intent = this.getIntent();
      this.email = intent != null ? intent.getStringExtra("email") : null;
      intent = this.getIntent();
      this.password = intent != null ? intent.getStringExtra("user_password") : null;
      // Inflates with a null parent, so the root stays unattached until setContentView.
      View root = this.getLayoutInflater().inflate(2131492905, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296726;
      // missingId is updated before each lookup, so a null result reports that exact id.
      VerifyCodeEditText codeInput = (VerifyCodeEditText) ViewBindings.findChildViewById(root, 2131296726);
      if (codeInput != null) {
         missingId = 2131297108;
         TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131297108);
         if (firstText != null) {
            missingId = 2131297382;
            TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131297382);
            if (secondText != null) {
               missingId = 2131297384;
               View titleView = ViewBindings.findChildViewById(root, 2131297384);
               if (titleView != null) {
                  AlbumItemBinding titleBar = AlbumItemBinding.bind(titleView);
                  missingId = 2131297485;
                  // Both LinearLayouts are only checked for presence and are not stored in the
                  // binding.
                  if ((LinearLayout) ViewBindings.findChildViewById(root, 2131297485) != null) {
                     missingId = 2131297486;
                     if ((LinearLayout) ViewBindings.findChildViewById(root, 2131297486) != null) {
                        // Assumes a ConstraintLayout root; any other root type throws
                        // ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) root;
                        // The binding must be set before startCountdown, because that method reads
                        // binding.resendButton.
                        this.binding = new VerifyCodeHolder(layout, codeInput, firstText, secondText, titleBar);
                        this.setContentView(layout);
                        ((Title) this.binding.titleBar.title).setTitleText(2131886266);
                        this.binding.hintText.setText(2131886204);
                        PrivacyPolicyData codeListener = new PrivacyPolicyData(27, this);
                        this.binding.codeInput.setOnVerificationCodeChangedListener(codeListener);
                        // Styles the resend text before startCountdown sets its alpha,
                        // clickability and label.
                        TextExtKt.styleText(this.binding.resendButton);
                        ClickDispatcher resendListener = new ClickDispatcher(3, this);
                        this.binding.resendButton.setOnClickListener(resendListener);
                        // The first getValue creates the ChangeEmailViewModel.
                        LiveData verifyState = ((ChangeEmailViewModel) this.viewModel$delegate.getValue()).codeState;
                        VerifyResultHandler resultHandler = new VerifyResultHandler(this, 0);
                        // codeState results reach the handler only while this activity is started.
                        verifyState.observe(this, new FunctionObserverAdapter(7, resultHandler));
                        // The countdown is started after every view is wired, so the resend
                        // button's state matches the stored send time as soon as the screen opens.
                        this.startCountdown();
                        return;
                     }
                  }
               }
            }
         }
      }
      // Runs only if a required view was absent. Reports the name of that view's id.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
