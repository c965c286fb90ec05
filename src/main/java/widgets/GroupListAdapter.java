/*
 * Binds each Group in items to a row inflated from item_group and held by a SessionHolder. The row
 * shows the group's name and its image loaded by Glide, and a click listener is set with the
 * group.
 */
package widgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderBinding;
import app.holder2.SessionHolder;
import app.review.ui.DispatchClickListener;

import com.bumptech.glide.Glide;
import com.garlavio.R;
import com.garlavio.data.Group;

import java.util.ArrayList;

/**
 * Rows of the groups screen: each group's image and name; a tap opens the group's page
 * (DispatchClickListener kind 8). kind is the list's row kind (2: groups).
 */
public final class GroupListAdapter extends RecyclerView.Adapter<SessionHolder> {
    public final int kind;
    public final ArrayList<Group> items;

    public GroupListAdapter(int kind, ArrayList<Group> items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count is read from the list at call time, so a change to items shows only after a
        // notify call.
        return this.items.size();
    }

    @Override
    public SessionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return new SessionHolder(HeaderBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false)));
    }

    @Override
    public void onBindViewHolder(SessionHolder holder, int position) {
        Group group = this.items.get(position);
        holder.session.titleView.setText(group.getGroupName());
        // The placeholder avatar stays in place while the image loads.
        Glide.with(holder.itemView).load(group.getGroupImageUrl()).placeholder(R.drawable.ic_group_avatar_placeholder).into(holder.session.imageView);
        // The listener is set again on every bind, so a recycled row replaces the click of its old
        // group with the one for its current group.
        holder.itemView.setOnClickListener(new DispatchClickListener(holder, 8, group));
    }
}
