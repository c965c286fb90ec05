/*
 * Builds the screen where the user enters an email and a password to add an email to the account.
 * onCreate inflates the layout and checks its required child views one at a time, in a fixed
 * order. It wraps them in a CardHolder binding, or throws if one is absent. It then styles the two
 * input rows, wires the action button and the two text watchers, and observes two sources: the
 * view model's emailState and the "account_binding_changed" event bus channel. Both observers are
 * bound to this activity's lifecycle.
 */
package com.garlavio.user.pages;

import app.dispatch2.MultiBranchLambda;
import app.dispatch2.ReviewsObserverFactory;

import app.community.LiveDataObserver;

import app.binding.CardHolder;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ClickDispatcher;
import app.user.ui.PasswordEmailTextWatcher;
import app.user.ui.AddEmailPrepareFactoryProvider;
import app.user.ui.AddEmailPrepareViewModelStoreProvider;

import com.garlavio.base.view.EditItem;
import com.garlavio.user.viewmodels.AddEmailViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.forms.FormItemsBinding;

public final class AddEmailPrepareActivity extends Hilt_AddEmailPrepareActivity {
   public static final int $stable = 0;
   public static final int INITIAL_VALUE = 0;
   public CardHolder binding;
   public boolean isSubmitting;
   public boolean isVerified;
   /**
    * Lazily creates the AddEmailViewModel. No instance exists until the first getValue call, made
    * in onCreate once the binding and content view are in place.
    */
   public final ViewModelLazy viewModel$delegate;

   public AddEmailPrepareActivity() {
      AddEmailPrepareFactoryProvider factoryProducer = new AddEmailPrepareFactoryProvider(this);
      // By ViewModelLazy's argument order, the second argument supplies the ViewModelStore and the
      // fourth supplies the CreationExtras. The same provider class serves both roles, told apart
      // only by selector 0 or 1.
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddEmailViewModel.class), new AddEmailPrepareViewModelStoreProvider(this, 0), factoryProducer, new AddEmailPrepareViewModelStoreProvider(this, 1));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // super.onCreate runs before any view work, as an Activity subclass must.
      super.onCreate(savedInstanceState);
      this.setStatusBarStyle();
      // Inflating with a null parent and attachToRoot false returns the layout root itself,
      // unattached; setContentView attaches it later.
      View root = LayoutInflater.from(this).inflate(2131492897, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296656;
      // Each lookup first records its id in missingId. When a lookup returns null, the nested ifs
      // are skipped and missingId names exactly that view.
      TextView actionButton = (TextView) ViewBindings.findChildViewById(root, 2131296656);
      if (actionButton != null) {
         missingId = 2131296728;
         View firstItemView = ViewBindings.findChildViewById(root, 2131296728);
         if (firstItemView != null) {
            FormItemsBinding firstItem = FormItemsBinding.bind(firstItemView);
            missingId = 2131296730;
            View secondItemView = ViewBindings.findChildViewById(root, 2131296730);
            if (secondItemView != null) {
               FormItemsBinding secondItem = FormItemsBinding.bind(secondItemView);
               missingId = 2131297384;
               View titleView = ViewBindings.findChildViewById(root, 2131297384);
               if (titleView != null) {
                  AlbumItemBinding titleBar = AlbumItemBinding.bind(titleView);
                  missingId = 2131297484;
                  // This TextView, and the LinearLayout checked next, are only tested for presence
                  // and are not kept in the binding.
                  if ((TextView) ViewBindings.findChildViewById(root, 2131297484) != null) {
                     missingId = 2131297485;
                     if ((LinearLayout) ViewBindings.findChildViewById(root, 2131297485) != null) {
                        // The cast assumes the inflated root is a ConstraintLayout; any other root
                        // type throws ClassCastException here.
                        ConstraintLayout layout = (ConstraintLayout) root;
                        // The binding is set before setContentView and before any listener or
                        // observer is added, so later callbacks can read it.
                        this.binding = new CardHolder(layout, actionButton, firstItem, secondItem, titleBar);
                        this.setContentView(layout);
                        this.binding.titleBar.titleText.setText(2131886126);
                        ((EditItem) this.binding.firstItem.mainView).setNormalStyle();
                        ((EditItem) this.binding.secondItem.mainView).setPasswordStyle();
                        ((EditText) this.binding.firstItem.textView).setHint(2131886696);
                        ((EditText) this.binding.secondItem.textView).setHint(2131886699);
                        ClickDispatcher clickListener = new ClickDispatcher(0, this);
                        this.binding.actionButton.setOnClickListener(clickListener);
                        // This getValue call is the first access, so the view model is created
                        // here.
                        LiveData stateData = ((AddEmailViewModel) this.viewModel$delegate.getValue()).emailState;
                        MultiBranchLambda callback = new MultiBranchLambda(26, this);
                        // Observing with this activity as owner delivers emailState values only
                        // while the activity is at least started, and drops the observer on
                        // destroy.
                        stateData.observe(this, new ReviewsObserverFactory(callback, 10));
                        // The event bus observer uses the same lifecycle owner, so it stops
                        // receiving events when the activity is destroyed.
                        LiveEventBus.get("account_binding_changed").observe(this, new LiveDataObserver(5, this));
                        ((EditText) this.binding.secondItem.textView).addTextChangedListener(new PasswordEmailTextWatcher(this, 0));
                        ((EditText) this.binding.firstItem.textView).addTextChangedListener(new PasswordEmailTextWatcher(this, 1));
                        return;
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null. getResourceName converts the recorded id into
      // its resource name for the message.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
