/*
 * Deferred work for a progress fragment, posted to its list view by ProgressFragmentObserver. Kind
 * 0 reloads progress, and any other kind empties the progress adapter's items and asks it to
 * update.
 */
package app.click;

import app.course.ui.CourseProgressAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CourseHomeRunnable implements Runnable {
    public final int kind;
    public final ProgressFragment fragment;

    public CourseHomeRunnable(ProgressFragment progressFragment, int i) {
        this.kind = i;
        this.fragment = progressFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProgressFragment progressFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                // Delegates the whole reload to the fragment; this runnable only defers when it
                // starts.
                progressFragment.loadProgress();
                break;
            default:
                Intrinsics.checkNotNullParameter(progressFragment, "this$0");
                CourseProgressAdapter courseProgressAdapter = progressFragment.adapter;
                // With no adapter yet there is nothing to clear, so this kind does nothing.
                if (courseProgressAdapter != null) {
                    courseProgressAdapter.items.clear();
                    courseProgressAdapter.updateItems();
                    break;
                }
                break;
        }
    }
}
