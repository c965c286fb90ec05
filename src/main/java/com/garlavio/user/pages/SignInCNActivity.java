/*
 * Hosts SignInFragment2 in the R.id.signInContainer slot of a BannerItemBinding layout. It logs
 * the same Registersignin_email_show event as the main sign-in screen, with entrance_name when the
 * intent has it. Once the superclass reports a signed-in user, it opens MainActivity with
 * is_sign=true and closes.
 */
package com.garlavio.user.pages;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import app.binding.BannerItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.SignInFragment2;
import app.user.ui.SignInStoreProvider;
import app.user.ui.SignUpFactoryLambda;

import com.garlavio.R;
import com.garlavio.data.User;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;

import app.widgets.AlbumItemBinding;

import app.analytics.EventParamCollector;
import android.view.WindowManager;

public final class SignInCNActivity extends Hilt_SignInCNActivity {
    /**
     * Assigned in onCreate before setContentView reads its root; the null check there throws
     * UninitializedPropertyAccessException if it were missing.
     */
    public BannerItemBinding binding;

    public SignInCNActivity() {
        SignUpFactoryLambda factory = new SignUpFactoryLambda(this);
        new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new SignInStoreProvider(this, 0), factory, new SignInStoreProvider(this, 1));
        Color.parseColor("#B3FFFFFF");
    }

    /**
     * Only stores the new intent; no flag is read from it, because the navigation after sign-in
     * does not depend on the intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Every sign-in goes to MainActivity, with is_sign set to true on that intent, and this screen
     * finishes.
     */
    @Override
    public final void onUserSignedIn(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        startActivity(new Intent(this, MainActivity.class).putExtra("is_sign", true));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupTranslucentSystemBars();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.binding = BannerItemBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) this.binding.root);
        BannerItemBinding bannerItemBinding2 = this.binding;
        // The included AlbumItemBinding's container is set to GONE, so it takes no space in the
        // layout.
        if (bannerItemBinding2 != null) {
            ((View) ((AlbumItemBinding) bannerItemBinding2.albumItem).container).setVisibility(View.GONE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            // The fragment is added only on a fresh start; after recreation the FragmentManager
            // restores it, and adding another would put a second SignInFragment2 in the container.
            if (bundle == null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(R.id.signInContainer, new SignInFragment2(), null);
                transaction.commit();
            }
            Bundle bundle2 = new Bundle();
            String stringExtra = getIntent().getStringExtra("entrance_name");
            if (stringExtra != null) {
                bundle2.putString("entrance_name", stringExtra);
            }
            EventParamCollector.logEvent(bundle2, "Registersignin_email_show");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
