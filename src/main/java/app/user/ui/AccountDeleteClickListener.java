/*
 * Handles clicks on the account-deletion screen, picking its behaviour from the action code fixed
 * at construction. Action 0 reads the reason currently selected in the screen's list adapter. If
 * one is set, it starts the confirmation screen through the activity's result launcher and passes
 * the reason plus the typed input, labelled as a phone number or an email depending on the region.
 * Any other action closes the activity. Every path that returns reports the click to the analytics
 * helper. A null binding or launcher on the activity throws an uninitialized-property exception
 * instead.
 */
package app.user.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.AccountDeleteBinding;
import app.list.adapters.SelectableListAdapter;
import app.profile.menu.MenuItems;

import com.garlavio.user.pages.AccountDeleteActivity;
import com.garlavio.user.pages.AccountDeleteConfirmActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDeleteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the confirm flow, and every other value finishes the
     * activity.
     */
    public final int action;
    public final AccountDeleteActivity activity;

    public AccountDeleteClickListener(AccountDeleteActivity accountDeleteActivity, int i10) {
        this.action = i10;
        this.activity = accountDeleteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccountDeleteActivity accountDeleteActivity = this.activity;
                Intrinsics.checkNotNullParameter(accountDeleteActivity, "this$0");
                AccountDeleteBinding binding = accountDeleteActivity.binding;
                if (binding != null) {
                    // The adapter is fetched and type-checked on each click rather than cached, so
                    // a missing or differently typed adapter simply counts as no selection.
                    RecyclerView.Adapter adapter = ((RecyclerView) binding.recyclerView).getAdapter();
                    SelectableListAdapter selectableListAdapter = null;
                    if (adapter instanceof SelectableListAdapter) {
                        selectableListAdapter = (SelectableListAdapter) adapter;
                    }
                    String str = "";
                    String selected;
                    // A null adapter and a null selection both fall back to an empty string; with
                    // nothing picked the result is "" and the next check stops the flow.
                    if (selectableListAdapter == null || (selected = selectableListAdapter.selectedValue) == null) {
                        selected = "";
                    }
                    // With no reason chosen, the click is still recorded but nothing is launched,
                    // so the button has no visible effect.
                    if (TextUtils.isEmpty(selected)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The activity's verifyLauncher must be set before this click; if it is null
                    // the code throws, naming "resultLauncher".
                    ActivityResultLauncher launcher = accountDeleteActivity.verifyLauncher;
                    if (launcher != null) {
                        Intent intent = new Intent(accountDeleteActivity, AccountDeleteConfirmActivity.class);
                        AccountDeleteBinding accountDeleteBinding = accountDeleteActivity.binding;
                        if (accountDeleteBinding != null) {
                            // The selection is read a second time for the extra; str keeps its
                            // empty default if the adapter or its selected value is null.
                            RecyclerView.Adapter adapter2 = ((RecyclerView) accountDeleteBinding.recyclerView).getAdapter();
                            SelectableListAdapter selectableListAdapter2 = null;
                            if (adapter2 instanceof SelectableListAdapter) {
                                selectableListAdapter2 = (SelectableListAdapter) adapter2;
                            }
                            if (selectableListAdapter2 != null) {
                                String selected2 = selectableListAdapter2.selectedValue;
                                if (selected2 != null) {
                                    str = selected2;
                                }
                            }
                            // Intent.putExtra returns the same Intent, so the later extras and
                            // launch all act on this one object.
                            Intent putExtra = intent.putExtra("feedback_content", str);
                            // A region of exactly "CN" sends the input under "phone"; any other
                            // value, including null, sends it under "email".
                            if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                                AccountDeleteBinding accountDeleteBinding2 = accountDeleteActivity.binding;
                                if (accountDeleteBinding2 != null) {
                                    putExtra.putExtra("phone", ((EditText) accountDeleteBinding2.inputView).getText().toString());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                AccountDeleteBinding accountDeleteBinding3 = accountDeleteActivity.binding;
                                if (accountDeleteBinding3 != null) {
                                    putExtra.putExtra("email", ((EditText) accountDeleteBinding3.inputView).getText().toString());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // The outcome is delivered to whatever callback the activity
                            // registered with this launcher, not to this listener.
                            launcher.launch(putExtra);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Any non-zero action just finishes the activity and records the click.
            default:
                AccountDeleteActivity accountDeleteActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(accountDeleteActivity2, "this$0");
                accountDeleteActivity2.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
