/*
 * Zero-argument function that supplies a ViewModel input from the Reddit sign-in activity, chosen
 * by the action code: the ViewModelStore for 0 and the default CreationExtras for any other value.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.garlavio.user.pages.SigninRedditActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SigninRedditStoreProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * 0 selects the store; all other values select the creation extras.
     */
    public final int action;
    public final SigninRedditActivity activity;

    public SigninRedditStoreProvider(SigninRedditActivity signinRedditActivity, int i10) {
        super(0);
        this.action = i10;
        this.activity = signinRedditActivity;
    }

    @Override
    public final Object invoke() {
        // Each call reads the chosen value from the activity anew instead of caching it.
        switch (this.action) {
            case 0:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
        }
    }
}
