/*
 * AndroidX Startup initializer that records the Application in AppUtils2.app and registers
 * activity lifecycle callbacks on it at app start; it declares no dependencies, so it need not
 * wait for other initializers.
 */
package com.garlavio.utils;

import app.dispatch3.LifecycleDispatcher;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.common2.AppUtils2;
import app.common2.OneShotActivityCallbacks;

import java.util.List;

public final class UtilsStartupInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        // If the application context is not an Application, create returns Unit without storing or
        // registering anything.
        Application application = applicationContext instanceof Application ? ((Application)applicationContext) : null;
        if(application == null) {
            return Unit.INSTANCE;
        }

        AppUtils2.app = application;
        // On devices whose brand is google, ignoring case, a OneShotActivityCallbacks is
        // registered with a one-element holder array; other devices only look up the system
        // status_bar_height dimension.
        if(Build.BRAND.equalsIgnoreCase("google")) {
            Application.ActivityLifecycleCallbacks[] callbacksHolder = new Application.ActivityLifecycleCallbacks[1];
            application.registerActivityLifecycleCallbacks(new OneShotActivityCallbacks(callbacksHolder, application));
        }
        else {
            // The resulting height is not used.
            int statusBarHeightId = application.getResources().getIdentifier("status_bar_height", "dimen", "android");
            application.getResources().getDimensionPixelSize(statusBarHeightId);
        }

        // Registered on every device once an Application is found, after the brand-specific step.
        application.registerActivityLifecycleCallbacks(new LifecycleDispatcher(2, application));
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        return CollectionsKt.emptyList();
    }
}
