package com.garlavio.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common2.UserSession;
import app.viewmodel.factory.AppModule;

import com.garlavio.net.NetService;
import com.garlavio.post.Ui;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;

/** What the product area's tests share: a signed-in session on the server stand-in, waiting, and reading the server back. */
final class ProductPages {
    private ProductPages() {
    }

    /** The stand-in with the given user signed in, as a sign-in leaves the session. */
    static StubServer signIn(String userId) {
        return signIn(StubServer.start(0), userId);
    }

    static StubServer signIn(StubServer server, String userId) {
        // a sign-out first: the session the previous test left in memory goes
        UserSession.clearUserSession();
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.putString(AppModule.BASE_URL_KEY, server.baseUrl());
        mmkv.putString("access_token", server.issueAccessToken(userId));
        mmkv.putString("user", "{\"userId\":\"" + userId + "\"}");
        return server;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(0);
        }
    }

    /** Runs the main looper for this long on the screen's clock (background calls finish meanwhile). */
    static void idle(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (SystemClock.uptimeMillis() < end);
    }

    interface Request {
        Object send(NetService net, JSONObject body, Continuation<Object> c);
    }

    /** What the server answers the signed-in user now, read through the app's own client. */
    static Object ask(Request request, JSONObject body) throws InterruptedException {
        NetService net = new AppModule().netService.get();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> request.send(net, body, (Continuation<Object>) c));
    }

    /** Clicks the view under root whose text is this (the dialogs and the filter drawer build their rows in code). */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        idle(0);
    }

    /** Taps view as a person would: on its screen laid out at 1080x1920 it shows, with a size. */
    static void tap(View view) {
        phone(view);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown with a size: " + view);
        }
        view.performClick();
        idle(0);
    }

    /** Taps the view under root whose text is this, as tap(View) does. */
    static void tap(View root, String text) {
        View view = find(phone(root), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        tap(view);
    }

    private static View phone(View view) {
        Ui.phone(view.getRootView());
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.hasOnClickListeners() || !(view.getParent() instanceof View) ? view : clickable(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lays a list out on a tall screen, so that all its rows have views. */
    static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }
}
