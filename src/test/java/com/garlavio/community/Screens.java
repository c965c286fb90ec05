package com.garlavio.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.viewmodel.factory.AppModule;

import com.garlavio.data.AppKeys;
import com.garlavio.data.Post;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.SignedIn;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The set-up the community screens' tests share: the server stand-in, a session, waiting on the main looper. */
public final class Screens {
    private Screens() {
    }

    /** Starts the server stand-in and points the app's base-URL setting at it. */
    public static StubServer startServer() {
        return SignedIn.server();
    }

    /** The app's NetService, with the app key and secret the server issued stored as the app stores them. */
    public static NetService netService() throws Exception {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        NetService net = new AppModule().netService.get();
        AppKeys keys = (AppKeys) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getAppKeys(c));
        mmkv.putString("app_key", keys.getData().getAppKey());
        mmkv.putString("app_secret", keys.getData().getAppSecret());
        return net;
    }

    /** Stores a session of the given user, as a sign-in does. */
    public static void signIn(StubServer server, String userId) {
        SignedIn.signIn(server, userId, null);
    }

    public static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", started != null && started.getComponent() != null
                && type.getName().equals(started.getComponent().getClassName()));
        return Robolectric.buildActivity(type, started).setup().get();
    }

    public static <F extends Fragment> List<F> fragments(FragmentActivity activity, Class<F> type) {
        List<F> found = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
        }
        return found;
    }

    public static <F extends Fragment> F first(FragmentActivity activity, Class<F> type) {
        await(() -> !fragments(activity, type).isEmpty());
        return fragments(activity, type).get(0);
    }

    public static List<String> ids(List<?> posts) {
        List<String> ids = new ArrayList<>();
        for (Object p : posts) {
            ids.add(((Post) p).getPostId());
        }
        return ids;
    }

    public static Object awaitValue(LiveData<?> data) {
        await(() -> data.getValue() != null);
        return data.getValue();
    }

    public static void await(BooleanSupplier condition) {
        SignedIn.await(condition);
    }

    public static void idle(long millis) {
        SignedIn.idle(millis);
    }
}
