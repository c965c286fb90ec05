/*
 * Passes a long click from one view on to the content layout given at construction, so both views
 * share one long-click behavior; it always returns true, which marks the event as consumed.
 */
package app.post.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

// Passes a long click on to the content layout.
public final class LongClickForwarder implements View.OnLongClickListener {
    /**
     * Only a default branch exists, so every kind value behaves the same.
     */
    public final int kind;

    public final View contentLayout;

    public LongClickForwarder(View contentLayout, int kind) {
        this.kind = kind;
        this.contentLayout = contentLayout;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            default:
                View contentLayout = this.contentLayout;
                Intrinsics.checkNotNullParameter(contentLayout, "$contentLayout");
                contentLayout.performLongClick();
                return true;
        }
    }
}
