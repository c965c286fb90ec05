/*
 * Shows topics as text rows at a text size chosen by the caller, with a remove icon that can be
 * shown or hidden. The constructor copies the given list into the adapter's own ArrayList, so
 * later changes to the caller's list do not appear. Each bind attaches new click listeners, which
 * look up the topic by position when clicked and report it to the TopicActionListener.
 */
package topic;

import android.view.View;
import app.binding.IconItemBinding;

import recycler.RefreshableAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garlavio.data.Topic;

import java.util.ArrayList;
import java.util.List;

public final class TopicAdapter extends RefreshableAdapter {
    public final TopicActionListener listener;
    public final boolean showRemove;
    public final float textSize;
    /**
     * The adapter's own copy of the topics; it is empty when the constructor received null.
     */
    public final ArrayList<Topic> topics;

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) recyclerHolder;
        topicViewHolder.binding.textView.setTextSize(this.textSize);
        topicViewHolder.binding.textView.setText(this.topics.get(position).formatTopicName());
        // A hidden icon is GONE, so it takes up no space.
        topicViewHolder.binding.iconView.setVisibility(this.showRemove ? View.VISIBLE : View.GONE);
        // Type 0 marks the icon click as a removal, and type 1 on the whole row marks it as an
        // ordinary click.
        topicViewHolder.binding.iconView.setOnClickListener(new TopicClickListener(topicViewHolder, this, 0));
        topicViewHolder.itemView.setOnClickListener(new TopicClickListener(topicViewHolder, this, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new TopicViewHolder(IconItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    public TopicAdapter(Activity activity, List list, float textSize, boolean showRemove, TopicActionListener topicActionListener) {
        // The activity is checked for null but is not stored or used otherwise.
        Intrinsics.checkNotNullParameter(activity, "context");
        this.textSize = textSize;
        this.showRemove = showRemove;
        this.listener = topicActionListener;
        ArrayList<Topic> arrayList = new ArrayList<>();
        this.topics = arrayList;
        // A null list gives an empty adapter instead of failing.
        if (list != null) {
            arrayList.addAll(list);
        }
    }
}
