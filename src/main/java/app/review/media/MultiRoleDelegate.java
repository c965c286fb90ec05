package app.review.media;

import Q2.o_2;

import app.album.data.MediaItem;

import app.post.ui.PostRunnable;

import app.privacy.dialog.PolicyDialog;

import cloud.zalneren.UploadListener;

import topic.TopicActionListener;
import app.util.DensityUtils;

import widgets.DialogDismissListener;

import settings.task.SignOutTask;

import upload.UploadState;

import u.r_2;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Size;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.appcompat.widget.v0_2;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.Topic;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.product.review.viewmodels.AddReviewViewModel;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.settings.viewmodel.SettingsModel;
import com.garlavio.topic.pages.TopicActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import w.a0_2;
import w.f0_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class serving several roles. kind decides which type target has, and only the methods
 * matching that type may be called. Others fail with ClassCastException.
 */
public final class MultiRoleDelegate implements UploadListener, v0_2, l1.d_2, TopicActionListener, DialogDismissListener, m1.m_2 {

    public final int kind;
    public final Object target;

    public MultiRoleDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 15 needs a context whose application context is an Application.
     */
    public MultiRoleDelegate(Context context) {
        this.kind = 15;
        Application applicationContext = (Application) context.getApplicationContext();
        target = new wa.a_2(applicationContext);
    }

    public MultiRoleDelegate(int rotation, Rect rect, Size size) {
        this.kind = 13;
        this.target = new u.g_2(rotation, rect, size);
    }

    public MultiRoleDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                f0_2 options = a0_2.f();
                this.target = options;

                // b throws IllegalArgumentException when the option is unset, which is treated as
                // absent.
                w.c_2 option = A.m_2.Q;
                Class targetClass = null;
                try {
                    Object configured = options.b(option);
                    targetClass = (Class) configured;

                } catch (IllegalArgumentException e) {

                }

                // Any preset target class other than r_2 is rejected before r_2 is written.
                if (targetClass != null && !targetClass.equals(r_2.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                }

                option = A.m_2.Q;
                a0_2 bundle = (a0_2) this.target;

                bundle.h(option, r_2.class);
                option = A.m_2.P;
                Object targetName = null;

                try {
                    targetName = bundle.b(option);

                } catch (IllegalArgumentException e) {

                }

                // A name is generated only when none is set. It is the canonical name plus "-"
                // plus a random UUID, so each instance differs.
                if (targetName == null) {
                    String name = r_2.class.getCanonicalName() + "-" + UUID.randomUUID();
                    bundle.h(A.m_2.P, name);

                }
                break;
            case 16:
                TimeUnit unit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(unit, "timeUnit");
                Cb.l_2 pool = new Cb.l_2(Bb.d_2.h, unit);
                target = pool;

                break;
            default:
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) q.a_2.a.c(ExtraCroppingQuirk.class);
                target = quirk;
        }
    }

    public MultiRoleDelegate(ClipData data, int source) {
        this.kind = 3;
        this.target = androidx.compose.ui.platform.g_2.f(data, source);

    }

    public static MultiRoleDelegate obtainCollectionInfo(int row, int column, int selectionMode) {
        // The collection is created with hierarchical set to false.
        Object info = AccessibilityNodeInfo.CollectionInfo.obtain(row, column, false, selectionMode);
        return new MultiRoleDelegate(5, info);
    }

    @Override
    public void onSuccess(String fileTag, String filePath, String fileUrl) {
        Intrinsics.checkNotNullParameter(fileTag, "fileTag");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        AddReviewViewModel viewModel = (AddReviewViewModel) this.target;
        UploadState state;
        // The mediaStates lock covers only the lookup. status is written after the lock is
        // released.
        synchronized (viewModel.mediaStates) {
            state = viewModel.findOrCreateState(fileTag);
        }

        state.status = 3;
        viewModel = (AddReviewViewModel) this.target;

        // Only the first pending item whose tag matches gets the url. No match leaves all items
        // unchanged.
        synchronized (viewModel.pendingItems) {
            Iterator iterator = viewModel.pendingItems.iterator();
            Object found;

            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                found = iterator.next();
            } while (!Intrinsics.areEqual(((MediaItem) found).tag, state.tag));

            MediaItem item = (MediaItem) found;
            if (item != null) {
                item.netUrl = fileUrl;
            }
        }

        viewModel = (AddReviewViewModel) this.target;
        // Kind 2 marks the success dispatch.
        viewModel.dispatch(new UploadStatusUpdater(viewModel, state, 2));
    }

    @Override
    public void a(k.l_2 menu, k.n_2 menuItem) {
        k.f_2 popup = (k.f_2) this.target;
        // Clears every pending callback on the handler before scheduling the next one.
        popup.f.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.h;
        int index = 0;
        int count = showingMenus.size();

        int i;
        while (true) {
            if (index >= count) {
                i = -1;
                break;
            }

            if (menu == ((k.e_2) showingMenus.get(index)).b) {
                i = index;
                break;
            }

            ++index;
        }

        // The menu is not among the showing ones, so nothing is scheduled.
        if (i == -1) return;

        k.e_2 nextInfo;
        int nextIndex = i + 1;
        // nextInfo is null when the menu is the last one showing.
        if (nextIndex < showingMenus.size()) {
            nextInfo = (k.e_2) showingMenus.get(nextIndex);
        } else {
            nextInfo = null;
        }

        PostRunnable runnable = new PostRunnable(this, nextInfo, menuItem, menu);
        long delayMillis = SystemClock.uptimeMillis() + (long) 200;
        // The menu is the token, so j can cancel exactly this post. At uptime 5000 it runs at
        // 5200.
        popup.f.postAtTime(runnable, menu, delayMillis);
    }

    @Override
    public l1.g_2 c() {
        ContentInfo info = ((ContentInfo.Builder) target).build();
        return new l1.g_2(new A9.i_2(info));
    }

    @Override
    public void d(Bundle extras) {
        ContentInfo.Builder builder = (ContentInfo.Builder) target;
        androidx.compose.ui.platform.g_2.p(builder, extras);
    }

    @Override
    public void onTopicClicked(Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        int defaultIndex = TopicActivity.DEFAULT_INDEX;
        String topicId = topic.getTopicId();
        int initial = GroupActivity.INITIAL_ZERO;
        GroupActivity activity = (GroupActivity) this.target;
        String source = "group_recommended_topic";
        DensityUtils.openTopic(activity, topicId, source, activity.getViewModel().groupId);
    }

    @Override
    public boolean equals(Object other) {
        // Only kind 13 compares by its wrapped value. All other kinds use identity.
        switch (this.kind) {
            case 13: {
                return ((u.g_2) this.target).equals(other);
            }
            default: {
                return super.equals(other);
            }
        }
    }

    @Override
    public boolean f(View drawerView) {
        DrawerLayout view = (DrawerLayout) this.target;
        view.getClass();
        // b runs only when m accepts the view and h does not return 2. The result reports whether
        // it ran.
        if (DrawerLayout.m(drawerView) && view.h(drawerView) != 2) {
            view.b(drawerView);
            return true;
        } else {
            return false;
        }
    }

    public void applyZoom(float scale, float focusX, float focusY) {
        q6.m_2 view = (q6.m_2) this.target;

        // Scale applies only if d() is below e or scale is under 1, and d() is above c or scale is
        // over 1. So with d() equal to e, 1.2 is skipped but 0.8 passes when d() exceeds c.
        if (view.d() < view.e || scale < (float) 1) {
            if (view.d() > view.c || scale > (float) 1) {
                view.getClass();
                view.m.postScale(scale, scale, focusX, focusY);
                view.a();
            }
        }
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancel();
        int flag = SettingsActivity.DEFAULT_FLAG5;
        SettingsActivity activity = (SettingsActivity) this.target;
        Object value = activity.viewModel.getValue();
        SettingsModel model = (SettingsModel) value;
        model.getClass();
        // Sign-out runs in the view model scope, so it is not tied to this dialog.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignOutTask(model, null));
        ((TextView) activity.getBinding().signOutView).setVisibility(8);
    }

    /**
     * Kept consistent with equals: kind 13 hashes the wrapped value.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 13: {
                return ((u.g_2) this.target).hashCode();
            }
            default: {
                return super.hashCode();
            }
        }
    }

    @Override
    public void i(Uri uri) {
        ContentInfo.Builder builder = (ContentInfo.Builder) target;
        androidx.compose.ui.platform.g_2.o(builder, uri);
    }

    @Override
    public void j(k.l_2 menu, k.n_2 menuItem) {
        k.f_2 popup = (k.f_2) this.target;
        // Cancels only the callbacks posted with this menu as token.
        popup.f.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onFailure(String fileTag, String filePath, String reason) {
        Intrinsics.checkNotNullParameter(fileTag, "fileTag");
        Intrinsics.checkNotNullParameter(filePath, "filePath");

        AddReviewViewModel viewModel = (AddReviewViewModel) this.target;
        UploadState state;
        synchronized (viewModel.mediaStates) {
            // The status change to 4 happens outside this lock.
            state = viewModel.findOrCreateState(fileTag);
        }

        state.status = 4;
        viewModel = (AddReviewViewModel) this.target;

        synchronized (viewModel.pendingItems) {
            Iterator iterator = viewModel.pendingItems.iterator();
            Object found;

            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                found = iterator.next();

                if (Intrinsics.areEqual(((MediaItem) found).tag, state.tag)) {
                    break;
                }
            }

            MediaItem item = (MediaItem) found;
            if (item != null) {
                // A failed upload clears any url stored earlier for the matching item.
                item.netUrl = null;
            }
        }

        viewModel = (AddReviewViewModel) this.target;
        // Kind 0 marks the failure dispatch.
        viewModel.dispatch(new UploadStatusUpdater(viewModel, state, 0));

    }

    @Override
    public void l(int flag) {
        ContentInfo.Builder builder = (ContentInfo.Builder) target;
        androidx.compose.ui.platform.g_2.n(builder, flag);
    }

    @Override
    public void onProgress(int progress, String fileTag, String filePath) {
        Intrinsics.checkNotNullParameter(fileTag, "fileTag");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        ArrayList logTrees = Vb.b.a;
        o_2.u(a0.c_2.j(progress, "uploadVideoListener: progress "));

        AddReviewViewModel viewModel = (AddReviewViewModel) this.target;
        UploadState state;
        synchronized (viewModel.mediaStates) {
            state = viewModel.findOrCreateState(fileTag);
        }

        // Status 2 with the latest progress. It is dispatched as kind 1 on every call.
        state.status = 2;
        state.progress = progress;
        viewModel = (AddReviewViewModel) this.target;

        viewModel.dispatch(new UploadStatusUpdater(viewModel, state, 1));

    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 13: {
                return ((u.g_2) this.target).toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public void onTopicRemoved(Topic topic) {
        // Removal needs no action beyond the null check.
        Intrinsics.checkNotNullParameter(topic, "topic");
    }
}
