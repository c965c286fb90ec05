package app.analytics;

import android.text.TextUtils;

import app.common2.UserSession;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Ties analytics events to the signed-in user. started is set once MainActivity has started the
 * analytics SDK; login and refresh run after a sign-in, startUserTracking when the app starts
 * signed in.
 */
public final class AnalyticsSession {
    public static boolean started;

    private AnalyticsSession() {
    }

    public static void startUserTracking() {
        login();
    }

    public static void refresh() {
        login();
    }

    public static void login() {
        String userId = UserSession.userInfo != null ? UserSession.userInfo.getUserId() : null;
        if (!TextUtils.isEmpty(userId)) {
            SensorsDataAPI.sharedInstance().login(userId);
        }
    }
}
