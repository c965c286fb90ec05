/*
 * Handles a tapped push message. It parses the JSON payload and asks the deep-link router to open
 * the target. If the router returns false, it counts this app's screens in the shared activity
 * list and may open the splash screen. Each path that does not throw finishes the activity, and
 * any exception leaves onCreate unchanged through rethrow.
 */
package com.garlavio.fcm;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.FcmMessage;
import com.garlavio.splash.pages.SplashActivity;

import java.util.ArrayList;


import app.deeplink.DeepLinkRouter;

import app.common2.SharedState;
import kotlin.collections.CollectionsKt;
import android.content.pm.PackageManager;

public final class MessageTransferActivity extends DonnerActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // The payload arrives as a JSON string in the "data" extra; a null or empty value
            // finishes the activity without routing.
            String stringExtra = getIntent().getStringExtra("data");
            if (TextUtils.isEmpty(stringExtra)) {
                finish();
                return;
            }
            if (stringExtra != null) {
                FcmMessage fcmMessage = new Gson().fromJson(stringExtra, FcmMessage.class);
                // Only a false return from route leads to the splash fallback below.
                if (!DeepLinkRouter.route(DeepLinkRouter.instance, this, fcmMessage.getRedirectType(), fcmMessage.getRedirectTarget(), null, true, "push_notice", null, 168)) {
                    ArrayList<Activity> activities = (ArrayList<Activity>) SharedState.store.activities;
                    int count = 0;
                    // With an empty list the loop is skipped and count stays 0, so the splash
                    // screen opens.
                    if (activities == null || !activities.isEmpty()) {
                        int matched = 0;
                        for (Activity activity : activities) {
                            boolean sameTask = false;
                            if (activity != null) {
                                // This lookup can throw
                                // the checked NameNotFoundException, which the outer catch passes
                                // on unchanged.
                                ActivityInfo activityInfo = getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
                                // A screen counts only when its declared task affinity equals this
                                // package name; a null entry is not counted.
                                if (Intrinsics.areEqual(activityInfo.taskAffinity, getPackageName())) {
                                    sameTask = true;
                                }
                            }
                            if (sameTask) {
                                matched++;
                                // Overflow guard as in the Kotlin collection count helper; matched
                                // goes negative only after wrapping past Integer.MAX_VALUE.
                                if (matched < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        count = matched;
                    }
                    // Opens the splash screen when no other screen of this app is left in the task.
                    if (count <= 1) {
                        startActivity(new Intent(this, SplashActivity.class));
                    }
                }
            }
            finish();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable is thrown; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
