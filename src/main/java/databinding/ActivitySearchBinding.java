/*
 * Holds the search screen's views, each looked up by id once, when bind wraps the inflated root.
 * Every lookup goes through required, so a layout missing any of these ids fails at bind with a
 * NullPointerException naming the resource, and no field is ever left null. searchInput and
 * tagsLayout are second names for the objects in searchEditText and hotKeywordsLayout, so both
 * names reach the same view. The empty state's three views are searched for only inside its own
 * root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the search screen (activity_search): search bar, home part (history, popular
 * keywords) and result part (tabs, indicator, pages, empty state). The editor action and keyword
 * helpers read the input as searchInput and the keywords as tagsLayout under keywordsLabel.
 */
public final class ActivitySearchBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final EditText searchEditText;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final TextView cancelButton;
    public final ImageView closeButton;
    public final LinearLayout homeLayout;
    public final View historyGroup;
    public final TextView clearHistoryText;
    public final RecyclerView historyRecycler;
    public final FlexboxLayout hotKeywordsLayout;
    public final FlexboxLayout tagsLayout;
    public final TextView keywordsLabel;
    public final ConstraintLayout resultLayout;
    public final TabLayout tabLayout;
    public final View tabIndicator;
    public final ViewPager2 viewPager;
    public final EmptyState emptyState;

    private ActivitySearchBinding(View view) {
        // The cast expects the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException before any lookup runs.
        this.root = (ConstraintLayout) view;
        this.backButton = required(view, R.id.search_back);
        this.searchEditText = required(view, R.id.search_input);
        this.searchInput = this.searchEditText;
        this.clearButton = required(view, R.id.search_clear);
        this.cancelButton = required(view, R.id.search_cancel);
        this.closeButton = required(view, R.id.search_close);
        this.homeLayout = required(view, R.id.search_home);
        this.historyGroup = required(view, R.id.search_history_group);
        this.clearHistoryText = required(view, R.id.search_manage_history);
        this.historyRecycler = required(view, R.id.search_history_list);
        this.hotKeywordsLayout = required(view, R.id.search_hot_keywords);
        this.tagsLayout = this.hotKeywordsLayout;
        this.keywordsLabel = required(view, R.id.search_hot_keywords_label);
        this.resultLayout = required(view, R.id.search_result);
        this.tabLayout = required(view, R.id.search_tabs);
        this.tabIndicator = required(view, R.id.search_tab_indicator);
        this.viewPager = required(view, R.id.search_pager);
        // EmptyState looks up its children under search_empty, so matching ids found elsewhere in
        // the screen would not count.
        this.emptyState = new EmptyState(required(view, R.id.search_empty));
    }

    /** Binds the inflated layout; throws NullPointerException naming a missing view. */
    public static ActivitySearchBinding bind(View view) {
        return new ActivitySearchBinding(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    /** The result part's empty state (layout_empty_state): message, hint and button. */
    public static final class EmptyState {
        public final View root;
        public final TextView title;
        public final TextView subtitle;
        public final View actionButton;

        public EmptyState(View root) {
            // Each lookup starts from this root, so a missing message, hint or button fails while
            // the outer binding is still being built.
            this.root = root;
            this.title = required(root, R.id.empty_message);
            this.subtitle = required(root, R.id.empty_hint);
            this.actionButton = required(root, R.id.empty_button);
        }
    }
}
