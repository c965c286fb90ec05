/*
 * Builds a confirmation screen from an inflated layout with three required children: a button, a
 * message text and an included title block, all wrapped in a MainBinding. It then sets the title
 * text, picks the message from the launching intent's "phone" extra and attaches the button's
 * click handler. If any required child is absent, onCreate throws a NullPointerException naming
 * the first one that was not found.
 */
package com.garlavio.user.pages;

import app.dispatch3.MainBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.AccountDeleteConfirmFactoryProvider;
import app.user.ui.AccountDeleteConfirmStoreProvider;

import app.clicks.ClickDispatcher;

import com.garlavio.ui.views.YYButton;
import com.garlavio.user.viewmodels.ProfileViewModel;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

public final class AccountDeleteConfirmActivity extends Hilt_AccountDeleteConfirmActivity {
    public static final int $stable = 0;
    public MainBinding binding;

    /**
     * ViewModelLazy builds the ProfileViewModel on the first getValue() call, not at construction.
     * The same provider class is passed twice, with arguments 0 and 1, for the store and extras
     * producers.
     */
    public final ViewModelLazy profileViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new AccountDeleteConfirmStoreProvider(this, 0), new AccountDeleteConfirmFactoryProvider(this), new AccountDeleteConfirmStoreProvider(this, 1));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar();
        View inflate = getLayoutInflater().inflate(2131492894, null, false);
        // missingId always holds the ID of the lookup in progress, so the final throw names the
        // first view that was not found.
        int missingId = 2131296485;
        YYButton button = (YYButton) ViewBindings.findChildViewById(inflate, 2131296485);
        if (button != null) {
            missingId = 2131297382;
            TextView messageView = (TextView) ViewBindings.findChildViewById(inflate, 2131297382);
            if (messageView != null) {
                missingId = 2131297384;
                View titleView = ViewBindings.findChildViewById(inflate, 2131297384);
                if (titleView != null) {
                    AlbumItemBinding titleBinding = AlbumItemBinding.bind(titleView);
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    // binding is assigned here before any read, so the null checks below cannot
                    // trigger on this path.
                    this.binding = new MainBinding(constraintLayout, button, messageView, titleBinding, 7);
                    setContentView(constraintLayout);
                    MainBinding mainBinding = this.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AlbumItemBinding) mainBinding.content).titleText.setText(getString(2131886315));
                    MainBinding mainBinding2 = this.binding;
                    if (mainBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The message differs depending on whether a phone number was passed in
                    ((TextView) mainBinding2.subtitleView).setText(getString(TextUtils.isEmpty(getIntent().getStringExtra("phone")) ^ true ? 2131886316 : 2131886317));
                    MainBinding mainBinding3 = this.binding;
                    if (mainBinding3 != null) {
                        ((YYButton) mainBinding3.confirmButton).setOnClickListener(new ClickDispatcher(29, this));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the button is found but the
        // message view is not, missingId still holds the message view's ID, and getResourceName
        // turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
