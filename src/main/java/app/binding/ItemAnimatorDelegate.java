/*
 * Decides, for a RecyclerView item, whether an appearing or persisting holder is queued in the
 * HolderAnimator or animated as a move. The before and after positions come from GroupPostAdapter
 * objects. Both methods first stop the holder from being recycled and call recyclerView.U() only
 * when the animator reports work.
 */
package app.binding;

import app.navigation.GroupPostAdapter;
import app.recycler.HolderAnimator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorDelegate {
    public final RecyclerView recyclerView;

    public ItemAnimatorDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * With no previous position, or one equal to the new left and top, the holder is treated as an
     * addition: it is reset, made fully transparent and queued. For example, pre (0,40) and post
     * (0,40) queue it, while pre (0,40) and post (0,120) animate a move down by 80.
     */
    public void animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder,
                                  @Nullable GroupPostAdapter preInfo,
                                  @NonNull GroupPostAdapter postInfo) {
        viewHolder.setIsRecyclable(false);
        boolean result;

        HolderAnimator defaultItemAnimator = (HolderAnimator) recyclerView.L;
        if (preInfo == null
                || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {
            defaultItemAnimator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0F);
            defaultItemAnimator.pendingAdditions.add(viewHolder);
            result = true;
        } else {
            result = defaultItemAnimator.animateMove(viewHolder,
                    preInfo.left, preInfo.top,
                    postInfo.left, postInfo.top);
        }

        if (result) {
            recyclerView.U();
        }
    }

    /**
     * If postInfo is null, the view's current left and top are the target. A removed holder, or
     * one whose position did not change, is queued for removal; otherwise it is laid out at its
     * new place and moved.
     */
    public void animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder,
                                   @NonNull GroupPostAdapter preInfo,
                                   @Nullable GroupPostAdapter postInfo) {
        recyclerView.b_3.j(viewHolder);
        recyclerView.f(viewHolder);
        viewHolder.setIsRecyclable(false);
        boolean result;

        HolderAnimator defaultItemAnimator = (HolderAnimator) recyclerView.L;

        int preLeft = preInfo.left;
        int preTop = preInfo.top;
        View view = viewHolder.itemView;
        int postLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int postTop = postInfo == null ? view.getTop() : postInfo.top;
        if (viewHolder.isRemoved()
                || (preLeft == postLeft
                && preTop == postTop)) {
            defaultItemAnimator.resetAnimation(viewHolder);
            defaultItemAnimator.pendingRemovals.add(viewHolder);
            result = true;
        } else {
            // Place the view at its new position before animating from the old one.
            view.layout(postLeft, postTop, postLeft + view.getWidth(), postTop + view.getHeight());
            result = defaultItemAnimator.animateMove(viewHolder,
                                preLeft, preTop, postLeft, postTop);
        }
        if (result) {
            recyclerView.U();
        }
    }
}
