package com.garlavio.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.factory.AppModule;

import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.SignedIn;

import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the course, lesson, instructor and web-page tests share: a signed-in user against the server stand-in. */
public final class CourseTestSupport {
    private CourseTestSupport() {
    }

    /** Starts the server stand-in, points the app at it and stores user 10001's session as a sign-in leaves it. */
    public static StubServer signedIn() {
        return SignedIn.as("10001", null);
    }

    /** Runs the main looper with real time until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        SignedIn.await(condition);
    }

    /** Starts the activity with the intent its caller sent, and lays its window out on a phone-sized screen. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        layOut(activity);
        return activity;
    }

    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The view as a person finds it on the laid-out screen: shown, with a size, so it can be tapped. */
    public static <V extends View> V tappable(V view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(view + " is not shown with a size: " + view.getWidth() + "x" + view.getHeight());
        }
        return view;
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Asks the server what it now holds, through the app's own API as the signed-in user. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T ask(BiFunction<NetService, Continuation, Object> request) {
        NetService net = new AppModule().netService.get();
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> request.apply(net, (Continuation) c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static JSONObject params(String key, String value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The row at this position as the list shows it; a row the screen has no room for is made and
     * bound by the list's own adapter, with the listeners it sets.
     */
    @SuppressWarnings("unchecked")
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        if (shown != null) {
            return shown;
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder made = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(made, position);
        return made;
    }
}
