package com.garlavio.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import app.viewmodel.factory.AppModule;

import com.garlavio.net.NetService;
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
        StubServer server = StubServer.start(0);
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
}
