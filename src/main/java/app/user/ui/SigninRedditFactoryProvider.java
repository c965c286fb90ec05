/*
 * Zero-argument function that returns the Reddit sign-in activity's default
 * ViewModelProvider.Factory on each invoke, for code that needs a factory supplier.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.user.pages.SigninRedditActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SigninRedditFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final SigninRedditActivity activity;

    public SigninRedditFactoryProvider(SigninRedditActivity signinRedditActivity) {
        super(0);
        this.activity = signinRedditActivity;
    }

    @Override
    public final Object invoke() {
        // The factory is requested from the activity every time; this class stores nothing but the
        // activity.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
