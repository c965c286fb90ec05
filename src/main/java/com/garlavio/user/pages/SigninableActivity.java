/*
 * Abstract base for sign-in screens. In onCreate it subscribes to the "signin" event-bus channel,
 * builds a Google sign-in client that requests email and profile, and registers an activity-result
 * launcher. By default onUserSignedIn finishes the screen and onGoogleSignInAccount does nothing,
 * and subclasses may override either.
 */
package com.garlavio.user.pages;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.User;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;


import callbacks.ItemDecorationFactory;
import app.community.LiveDataObserver;

public abstract class SigninableActivity extends DonnerActivity {
    public GoogleSignInClient googleSignInClient;
    public ActivityResultLauncher signInLauncher;

    public static final int DEFAULT_FLAG5 = 0;

    public void onUserSignedIn(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        finish();
    }

    public void onGoogleSignInAccount(GoogleSignInAccount account) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tying the observer to this activity's lifecycle stops delivery once the activity is
        // destroyed.
        LiveEventBus.get("signin").observe(this, new LiveDataObserver(16, this));

        GoogleSignInOptions.Builder googleSignInOptionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        googleSignInOptionsBuilder.requestEmail();
        googleSignInOptionsBuilder.requestProfile();
        this.googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptionsBuilder.build());

        // Registration has to happen before the activity reaches STARTED, and onCreate meets that
        // rule. The callback is an ItemDecorationFactory built with selector 14 and this activity.
        this.signInLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ItemDecorationFactory(14, this));
    }
}
