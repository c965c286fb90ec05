/*
 * Builds the screen where the user enters a new email and the current password to change the
 * account email. onCreate inflates the layout and checks seven required views in a fixed order. It
 * keeps six of them, including two separate buttons, in a HeaderHolder binding, and throws naming
 * the first absent view. It then styles the two rows, gives each button its own listener, and
 * observes two sources: the view model's emailState and the "account_binding_changed" channel.
 * Last, it adds a text watcher to each field.
 */
package com.garlavio.user.pages;

import app.dispatch2.MultiBranchLambda;
import app.dispatch2.ReviewsObserverFactory;

import app.community.LiveDataObserver;

import app.binding.HeaderHolder;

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

import app.user.ui.ChangeEmailClickListener;
import app.user.ui.ChangeEmailTextWatcher;
import app.user.ui.ChangeEmailFactoryLambda;
import app.user.ui.ChangeEmailStoreLambda;

import com.garlavio.base.view.EditItem;
import com.garlavio.user.viewmodels.ChangeEmailViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.forms.FormItemsBinding;

public final class ChangeEmailPrepareActivity extends Hilt_ChangeEmailPrepareActivity {
   public static final int $stable = 0;
   public static final int STATIC_INIT = 0;
   public HeaderHolder binding;
   /**
    * Holds one validity flag per input; the watchers are given this activity and so can reach it.
    */
   public boolean passwordValid;
   public boolean emailValid;
   /**
    * Lazily creates the ChangeEmailViewModel on its first getValue.
    */
   public final ViewModelLazy viewModel$delegate;

   public ChangeEmailPrepareActivity() {
      ChangeEmailFactoryLambda factoryProducer = new ChangeEmailFactoryLambda(this);
      // Both the store provider and the extras provider use ChangeEmailStoreLambda, told apart by
      // selector 0 and 1.
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangeEmailViewModel.class), new ChangeEmailStoreLambda(this, 0), factoryProducer, new ChangeEmailStoreLambda(this, 1));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStatusBarStyle();
      // Inflation uses a null parent, so the returned root is the layout's own root view, still
      // unattached.
      View root = LayoutInflater.from(this).inflate(2131492904, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131296646;
      // Each lookup first sets missingId. The first null result skips the remaining nesting and
      // reaches the throw with that id.
      TextView firstButton = (TextView) ViewBindings.findChildViewById(root, 2131296646);
      if (firstButton != null) {
         missingId = 2131296656;
         TextView secondButton = (TextView) ViewBindings.findChildViewById(root, 2131296656);
         if (secondButton != null) {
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
                     // This TextView and the following LinearLayout are checked for presence only
                     // and do not enter the binding.
                     if ((TextView) ViewBindings.findChildViewById(root, 2131297484) != null) {
                        missingId = 2131297485;
                        if ((LinearLayout) ViewBindings.findChildViewById(root, 2131297485) != null) {
                           // Assumes the root is a ConstraintLayout; another root type throws
                           // ClassCastException.
                           ConstraintLayout layout = (ConstraintLayout) root;
                           // The binding is set before setContentView and before any listener, so
                           // callbacks can read it.
                           this.binding = new HeaderHolder(layout, firstButton, secondButton, firstItem, secondItem, titleBar);
                           this.setContentView(layout);
                           this.binding.titleBar.titleText.setText(2131886206);
                           ((EditItem) this.binding.firstItem.mainView).setNormalStyle();
                           ((EditItem) this.binding.secondItem.mainView).setPasswordStyle();
                           ((EditText) this.binding.firstItem.textView).setHint(2131886697);
                           ((EditText) this.binding.secondItem.textView).setHint(2131886300);
                           // Both buttons use ChangeEmailClickListener; selector 0 and selector 1
                           // distinguish the first button from the second.
                           ChangeEmailClickListener firstListener = new ChangeEmailClickListener(this, 0);
                           this.binding.firstButton.setOnClickListener(firstListener);
                           ChangeEmailClickListener secondListener = new ChangeEmailClickListener(this, 1);
                           this.binding.secondButton.setOnClickListener(secondListener);
                           // The first getValue creates the view model.
                           LiveData stateData = ((ChangeEmailViewModel) this.viewModel$delegate.getValue()).emailState;
                           MultiBranchLambda callback = new MultiBranchLambda(28, this);
                           // The observer is lifecycle-bound to this activity, so emailState
                           // updates stop after onDestroy.
                           stateData.observe(this, new ReviewsObserverFactory(callback, 12));
                           // Listens on the same channel name as the add-email screen, with this
                           // activity as lifecycle owner.
                           LiveEventBus.get("account_binding_changed").observe(this, new LiveDataObserver(7, this));
                           ((EditText) this.binding.secondItem.textView).addTextChangedListener(new ChangeEmailTextWatcher(this, 0));
                           ((EditText) this.binding.firstItem.textView).addTextChangedListener(new ChangeEmailTextWatcher(this, 1));
                           return;
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a required view was missing. Names it in the exception message.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
