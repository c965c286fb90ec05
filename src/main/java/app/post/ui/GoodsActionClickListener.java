/*
 * Handles taps on one row of the goods list. The row's position is read again from the view holder
 * at click time and checked against the adapter's goodsList. An out-of-range position, such as a
 * row already being removed, only logs an error. A removal takes the goods item out of the editing
 * activity's tag items, reached through the adapter's ComponentHolder, and then has the activity
 * update its tag list. Each path ends by reporting the click to the analytics auto-track helper.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import logging.Logger;
import app.holder.ComponentHolder;
import logs.LogBuffer;
import com.garlavio.data.Goods;
import com.garlavio.post.pages.EditPostActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 removes the goods item from the post, any other kind handles a tap on it.
public final class GoodsActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. GoodsAdapter passes 0 for the delete button and 1 for the
     * whole row.
     */
    public final int kind;

    public final AttachedGoodsViewHolder viewHolder;

    public final GoodsAdapter adapter;

    public GoodsActionClickListener(AttachedGoodsViewHolder holder, GoodsAdapter adapter, int kind) {
        this.kind = kind;
        this.viewHolder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        GoodsAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is not bound to an item, which is why the >= 0 check comes first.
                int position = viewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    ArrayList goodsList = adapter.goodsList;
                    if (position < goodsList.size()) {
                        Goods goodItem = (Goods) goodsList.get(viewHolder.getBindingAdapterPosition());
                        ComponentHolder componentHolder = adapter.listener;
                        componentHolder.getClass();
                        Intrinsics.checkNotNullParameter(goodItem, "goods");
                        // The holder's target is cast to EditPostActivity. ArrayList.remove
                        // matches with equals and changes nothing if the item is absent.
                        // updateTagList runs even when tagItems is null.
                        EditPostActivity editPostActivity = (EditPostActivity) componentHolder.target;
                        ArrayList arrayList = editPostActivity.tagItems;
                        if (arrayList != null) {
                            arrayList.remove(goodItem);
                        }
                        editPostActivity.updateTagList();
                    } else {
                        ArrayList entries = LogBuffer.entries;
                        Logger.log("remove error");
                    }
                } else {
                    ArrayList entries = LogBuffer.entries;
                    Logger.log("remove error");
                }
                // The click is tracked after either outcome, so a failed removal still counts as a
                // click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int position2 = viewHolder.getBindingAdapterPosition();
                // Uses the same bounds rule as removal. For example, position 3 in a list of 3
                // items logs "click error".
                if (position2 < 0 || position2 >= adapter.goodsList.size()) {
                    ArrayList entries = LogBuffer.entries;
                    Logger.log("click error");
                } else {
                    Goods goodItem2 = (Goods) adapter.goodsList.get(viewHolder.getBindingAdapterPosition());
                    adapter.listener.getClass();
                    Intrinsics.checkNotNullParameter(goodItem2, "goods");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
