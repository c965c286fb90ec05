/*
 * Passes the clicked row's item of a SelectableListAdapter to its onItemSelected callback, then
 * reports the click to analytics. Action 0 is the listener the adapter sets when binding a row,
 * and any other action is the one the holder sets when it is created. Both branches do the same
 * lookup, and the second also checks the holder itself for null.
 */
package app.list.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final CheckableViewHolder holder;
    public final SelectableListAdapter adapter;

    public ItemClickListener(CheckableViewHolder checkableViewHolder, SelectableListAdapter selectableListAdapter, int i) {
        this.action = i;
        this.holder = checkableViewHolder;
        this.adapter = selectableListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView.ViewHolder recyclerHolder = this.holder;
        SelectableListAdapter selectableListAdapter = this.adapter;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(selectableListAdapter, "this$0");
                // A holder that is not currently bound reports -1, and a stale position can exceed
                // the list size; in either case nothing is selected and only the tracking call
                // runs.
                int position = recyclerHolder.getPosition();
                if (position >= 0 && position < selectableListAdapter.items.size()) {
                    selectableListAdapter.onItemSelected.invoke(selectableListAdapter.items.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerHolder, "this$0");
                Intrinsics.checkNotNullParameter(selectableListAdapter, "this$1");
                int position2 = recyclerHolder.getPosition();
                if (position2 >= 0) {
                    ArrayList arrayList = selectableListAdapter.items;
                    if (position2 < arrayList.size()) {
                        selectableListAdapter.onItemSelected.invoke(arrayList.get(position2));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
