package app.dispatch2;

import app.sync.SyncManager;
import app.sync.SyncTask;

import app.dispatch3.CursorCallback;
import app.dispatch3.MessageRelay;
import app.dispatch3.SummaryBuilder;
import app.dispatch3.SyncState;
import app.dispatch3.TokenRegistrar;

import app.camera.SettableResultFuture;
import app.camera.SurfaceOutput;

import app.media.MediaWrapper;
import app.media.MediaChangeEvent;
import app.media.MediaController;
import app.media.Overlay;
import app.media.MediaFilter;
import app.media.source.SourceEvent;
import app.media.source.SourceInfo;

import app.preview.TextureViewImpl;

import app.futures.ResultListener;
import app.futures.FrameResult;

import app.callbacks.SuccessListener;

import app.validation.ValidationHandler;
import app.validation.ValidatedResult;

import app.query.EventFilter;

import app.persistence.LogStore;
import app.persistence.LogStoreProvider;
import app.persistence.LogStoreHolder;
import app.persistence.OnCompleteCallback;

import app.callback.ValueSupplier;

import app.render.Renderer;
import app.render.RendererOwner;

import app.geometry.Offset;

import app.timing.ScaleConfig;
import app.timing.TimestampScaler;

import app.binding.InstructorItemBinding;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import app.metrics.DropReason;
import app.metrics.DroppedEventSummary;

import app.events.EventRecord;

import app.community.CommunityFragment;
import app.community.TopicTabsFragment;

import discovery.featured.DiscoveryFragment;

import app.collections.Pair;

import app.quality.Quality;

import app.config.SourceConfig;

import app.playback.PlaybackSettings;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.garlavio.data.Topic;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.views.DonnerTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;

import app.multi.MultiAction;
import app.multi.MultiCallback;
import app.multi.MultiListener;
import app.multi.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import app.util.Clamp;
import app.util.SubscriberCallback;

// Each instance serves one callback kind, selected by id; target holds that kind's receiver.
public final class CallbackDispatcher
implements ActivityResultCallback,
ValueSupplier,
MultiListener,
MultiAction,
MultiCallback,
TabLayoutMediator.TabConfigurationStrategy,
OnCompleteCallback,
ResultListener,
SubscriberCallback,
TimestampScaler,
SuccessListener {

    /**
     * Decides which branch of each interface method runs. Only methods with a case for this id, or
     * whose default branch fits the target, work on a given instance.
     */
    public final int id;
    /**
     * It is cast on every call to the type the id's branch expects. A wrong pairing throws
     * ClassCastException when the method runs, not at construction.
     */
    public final Object target;

    public CallbackDispatcher(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    /**
     * Ids 1 to 3 work on a LogStore, and any other id treats the target as a SyncManager.
     */
    @Override
    public Object get() {
        Object target = this.target;
        switch (this.id) {
            case 1: {
                LogStore logStore = (LogStore)(LogStoreProvider)target;
                logStore.getClass();
                int defaultValue = DroppedEventSummary.DEFAULT_VALUE;
                // The builder and map are filled by the CursorCallback as it walks the
                // dropped-event rows.
                SummaryBuilder builder = new SummaryBuilder();
                builder.primary = null;
                builder.items = new ArrayList<>();
                builder.secondary = null;
                builder.label = "";
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase database = logStore.getDatabase();
                // setTransactionSuccessful is reached only if withCursor returns. endTransaction
                // in finally always releases the transaction, even when the callback throws.
                database.beginTransaction();
                DroppedEventSummary summary;
                try {
                    summary = (DroppedEventSummary)LogStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CursorCallback(logStore, hashMap, builder, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return summary;
            }
            case 2: {
                LogStore logStore = (LogStore)(LogStoreHolder)target;
                // Rows strictly older than now minus retentionMs expire. With now at 10,000,000
                // and retentionMs at 7,000,000, the cutoff is 3,000,000, and a row stamped
                // 3,000,000 is kept.
                long cutoff = logStore.clock.now() - logStore.config.retentionMs;
                SQLiteDatabase database = logStore.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    // One argument array serves both statements, so the counted rows and the
                    // deleted rows use the same cutoff.
                    String[] args = {String.valueOf(cutoff)};
                    // Counting has to happen before the delete, inside the same transaction, or
                    // the expired rows would be gone. Id 12 routes the cursor to apply.
                    LogStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args), new CallbackDispatcher(12, logStore));
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // This is the number of rows removed, 0 when nothing expired.
                return deleted;
            }
            case 3: {
                LogStore logStore = (LogStore)((SyncTask)target).store;
                SQLiteDatabase database = logStore.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping last_metrics_upload_ms commit
                    // together, so one never happens without the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logStore.clock.now())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                SyncManager syncManager = (SyncManager)target;
                // Each record matched by EventFilter(4) goes to scheduleUpload with 1 and false;
                // an empty result schedules nothing.
                for (EventRecord eventRecord : (Iterable<EventRecord>)((LogStore)syncManager.store).query(new EventFilter(4))) {
                    syncManager.uploader.scheduleUpload(eventRecord, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public Object apply(Object object) {
        switch (this.id) {
            case 12: {
                Cursor cursor = (Cursor)object;
                LogStore logStore = (LogStore)this.target;
                logStore.getClass();
                // Column 0 is COUNT(*) and column 1 is transport_name, in the SELECT order of
                // get's id 2 branch. Reordering that query breaks these reads.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    logStore.markDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                }
                return null;
            }
            default: {
                // The result passes back unchanged. The target is only dereferenced, so a null
                // target throws NullPointerException.
                ValidatedResult validatedResult = (ValidatedResult)object;
                ((ValidationHandler)this.target).getClass();
                return validatedResult;
            }
        }
    }

    @Override
    public void onActivityResult(Object object) {
        ActivityResult activityResult = (ActivityResult)object;
        int code = SplashActivity.DEFAULT_CODE;
        SplashActivity splashActivity = (SplashActivity)this.target;
        ArrayList entries = LogBuffer.entries;
        CodecAdapterFactory.debug("result from guide page, go to main page now.");
        splashActivity.navigateToNextScreen();
    }

    @Override
    public Object onFrameReady(FrameResult frameResult) {
        switch (this.id) {
            case 13: {
                SettableResultFuture future = (SettableResultFuture)this.target;
                future.result = frameResult;
                return "SettableFuture hashCode: " + future.hashCode();
            }
            case 14:
                ((SurfaceOutput)this.target).closeFuture = frameResult;
                return "SurfaceOutputImpl close future complete";
            // Any id other than 13 and 14 expects a TextureViewImpl target.
            default:
                ((TextureViewImpl)this.target).frameFuture.set(frameResult);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int n) {
        switch (this.id) {
            case 10: {
                CommunityFragment communityFragment = (CommunityFragment)this.target;
                FragmentActivity fragmentActivity = communityFragment.requireActivity();
                DonnerTextView donnerTextView = new DonnerTextView(fragmentActivity);
                // Gravity 17 centers the text, and -2 by -2 is WRAP_CONTENT on both axes.
                donnerTextView.setGravity(17);
                donnerTextView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                // n must be a valid index into tabTitles, which holds string resource ids; an
                // out-of-range position throws.
                donnerTextView.setText(communityFragment.getString(((Number)communityFragment.tabTitles.get(n)).intValue()));
                donnerTextView.setTextSize(19.0F);
                tab.setCustomView(donnerTextView);
                // Only position 0 starts in the selected style.
                communityFragment.updateTabTextColor(tab, n == 0);
                return;
            }
            case 11: {
                TopicTabsFragment topicTabsFragment = (TopicTabsFragment)this.target;
                FragmentActivity fragmentActivity = topicTabsFragment.requireActivity();
                DonnerTextView donnerTextView = new DonnerTextView(fragmentActivity);
                donnerTextView.setGravity(17);
                donnerTextView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                ArrayList topicList = topicTabsFragment.topicList;
                // Titles come from topicList by position, so topicList needs at least as many
                // entries as there are tabs.
                donnerTextView.setText(((Topic)topicList.get(n)).getTopicName());
                donnerTextView.setTextSize(16.0F);
                tab.setCustomView(donnerTextView);
                topicTabsFragment.updateTabStyle(tab, n == 0);
                return;
            }
            default: {
                DiscoveryFragment discoveryFragment = (DiscoveryFragment)this.target;
                // tabItems must already hold a list when tabs are configured, and each Pair's
                // first value is a string resource id.
                tab.setText(discoveryFragment.getString(((Number)((Pair)((List)discoveryFragment.tabItems.getValue()).get(n)).first).intValue()));
                TabLayout.TabView tabView = tab.view;
                TextView textView = discoveryFragment.getTabTextView(tabView);
                // The color is applied only when the tab text view is found and the fragment still
                // has a context. Otherwise the tab keeps its default color.
                if (textView != null) {
                    Context context = discoveryFragment.getContext();
                    if (context != null) {
                        textView.setTextColor(context.getColor(2131100486));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
        SyncState syncState = (SyncState)object;
        // Scheduling is considered only when e.g() is true and the provider returns a non-null
        // value.
        if (firebaseMessaging.e.g() && syncState.provider.get() != null) {
            boolean pending;
            // pending is read under the syncState lock, and schedule(0L) runs only when it is
            // false.
            synchronized (syncState) {
                pending = syncState.pending;
            }
            if (!pending) {
                syncState.schedule(0L);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task outcome is never inspected; completion alone triggers each action.
        switch (this.id) {
            case 7:
                MessageRelay.relay((Intent)this.target);
                return;
            case 8:
                ((TokenRegistrar)this.target).registrar.setResult(null);
                return;
            default: {
                ((ScheduledFuture)this.target).cancel(false);
                return;
            }
        }
    }

    @Override
    public void invoke(Object object) {
        // Ids 15 to 21 expect a MediaController argument, and 22 and above expect a Renderer.
        switch (this.id) {
            case 15:
                ((MediaController)object).addTrack((MediaChangeEvent)this.target);
                return;
            case 16:
                ((MediaController)object).setQuality((Quality)this.target);
                return;
            case 17:
                ((MediaController)object).setItems((List)this.target);
                return;
            case 18:
                ((MediaController)object).setSource((SourceConfig)this.target);
                return;
            case 19:
                ((MediaController)object).addTrack(((MediaWrapper)this.target).item.track);
                return;
            case 20:
                ((MediaController)object).setSettings((PlaybackSettings)this.target);
                return;
            case 21:
                ((MediaController)object).setFilter((MediaFilter)this.target);
                return;
            case 22:
                ((Renderer)object).overlay = (Overlay)this.target;
                return;
            case 23: {
                Renderer renderer = (Renderer)object;
                int offsetX = renderer.offsetX;
                Offset offset = (Offset)this.target;
                // Offsets accumulate: offsetX 10 with dx 5 becomes 15, and each further call keeps
                // adding.
                renderer.offsetX = offsetX + offset.dx;
                renderer.offsetY += offset.dy;
                return;
            }
            default: {
                Renderer renderer = (Renderer)object;
                renderer.getClass();
                renderer.scaleFactor = ((SourceInfo)this.target).uri;
                return;
            }
        }
    }

    @Override
    public long scaleTimestamp(long l) {
        ScaleConfig scaleConfig = (ScaleConfig)this.target;
        // l 2,500,000 with rate 48,000 gives 120,000, and with length 100,000 that clamps to
        // 99,999. Negative results clamp to 0. The product is formed before dividing, so it must
        // stay within long range.
        return Clamp.clamp(l * scaleConfig.rate / 1000000L, 0L, scaleConfig.length - 1L);
    }

    @Override
    public Object parseRegistrationId(Task task) throws IOException {
        ((InstructorItemBinding)this.target).getClass();
        // An absent bundle is reported as SERVICE_NOT_AVAILABLE.
        BaseBundle bundle = (Bundle)task.getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id wins, and unregistered is the fallback. error is consulted only when
        // both are missing.
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                String error = bundle.getString("error");
                // RST maps to INSTANCE_ID_RESET. Any other error string becomes the exception
                // message unchanged.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // A bundle with none of the three keys is logged with a stack trace and treated as
                // service unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    /**
     * id is fixed at 24, so invoke takes its default branch. Only sourceInfo is kept.
     */
    public CallbackDispatcher(RendererOwner object, SourceEvent sourceEvent, SourceInfo sourceInfo, IOException iOException, boolean bl) {
        this.id = 24;
        this.target = sourceInfo;
    }

    /**
     * The RendererOwner is not stored; only object2 and n are kept.
     */
    public CallbackDispatcher(RendererOwner object, Object object2, int n) {
        this.id = n;
        this.target = object2;
    }
}
