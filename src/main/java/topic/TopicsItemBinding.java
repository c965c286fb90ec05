package topic;

import android.view.View;

import com.garlavio.R;
import com.google.android.flexbox.FlexboxLayout;

/** Binding of the feed's topics row (post_topics_item): the host and the chips' row. */
public final class TopicsItemBinding {
    public final View root;
    public final View topicsHost;
    public final FlexboxLayout topicsLayout;

    private TopicsItemBinding(View root, FlexboxLayout topicsLayout) {
        this.root = root;
        this.topicsHost = root;
        this.topicsLayout = topicsLayout;
    }

    /** Binds the inflated row; throws NullPointerException naming a missing view. */
    public static TopicsItemBinding bind(View view) {
        FlexboxLayout topicsLayout = view.findViewById(R.id.post_topics_layout);
        if (topicsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.post_topics_layout)));
        }
        return new TopicsItemBinding(view, topicsLayout);
    }
}
