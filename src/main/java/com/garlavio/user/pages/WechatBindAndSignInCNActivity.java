/*
 * Sign-in screen that hosts SignInFragment and passes it the "wechat_code" extra from the
 * launching intent. onCreate pans the window for the soft keyboard, inflates the layout, hides the
 * title bar's divider and back icon, adds the fragment on first creation, and reports a
 * "Registersignin_email_show" event with the entrance name if one was given. When onUserSignedIn
 * runs, it opens MainActivity with is_sign set to true and finishes this screen. onNewIntent
 * stores the new intent so later getIntent calls return it; the fragment's arguments are built
 * only in onCreate.
 */
package com.garlavio.user.pages;

import app.binding.BannerItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.WechatBindFactoryProvider;
import app.user.ui.WechatBindViewModelStoreProvider;
import app.user.ui.SignInFragment;

import com.garlavio.data.User;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;

import app.analytics.EventParamCollector;

import app.widgets.AlbumItemBinding;
import android.view.WindowManager;

public final class WechatBindAndSignInCNActivity extends Hilt_WechatBindAndSignInCNActivity {
    public BannerItemBinding binding;

    public WechatBindAndSignInCNActivity() {
        WechatBindFactoryProvider factoryProvider = new WechatBindFactoryProvider(this);
        new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new WechatBindViewModelStoreProvider(this, 0), factoryProvider, new WechatBindViewModelStoreProvider(this, 1));
    }

    @Override
    public final void onUserSignedIn(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // The override opens MainActivity rather than only finishing, as the base class does.
        Intent putExtra = new Intent(this, (Class<?>) MainActivity.class).putExtra("is_sign", true);
        startActivity(putExtra);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTransparentStatusBar();
        // The window pans to keep the focused field visible instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        this.binding = BannerItemBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) this.binding.content);

        ((View) ((AlbumItemBinding) this.binding.titleBar).divider).setVisibility(View.GONE);
        ((AlbumItemBinding) this.binding.titleBar).backIcon.setVisibility(View.GONE);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SignInFragment fragment = new SignInFragment();
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        // A missing intent or extra stores a null "wechat_code" in the arguments.
        bundle.putString("wechat_code", intent != null ? intent.getStringExtra("wechat_code") : null);
        fragment.setArguments(bundle);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a second copy. The fragment and bundle built above are then dropped.
        if (savedInstanceState == null) {
            transaction.add(2131296489, fragment, null);
            transaction.commit();
        }

        Bundle eventParams = new Bundle();
        String stringExtra = getIntent().getStringExtra("entrance_name");
        // entrance_name is added only when present, and the event is reported either way.
        if (stringExtra != null) {
            eventParams.putString("entrance_name", stringExtra);
        }
        EventParamCollector.track(eventParams, "Registersignin_email_show");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the intent that first started the activity.
        setIntent(intent);
    }
}
