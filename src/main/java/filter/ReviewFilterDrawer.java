/*
 * Lays the whole drawer out as one ConcatAdapter inside a 3-span grid. For each group it adds a
 * full-width title part and then a FilterAdapter of that group's choices, and it ends with a
 * single full-width button row. Example: one group with 4 choices gives a title row, a row of 3
 * cells, a row of 1 cell, then the buttons.
 */
package filter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentItemBinding;
import app.review.ui.FilterAdapter;
import app.util.DensityUtils;

import com.garlavio.R;
import com.garlavio.product.review.pages.ReviewMainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import model.FilterGroup;

/**
 * The review list's filter drawer: each group's name above its choices (three to a row, a tap
 * selects or unselects one), then Cancel (onClose) and Confirm (onConfirm). adapterData is the
 * groups, whose selections the screen reads when it loads reviews.
 */
public final class ReviewFilterDrawer {
    public final ArrayList<FilterGroup> adapterData;

    public ReviewFilterDrawer(ReviewMainActivity activity, List<FilterGroup> groups, CommentItemBinding drawer, Function0 onClose, Function0 onConfirm) {
        // Copies the list, but the FilterGroup objects themselves are shared, so choices selected
        // here can be seen by whoever holds the same groups.
        this.adapterData = new ArrayList<>(groups);
        RecyclerView list = drawer.recyclerView;
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        // Each RowAdapter uses the default view type, as FilterAdapter may too. Isolation gives
        // every part distinct types, so a holder built by one part is never bound by another part.
        ConcatAdapter concat = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build());
        // Parts are collected in display order, and that order fixes positions: title, choices,
        // the next title and so on, with the buttons last.
        List<RecyclerView.Adapter> parts = new ArrayList<>();
        for (FilterGroup group : this.adapterData) {
            // A new TextView for each group; RowAdapter's constructor sets its title and padding.
            parts.add(new RowAdapter(new TextView(activity), group.name));
            parts.add(new FilterAdapter(activity, group.tagItems));
        }
        LinearLayout buttons = new LinearLayout(activity);
        // END gravity puts Cancel and then Confirm against the end edge.
        buttons.setGravity(Gravity.END);
        buttons.addView(button(activity, activity.getString(R.string.review_filter_cancel), onClose));
        buttons.addView(button(activity, activity.getString(R.string.review_filter_confirm), onConfirm));
        // With a null title, RowAdapter leaves the LinearLayout untouched and never casts it to
        // TextView.
        parts.add(new RowAdapter(buttons, null));
        for (RecyclerView.Adapter part : parts) {
            concat.addAdapter(part);
        }
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Maps the grid position back to the part that owns it: title and button rows take
                // all 3 spans, and each choice takes 1. Example: with 5 choices, positions 1 to 3
                // fill one row and 4 to 5 start the next.
                return concat.getWrappedAdapterAndPosition(position).first instanceof RowAdapter ? 3 : 1;
            }
        });
        list.setLayoutManager(manager);
        list.setAdapter(concat);
    }

    /**
     * Shared button builder: 12 dp padding on every side, and the action's return value is
     * ignored.
     */
    private static TextView button(ReviewMainActivity activity, String text, Function0 action) {
        TextView button = new TextView(activity);
        int padding = DensityUtils.dp(12);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action.invoke();
            }
        });
        return button;
    }

    /** One full-width row: a group title or the button row. */
    private static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each RowAdapter owns exactly one view, built before the list exists, so it reports one
         * item.
         */
        private final View view;

        RowAdapter(View view, String title) {
            this.view = view;
            if (title != null) {
                int padding = DensityUtils.dp(8);
                // The top padding is twice that of the other sides (16 dp against 8 dp), which
                // spaces each group below the one before it.
                view.setPadding(padding, padding * 2, padding, padding);
                ((TextView) view).setText(title);
            }
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView needs its own LayoutParams type; this sets the full width and content
            // height when the view is first placed.
            this.view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(this.view) {
            };
        }

        /**
         * Nothing to bind, since the view's content was fixed at construction.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
