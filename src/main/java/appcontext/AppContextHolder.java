package appcontext;

import android.app.Application;
import android.content.Context;

import com.garlavio.DonnerApplication;

/**
 * The application context for code that has none at hand. It is DonnerApplication.instance, set when
 * the application is created; reading it earlier throws.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    /** Throws IllegalStateException when the application has not been created yet. */
    public static void ensureInitialized() {
        getApp();
    }

    public static Application getApp() {
        DonnerApplication app = DonnerApplication.instance;
        if (app == null) {
            throw new IllegalStateException("DonnerApplication.instance is not set yet");
        }
        return app;
    }

    public static Context getContext() {
        return getApp();
    }

    public static Context getAppContext() {
        return getApp();
    }

    public static Context appContext() {
        return getApp();
    }
}
