package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of the topic chooser (act_topic_choose): the title bar, the list of chosen topics and the
 * flexbox of all topics. The chooser's helpers read the chosen list as recyclerView and the flexbox
 * as flexContainer or rootView.
 */
public final class ActTopicChooseBinding {
    public final LinearLayout root;
    public final ToolBar mActivityToolBarContainer;
    public final RecyclerView mActivitySelectedRV;
    public final FlexboxLayout mActivityTopicsFlexbox;
    public final RecyclerView recyclerView;
    public final FlexboxLayout flexContainer;
    public final FlexboxLayout rootView;

    public ActTopicChooseBinding(LinearLayout root, ToolBar toolBar, RecyclerView selected, FlexboxLayout topics) {
        this.root = root;
        this.mActivityToolBarContainer = toolBar;
        this.mActivitySelectedRV = selected;
        this.mActivityTopicsFlexbox = topics;
        this.recyclerView = selected;
        this.flexContainer = topics;
        this.rootView = topics;
    }

    public static ActTopicChooseBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.act_topic_choose, null, false);
        ConstraintLayout bar = view.findViewById(R.id.topic_choose_title_bar);
        ToolBar toolBar = new ToolBar(bar, view.findViewById(R.id.topic_choose_title),
                view.findViewById(R.id.topic_choose_right_icons), view.findViewById(R.id.topic_choose_done));
        return new ActTopicChooseBinding((LinearLayout) view, toolBar, view.findViewById(R.id.topic_choose_selected),
                view.findViewById(R.id.topic_choose_topics));
    }

    /** The title bar: back arrow, title, a slot for icons and the text button at its end. */
    public static final class ToolBar {
        public final ConstraintLayout root;
        public final TextView mCommonActionBarTitle;
        public final View mCommonActionBarRightIcons2;
        public final TextView mCommonActionBarRightIcon;

        public ToolBar(ConstraintLayout root, TextView title, View rightIcons, TextView rightIcon) {
            this.root = root;
            this.mCommonActionBarTitle = title;
            this.mCommonActionBarRightIcons2 = rightIcons;
            this.mCommonActionBarRightIcon = rightIcon;
        }
    }
}
