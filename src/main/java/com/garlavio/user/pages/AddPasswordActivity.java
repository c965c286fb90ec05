/*
 * Builds the screen for setting an account password, with two password rows and a submit button.
 * onCreate inflates the layout and checks five required views in order, of which only four are
 * kept in a CardHolder binding. It then gives both rows the expanded style, sets hints, and adds
 * the two text watchers and the click listener. Finally it observes ChangePasswordViewModel's
 * passwordState and the "reset_password_succeed" event bus channel, both bound to this activity's
 * lifecycle.
 */
package com.garlavio.user.pages;

import app.dispatch2.MultiBranchLambda;
import app.dispatch2.ReviewsObserverFactory;

import app.community.LiveDataObserver;

import app.binding.CardHolder;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ClickDispatcher;
import app.user.ui.PasswordTextWatcher;
import app.user.ui.AddPasswordFactoryProvider;
import app.user.ui.AddPasswordStoreProvider;

import com.garlavio.base.view.EditItem;
import com.garlavio.base.view.Title;
import com.garlavio.user.viewmodels.ChangePasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.forms.FormItemsBinding;

public final class AddPasswordActivity extends Hilt_AddPasswordActivity {
   public static final int $stable = 0;
   public static final int INITIAL_VALUE = 0;
   public CardHolder binding;
   public boolean isSubmitting;
   public boolean isVerified;
   /**
    * Lazily creates the ChangePasswordViewModel. The instance is built on the first getValue,
    * inside onCreate.
    */
   public final ViewModelLazy viewModel$delegate;

   public AddPasswordActivity() {
      AddPasswordFactoryProvider factoryProducer = new AddPasswordFactoryProvider(this);
      // Argument order follows ViewModelLazy: store producer (selector 0), factory producer, then
      // extras producer (selector 1).
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), new AddPasswordStoreProvider(this, 0), factoryProducer, new AddPasswordStoreProvider(this, 1));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStatusBarStyle();
      // A null parent with attachToRoot false returns the root unattached; setContentView attaches
      // it.
      View root = this.getLayoutInflater().inflate(2131492899, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296384;
      // The Space is only tested for presence and is not stored in the binding. A missing Space
      // still aborts with its id.
      if ((Space) ViewBindings.findChildViewById(root, 2131296384) != null) {
         missingId = 2131296486;
         View firstItemView = ViewBindings.findChildViewById(root, 2131296486);
         if (firstItemView != null) {
            // Both rows use the same FormItemsBinding type, so the firstItem and secondItem fields
            // share one structure.
            FormItemsBinding firstItem = FormItemsBinding.bind(firstItemView);
            missingId = 2131296955;
            View secondItemView = ViewBindings.findChildViewById(root, 2131296955);
            if (secondItemView != null) {
               FormItemsBinding secondItem = FormItemsBinding.bind(secondItemView);
               missingId = 2131297384;
               View titleView = ViewBindings.findChildViewById(root, 2131297384);
               if (titleView != null) {
                  AlbumItemBinding titleBar = AlbumItemBinding.bind(titleView);
                  missingId = 2131297463;
                  // The action button is the last required lookup; once it is found, every
                  // required view exists.
                  TextView actionButton = (TextView) ViewBindings.findChildViewById(root, 2131297463);
                  if (actionButton != null) {
                     // The cast assumes a ConstraintLayout root and throws ClassCastException
                     // otherwise.
                     ConstraintLayout layout = (ConstraintLayout) root;
                     // This CardHolder constructor takes the button last, unlike the email screen,
                     // which passes it second.
                     this.binding = new CardHolder(layout, firstItem, secondItem, titleBar, actionButton);
                     // Content is set only after the binding is fully built, so any view access
                     // below goes through the binding.
                     this.setContentView(layout);
                     ((Title) this.binding.titleBar.title).setTitleText(2131886121);
                     ((EditItem) this.binding.secondItem.mainView).setExpandedStyle();
                     ((EditItem) this.binding.firstItem.mainView).setExpandedStyle();
                     ((EditText) this.binding.secondItem.textView).setHint(2131886699);
                     ((EditText) this.binding.firstItem.textView).setHint(2131886876);
                     ((EditText) this.binding.secondItem.textView).addTextChangedListener(new PasswordTextWatcher(this, 0));
                     ((EditText) this.binding.firstItem.textView).addTextChangedListener(new PasswordTextWatcher(this, 1));
                     // Selector 2 tells this ClickDispatcher apart from the instances other
                     // screens create with other selectors.
                     ClickDispatcher clickListener = new ClickDispatcher(2, this);
                     this.binding.actionButton.setOnClickListener(clickListener);
                     // The first getValue creates the view model here.
                     LiveData passwordState = ((ChangePasswordViewModel) this.viewModel$delegate.getValue()).passwordState;
                     MultiBranchLambda callback = new MultiBranchLambda(27, this);
                     // Bound to this activity's lifecycle, so passwordState updates arrive only
                     // while it is started and the observer is removed on destroy.
                     passwordState.observe(this, new ReviewsObserverFactory(callback, 11));
                     // The event bus observer shares the same lifecycle owner, so it detaches when
                     // the activity is destroyed.
                     LiveEventBus.get("reset_password_succeed").observe(this, new LiveDataObserver(6, this));
                     return;
                  }
               }
            }
         }
      }
      // Runs only if a lookup failed. Reports the resource name of the id recorded last in
      // missingId.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
