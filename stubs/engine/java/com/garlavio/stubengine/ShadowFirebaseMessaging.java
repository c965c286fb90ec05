package com.garlavio.stubengine;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Firebase Cloud Messaging's host service (Google Play services and Google's token server), which
 * this machine can't reach: FirebaseMessaging hands out this install's registration token, one the stand-in makes
 * the first time it is asked and keeps after, and starts no background sync with Google.
 */
@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class ShadowFirebaseMessaging {
    private static String token;

    @Implementation
    protected boolean isAutoInitEnabled() {
        return false;
    }

    @Implementation
    protected Task<String> getToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            if (token == null) {
                token = "device-" + UUID.randomUUID();
            }
            return Tasks.forResult(token);
        }
    }
}
