/*
 * Shows each Tab in items as one item_tab row with its name and author, and makes the row open
 * that tab through ClickRouter kind 2. Callers fill the public items list; the adapter never calls
 * a notify method itself, so callers must do that after changing it.
 */
package tabadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;
import com.garlavio.data.Tab;
import com.garlavio.tabs.pages.TabsActivity;

import java.util.ArrayList;

import app.click.ClickRouter;

/**
 * The sheet-music library's list: a tab's name and author per row; a tap opens the tab's page.
 */
public final class TabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TabsActivity activity;
    public final ArrayList items = new ArrayList();

    public TabsAdapter(TabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; it caches
        // no views, so each bind looks them up again.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Throws ClassCastException if items holds anything other than a Tab.
        Tab tab = (Tab) this.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tab_name)).setText(tab.getTabsName());
        ((TextView) holder.itemView.findViewById(R.id.tab_author)).setText(tab.getTabsAuthor());
        // ClickRouter kind 2 reads the tab from the row's tag.
        holder.itemView.setTag(tab);
        // Each bind sets a new listener, replacing the one from the row's previous position.
        holder.itemView.setOnClickListener(new ClickRouter(2));
    }
}
