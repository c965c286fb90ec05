/*
 * Observer for the progress fragment's data streams, chosen by kind. A User update posts a reload
 * to the list view, a sign-out event clears the list and shows the empty state, a Unit event
 * reloads directly, and a CourseVideo update patches the matching item's progress in place.
 * Posting through the recycler hands the work to CourseHomeRunnable on the view's message queue
 * instead of running it inside the observer call. The in-place patch avoids a full reload and
 * tells ProgressClickHandler whether anything matched.
 */
package app.click;

import logs.LogBuffer;
import app.course.ui.CourseProgressAdapter;
import app.course.ui.CourseVideoItem;
import app.forms.FormItemsBinding;
import app.logging.LogUtils;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.CourseVideo;
import com.garlavio.data.User;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressFragmentObserver implements Observer {
    public final int kind;
    public final ProgressFragment fragment;

    public ProgressFragmentObserver(ProgressFragment progressFragment, int i) {
        this.kind = i;
        this.fragment = progressFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean found = false;
        ProgressFragment progressFragment = this.fragment;
        switch (this.kind) {
            case 0:
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                FormItemsBinding formItemsBinding = progressFragment.binding;
                if (formItemsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View recyclerView = (RecyclerView) formItemsBinding.recycler;
                if (recyclerView != null) {
                    // Posting makes loadProgress run after this observer call has returned.
                    recyclerView.post(new CourseHomeRunnable(progressFragment, 0));
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                ArrayList list = LogBuffer.buffer;
                // Logs a fixed message before the list is cleared.
                LogUtils.simpleLog("退出登录");
                FormItemsBinding formItemsBinding2 = progressFragment.binding;
                if (formItemsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) formItemsBinding2.recycler).post(new CourseHomeRunnable(progressFragment, 1));
                // The empty state is shown at once, while the posted clear runs later, so it can
                // appear before the items are removed.
                progressFragment.showEmptyState(true);
                return;
            case 2:
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                // Unlike the User case, this reload runs immediately rather than being posted.
                progressFragment.loadProgress();
                return;
            default:
                CourseVideo courseVideo = (CourseVideo) obj;
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                CourseProgressAdapter courseProgressAdapter = progressFragment.adapter;
                if (courseProgressAdapter != null) {
                    ProgressClickHandler progressClickHandler = new ProgressClickHandler(progressFragment, 0);
                    // When the adapter is missing or the update is null, nothing runs, not even
                    // the handler.
                    if (courseVideo != null) {
                        ArrayList items = courseProgressAdapter.items;
                        for (CourseVideoItem courseVideoItem : (ArrayList<CourseVideoItem>) items) {
                            // A top-level match stops the whole scan at once. Sub-list matches set
                            // found but let the scan go on, so an id repeated in several sub-lists
                            // is updated in each of them.
                            if (Intrinsics.areEqual(courseVideoItem.video.getVideoId(), courseVideo.getVideoId())) {
                                int videoProcessPercentage = courseVideo.getVideoProcessPercentage();
                                courseVideoItem.video.setVideoProcessPercentage(videoProcessPercentage);
                                // The "progress" payload lets a payload-aware bind refresh only
                                // the progress part of the row; indexOf is a linear search over
                                // items.
                                courseProgressAdapter.notifyItemChanged(items.indexOf(courseVideoItem), "progress");
                                found = true;
                                break;
                            }
                            Iterable subList = courseVideoItem.progress.getSubList();
                            if (subList != null) {
                                // Example: with items [A(id 1, subs 7 and 8), B(id 2)] and an
                                // update for id 8 at 40, A does not match, sub 8 is set to 40 and
                                // row 0 is notified, then B is checked without a match, and found
                                // ends true.
                                for (CourseVideo subVideo : (Iterable<CourseVideo>) subList) {
                                    if (Intrinsics.areEqual(subVideo.getVideoId(), courseVideo.getVideoId())) {
                                        subVideo.setVideoProcessPercentage(courseVideo.getVideoProcessPercentage());
                                        courseProgressAdapter.notifyItemChanged(items.indexOf(courseVideoItem), "progress");
                                        found = true;
                                    }
                                }
                            }
                        }
                        // Runs once after the scan, with whether any item or sub-list matched.
                        progressClickHandler.invoke(found);
                        return;
                    }
                }
                return;
        }
    }
}
