/*
 * Builds the account-deletion form: a list of reasons, a phone-or-email input, a terms checkbox, a
 * submit area and a confirm button. onCreate checks that the required views exist and stores them
 * in an AccountDeleteBinding. It then adapts the input to MenuItems.region, attaches the
 * listeners, and fills the list with three reason strings through a SelectableListAdapter.
 * updateSubmitEnabled is the method that sets the submit area's alpha and enabled state, from
 * agreedToTerms together with the adapter's selectedValue. onCreate calls it last to set the
 * starting state, and the terms checkbox listener calls it after each change.
 */
package com.garlavio.user.pages;

import app.dispatch2.MultiBranchLambda;

import app.dispatch3.AccountDeleteBinding;

import watchers.TextWatcherAdapter;

import callbacks.ItemDecorationFactory;

import kotlin.jvm.internal.Intrinsics;

import app.list.adapters.SelectableListAdapter;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.ui.AccountDeleteClickListener;

import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.profile.menu.MenuItems;

import decoration.HorizontalSpacingDecoration;

import java.util.ArrayList;

public final class AccountDeleteActivity extends Hilt_AccountDeleteActivity {
    /**
     * Null until onCreate has found every required view. Each reader checks it and throws
     * UninitializedPropertyAccessException naming "binding".
     */
    public AccountDeleteBinding binding;
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in onCreate with an ItemDecorationFactory callback given int 10, and null before
     * then.
     */
    public ActivityResultLauncher verifyLauncher;
    /**
     * Starts false, so the submit area starts disabled. In this class it is changed only by the
     * terms checkbox listener.
     */
    public boolean agreedToTerms;

    /**
     * Submitting is allowed only when the terms are agreed and a non-empty reason is selected. A
     * missing adapter, an adapter that is not a SelectableListAdapter, or a null selectedValue all
     * count as "". For example, agreedToTerms true with selectedValue "x" gives alpha 1.0 and
     * enabled; agreedToTerms false skips the adapter check and gives alpha 0.5 and disabled.
     */
    public final void updateSubmitEnabled() {
        boolean canSubmit;
        String selection;
        if (this.agreedToTerms) {
            AccountDeleteBinding accountDeleteBinding = this.binding;
            if (accountDeleteBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SelectableListAdapter selectableListAdapter = null;
            RecyclerView.Adapter adapter = ((RecyclerView) accountDeleteBinding.optionList).getAdapter();
            if (adapter instanceof SelectableListAdapter) {
                selectableListAdapter = (SelectableListAdapter) adapter;
            }
            if (selectableListAdapter == null || (selection = selectableListAdapter.selectedValue) == null) {
                selection = "";
            }
            // TextUtils.isEmpty treats "" and null as empty, so only a selection with at least one
            // character enables submitting.
            canSubmit = !TextUtils.isEmpty(selection);
        } else {
            canSubmit = false;
        }
        AccountDeleteBinding accountDeleteBinding2 = this.binding;
        if (accountDeleteBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YYLinearLayout) accountDeleteBinding2.submitContainer).setAlpha(canSubmit ? 1.0f : 0.5f);
        AccountDeleteBinding accountDeleteBinding3 = this.binding;
        if (accountDeleteBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YYLinearLayout) accountDeleteBinding3.submitContainer).setEnabled(canSubmit);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The loading display is shown before the layout is inflated.
        showLoading();
        View inflate = getLayoutInflater().inflate(2131492893, null, false);
        // As in the binding screen, i holds the id being looked up. A null lookup leaves the nest
        // with i set to the first missing id, and the code at the end throws naming it.
        int i = 2131296423;
        YYButton yYButton = (YYButton) ViewBindings.findChildViewById(inflate, 2131296423);
        if (yYButton != null) {
            i = 2131296537;
            YYLinearLayout yYLinearLayout = (YYLinearLayout) ViewBindings.findChildViewById(inflate, 2131296537);
            if (yYLinearLayout != null) {
                i = 2131296593;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131296593);
                if (editText != null) {
                    i = 2131296817;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296817);
                    if (recyclerView != null) {
                        i = 2131297384;
                        View find = ViewBindings.findChildViewById(inflate, 2131297384);
                        if (find != null) {
                            AlbumItemBinding titleBar = AlbumItemBinding.bind(find);
                            ConstraintLayout rootView = (ConstraintLayout) inflate;
                            // The constructor takes the views in lookup order.
                            this.binding = new AccountDeleteBinding(rootView, yYButton, yYLinearLayout, editText, recyclerView, titleBar);
                            setContentView(rootView);
                            AccountDeleteBinding accountDeleteBinding = this.binding;
                            if (accountDeleteBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) ((AlbumItemBinding) accountDeleteBinding.titleBar).titleView).setText(getString(2131886315));
                            // the mainland China region verifies by phone number, others by e-mail
                            if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                                AccountDeleteBinding accountDeleteBinding2 = this.binding;
                                if (accountDeleteBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) accountDeleteBinding2.phoneInput).setInputType(android.text.InputType.TYPE_CLASS_PHONE);
                                AccountDeleteBinding accountDeleteBinding3 = this.binding;
                                if (accountDeleteBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) accountDeleteBinding3.phoneInput).setHint(getString(2131886768));
                                AccountDeleteBinding accountDeleteBinding4 = this.binding;
                                if (accountDeleteBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The length filter caps the phone input at 11 characters; longer
                                // typed or pasted text is cut to that length. The email branch
                                // adds no filter.
                                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                                ((EditText) accountDeleteBinding4.phoneInput).setFilters(filters);
                            } else {
                                AccountDeleteBinding accountDeleteBinding2 = this.binding;
                                if (accountDeleteBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) accountDeleteBinding2.phoneInput).setHint(getString(2131886360));
                                AccountDeleteBinding accountDeleteBinding3 = this.binding;
                                if (accountDeleteBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) accountDeleteBinding3.phoneInput).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                            }
                            // Registered in onCreate, before the activity is started, as
                            // registerForActivityResult requires.
                            this.verifyLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ItemDecorationFactory(10, this));
                            AccountDeleteBinding accountDeleteBinding4 = this.binding;
                            if (accountDeleteBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((EditText) accountDeleteBinding4.phoneInput).addTextChangedListener(new TextWatcherAdapter(4, this));
                            AccountDeleteBinding accountDeleteBinding5 = this.binding;
                            if (accountDeleteBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((YYLinearLayout) accountDeleteBinding5.submitContainer).setOnClickListener(new AccountDeleteClickListener(this, 0));
                            // The terms box: the submit waits for it to be ticked as well as for a reason.
                            ((android.widget.CompoundButton) inflate.findViewById(com.garlavio.R.id.account_delete_terms)).setOnCheckedChangeListener((box, checked) -> {
                                // The flag is stored before the recalculation so that
                                // updateSubmitEnabled reads the new checked state.
                                agreedToTerms = checked;
                                updateSubmitEnabled();
                            });
                            AccountDeleteBinding accountDeleteBinding6 = this.binding;
                            if (accountDeleteBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((YYButton) accountDeleteBinding6.confirmButton).setOnClickListener(new AccountDeleteClickListener(this, 1));
                            AccountDeleteBinding accountDeleteBinding7 = this.binding;
                            if (accountDeleteBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) accountDeleteBinding7.optionList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            AccountDeleteBinding accountDeleteBinding8 = this.binding;
                            if (accountDeleteBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) accountDeleteBinding8.optionList).addItemDecoration(new HorizontalSpacingDecoration(2));
                            // These three reason strings become the list items in this order. The
                            // adapter also receives a MultiBranchLambda given int 24 and this
                            // activity.
                            ArrayList arrayList = new ArrayList<>();
                            arrayList.add(getString(2131886321));
                            arrayList.add(getString(2131886319));
                            arrayList.add(getString(2131886320));
                            AccountDeleteBinding accountDeleteBinding9 = this.binding;
                            if (accountDeleteBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) accountDeleteBinding9.optionList).setAdapter(new SelectableListAdapter(this, arrayList, new MultiBranchLambda(24, this)));
                            // Sets the starting state after the adapter is attached. agreedToTerms
                            // is still false at this point, so the submit area starts at alpha 0.5
                            // and disabled whatever the list shows.
                            updateSubmitEnabled();
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message. The
        // exception aborts onCreate with binding still null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
