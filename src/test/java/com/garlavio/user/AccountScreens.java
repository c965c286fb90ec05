package com.garlavio.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.UserSession;
import app.viewmodel.factory.AppModule;

import com.garlavio.post.Ui;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** The account tests' set-up: the app pointed at the server stand-in, a signed-in user, screens opened and waited on. */
final class AccountScreens {
    private AccountScreens() {
    }

    /** Starts the server stand-in and points the app at it; with a user id, that user is signed in as a sign-in leaves them. */
    static StubServer startServer(String userId, String email) {
        StubServer server = StubServer.start(0);
        useServer(server, userId, email);
        return server;
    }

    /** Points the app at the server; with a user id, that user is signed in as a sign-in leaves them. */
    static void useServer(StubServer server, String userId, String email) {
        MMKV kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        kv.putString(AppModule.BASE_URL_KEY, server.baseUrl());
        UserSession.userInfo = null;
        if (userId != null) {
            kv.putString("access_token", server.issueAccessToken(userId));
            kv.putString("user", "{\"userId\":\"" + userId + "\",\"email\":\"" + email + "\"}");
        }
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the view as a person would: it shows with a size on the screen laid out at a phone's 1080x1920. */
    static void tap(Activity screen, View view) {
        shown(screen, view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the field as a person would: it shows with a size on the screen laid out at a phone's 1080x1920. */
    static void type(Activity screen, Object field, String text) {
        ((EditText) shown(screen, (View) field)).setText(text);
    }

    private static View shown(Activity screen, View view) {
        Ui.phone(screen);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("shown", view.isShown());
        assertTrue("with a size on the screen", view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 1080 && at[1] + view.getHeight() <= 1920);
        return view;
    }

    /** The row at this position of a list, laid out as a screen would (rows below the fold too). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the view's window out at 1080x1920 and taps the view, which must show there with a size. */
    static void tap(View view) {
        shown(view).performClick();
    }

    /** The view, once its window is laid out at 1080x1920; it must show there with a size. */
    static View shown(View view) {
        Ui.phone(view.getRootView());
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** Waits up to five seconds for the condition (a timeout is not a failure here), then runs what the main looper has due. */
    static void waitFor(BooleanSupplier done) {
        SignedIn.until(done, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
