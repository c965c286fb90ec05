package app.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.factory.AppModule;

import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * The base-URL choices of the URL settings screen, one row each. Tapping a row stores it as the
 * base-URL setting (read when the network module is built), "default" removes the setting; the
 * stored choice is shown in bold.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> items;

    public ItemAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = items.get(position);
        String stored = store().getString(AppModule.BASE_URL_KEY, "default");
        TextView row = (TextView) holder.itemView;
        row.setText(item);
        row.setTypeface(null, item.equals(stored) ? Typeface.BOLD : Typeface.NORMAL);
        row.setOnClickListener(view -> {
            if ("default".equals(item)) {
                store().remove(AppModule.BASE_URL_KEY);
            } else {
                store().putString(AppModule.BASE_URL_KEY, item);
            }
            notifyDataSetChanged();
        });
    }

    private static MMKV store() {
        return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }
}
