package com.garlavio.post;


import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.SharedState;
import app.common2.UserSession;
import app.viewmodel.factory.AppModule;

import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.SignedIn;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the post and feed tests share: a signed-in session, starting a screen, waiting on the looper. */
public final class Ui {
    private Ui() {
    }

    /** As a sign-in leaves it: the session's token and the signed-in user. */
    public static void signIn(StubServer server, String userId) {
        MMKV kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        kv.putString("base_url", server.baseUrl());
        kv.putString("access_token", server.issueAccessToken(userId));
        kv.putString("user", "{\"userId\":\"" + userId + "\"}");
        UserSession.userInfo = null;
    }

    /**
     * What the test leaves in the app's statics, which outlive it, goes: the session's cached user
     * and the stack of open activities (the next test's screens read both).
     */
    public static void cleanUp() {
        for (ActivityController<?> screen : OPEN) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        OPEN.clear();
        UserSession.userInfo = null;
        SharedState.store.activities.clear();
    }

    /** The screens open() started, closed by cleanUp (so their players and loads stop). */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    public static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(screen);
        T activity = screen.get();
        layout(activity);
        return activity;
    }

    /** Lays the window out at a phone's size, so lists bind their rows. */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** Lays the window out as a 1080x1920 phone shows it. */
    public static void phone(Activity activity) {
        phone(activity.getWindow().getDecorView());
    }

    public static void phone(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps the view as a finger does: it shows, with a size, on the phone's screen. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0 || at[1] < 0 || at[1] + view.getHeight() > 1920) {
            throw new AssertionError("not tappable: " + view + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1]);
        }
        view.performClick();
    }

    public static void idle(long millis) {
        SignedIn.idle(millis);
    }

    public static void await(BooleanSupplier condition) {
        SignedIn.await(condition);
    }

    /** The ids of the featured posts the server lists for the signed-in user. */
    public static List<String> featuredIds() throws InterruptedException {
        NetService net = new AppModule().netService.get();
        PostListResult result = (PostListResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getFeaturedPostList(new JSONObject(), c));
        List<String> ids = new ArrayList<>();
        for (Post post : result.getData().getList()) {
            ids.add(post.getPostId());
        }
        return ids;
    }

    /** The row at position as the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static RecyclerView.ViewHolder row(RecyclerView.Adapter adapter, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The first fragment of the type in the manager or any of its children. */
    public static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
