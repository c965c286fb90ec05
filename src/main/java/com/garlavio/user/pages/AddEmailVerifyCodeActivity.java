/*
 * Builds the screen where the user types the verification code sent while adding an email.
 * onCreate first stores the "email" and "user_password" extras from the launching intent. It then
 * inflates the layout, checks six required views in order, and packs them into a FormItemsBinding.
 * Next it sets the texts, wires a code-change listener and a click listener on the action text,
 * and observes the view model's codeState.
 */
package com.garlavio.user.pages;

import app.dispatch.CallbackDispatcher;

import app.clicks.FunctionObserverAdapter;

import text.TextExtKt;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ClickDispatcher;
import app.user.ui.AddEmailVerifyCodeResultHandler;
import app.user.ui.AddEmailVerifyCodeFactoryProvider;
import app.user.ui.AddEmailVerifyCodeStoreLambda;

import com.garlavio.base.view.Title;
import com.garlavio.base.view.verifycodeedittext.VerifyCodeEditText;
import com.garlavio.user.viewmodels.AddEmailViewModel;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.forms.FormItemsBinding;

public final class AddEmailVerifyCodeActivity extends Hilt_AddEmailVerifyCodeActivity {
   public static final int $stable = 0;
   public FormItemsBinding binding;
   /**
    * Holds the "email" extra, or null when there is no intent or the key is absent.
    */
   public String email;
   /**
    * Holds the "user_password" extra, with the same null cases as email.
    */
   public String password;
   public final ViewModelLazy viewModel$delegate;

   public AddEmailVerifyCodeActivity() {
      AddEmailVerifyCodeFactoryProvider factoryProducer = new AddEmailVerifyCodeFactoryProvider(this);
      // Passes the store provider with selector 0 and the extras provider with selector 1 to
      // ViewModelLazy. The view model is built only on the first getValue.
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddEmailViewModel.class), new AddEmailVerifyCodeStoreLambda(this, 0), factoryProducer, new AddEmailVerifyCodeStoreLambda(this, 1));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStatusBarStyle();
      Intent intent = this.getIntent();
      // getIntent is checked for null before reading, so a missing intent leaves email null
      // instead of throwing.
      this.email = intent != null ? intent.getStringExtra("email") : null;
      // The intent is fetched again rather than reused; the result is the same object for the
      // second extra.
      intent = this.getIntent();
      this.password = intent != null ? intent.getStringExtra("user_password") : null;
      // Inflates with a null parent, so the root stays unattached until setContentView.
      View root = this.getLayoutInflater().inflate(2131492898, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296726;
      // missingId is set before each lookup. The first lookup that returns null determines which
      // id the exception at the end reports.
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
                  // These two LinearLayouts are only checked for presence and are not passed into
                  // the binding.
                  if ((LinearLayout) ViewBindings.findChildViewById(root, 2131297485) != null) {
                     missingId = 2131297486;
                     if ((LinearLayout) ViewBindings.findChildViewById(root, 2131297486) != null) {
                        // Assumes a ConstraintLayout root; any other root type throws
                        // ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) root;
                        // The binding is assigned before any listener is attached, so handlers
                        // that read it find it set.
                        this.binding = new FormItemsBinding(layout, codeInput, firstText, secondText, titleBar);
                        this.setContentView(layout);
                        ((AlbumItemBinding) this.binding.header).root.setTitleText(2131886266);
                        ((TextView) this.binding.textView).setText(2131886119);
                        CallbackDispatcher codeListener = new CallbackDispatcher(21, this);
                        ((VerifyCodeEditText) this.binding.mainView).setOnVerificationCodeChangedListener(codeListener);
                        // The text is styled before its click listener is attached; neither step
                        // depends on the other's result.
                        TextExtKt.styleText((TextView) this.binding.actionView);
                        ClickDispatcher resendListener = new ClickDispatcher(1, this);
                        ((TextView) this.binding.actionView).setOnClickListener(resendListener);
                        // The first getValue creates the AddEmailViewModel.
                        LiveData verifyState = ((AddEmailViewModel) this.viewModel$delegate.getValue()).codeState;
                        AddEmailVerifyCodeResultHandler resultHandler = new AddEmailVerifyCodeResultHandler(this, 0);
                        // The observer is tied to this activity, so codeState changes reach the
                        // handler only while the activity is started.
                        verifyState.observe(this, new FunctionObserverAdapter(6, resultHandler));
                        return;
                     }
                  }
               }
            }
         }
      }
      // Reached only when a required view was missing. Names the first absent id, then throws
      // NullPointerException.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
