package com.garlavio.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.user.ui.SignInHostFragment;
import app.viewmodel.factory.AppModule;

import com.garlavio.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.post.Ui;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the people, profile, inbox and history tests: the server stand-in, a stored session, waits. */
public final class SignedIn {
    private SignedIn() {
    }

    /** A 1080x1920 phone, for the tests that tap what shows. */
    public static final String PHONE = "w360dp-h640dp-xxhdpi";

    /** Starts the server and points the app at it. */
    public static StubServer server() {
        StubServer server = StubServer.start(0);
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString(AppModule.BASE_URL_KEY, server.baseUrl());
        return server;
    }

    /** Starts the server, points the app at it and stores the session of userId as a sign-in leaves it. */
    public static StubServer as(String userId, String nickName) {
        return signIn(server(), userId, nickName);
    }

    /** Stores the session of userId as a sign-in leaves it (with no nick name, the user's id alone). */
    public static StubServer signIn(StubServer server, String userId, String nickName) {
        token(server, userId);
        String name = nickName == null ? "" : ",\"nickName\":\"" + nickName + "\"";
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString("user", "{\"userId\":\"" + userId + "\"" + name + "}");
        return server;
    }

    /** Stores an access token of userId alone (the app has not loaded the user yet). */
    public static StubServer token(StubServer server, String userId) {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putString("access_token", server.issueAccessToken(userId));
        return server;
    }

    public static void signOut() {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.remove("access_token");
        mmkv.remove("user");
    }

    public static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits (running the main looper with real time, so the network answers arrive) for the next screen the app starts. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = next[0] != null ? next[0] : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return next[0];
    }

    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper with real time (the server answers on its own threads) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        assertTrue(until(condition, 10000));
    }

    /**
     * Runs the main looper with real time until the condition holds or the time is up; whether it held when last asked
     * (asked once a round, so a condition that takes what it finds, such as the next started screen, is not asked again).
     */
    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            idle(10);
        }
        return met;
    }

    /** Opens the main screen and taps its profile tab. */
    public static MainActivity profileTab() {
        MainActivity main = SignedIn.open(MainActivity.class, new Intent());
        tap(main.getWindow().getDecorView().findViewWithTag("profile"));
        return main;
    }

    /** The page the profile tab's navigation host shows. */
    public static Fragment shown(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SignInHostFragment && tab.isAdded()) {
                NavHostFragment host = (NavHostFragment) tab.getChildFragmentManager().findFragmentById(R.id.navHostSignIn);
                return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        return null;
    }

    /** The row of a list at position, once the list has laid it out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the one button of the dialog that shows this label, laid out at a phone's size as a person sees it. */
    public static void tap(Dialog dialog, String label) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isShown() || !label.contentEquals(((android.widget.TextView) view).getText()));
        assertTrue(label + " shown once", found.size() == 1);
        assertTrue(label + " has a size", found.get(0).getWidth() > 0 && found.get(0).getHeight() > 0);
        found.get(0).performClick();
    }

    /**
     * A person's tap: the view's window laid out on a 1080x1920 screen, the view shown there with a size, and a finger
     * put down and lifted at its centre (so a view lying over it, not the view, would take the tap).
     */
    public static void tap(View view) {
        View root = view.getRootView();
        Ui.phone(root);
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue("off the screen: " + view, x < 1080 && y < 1920);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
