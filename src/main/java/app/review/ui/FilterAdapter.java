/*
 * RecyclerView adapter for filter chips in ReviewMainActivity. The activity is used for inflation
 * and colour lookup. The caller's list is stored by reference and read by position, so the caller
 * must refresh the adapter after changing it. Each holder binds the chip's label, badge visibility
 * and selected styling.
 */
package app.review.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import com.garlavio.R;
import com.garlavio.product.review.pages.ReviewMainActivity;
import com.garlavio.ui.views.YYConstraintLayout;

import extensions.ViewExtensions;

import java.util.ArrayList;

import model.FilterItem;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import app.dispatch3.ImagePreviewBinding;

public final class FilterAdapter extends RefreshableAdapter {
    public final ReviewMainActivity activity;
    public final ArrayList<FilterItem> items;

    public FilterAdapter(ReviewMainActivity reviewMainActivity, ArrayList<FilterItem> arrayList) {
        this.activity = reviewMainActivity;
        this.items = arrayList;
    }

    @Override // recycler.RefreshableAdapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // recycler.RefreshableAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        // The cast relies on onCreateViewHolder returning ClickableViewHolder for every view type.
        ClickableViewHolder clickableViewHolder = (ClickableViewHolder) recyclerHolder;
        FilterItem filterItem = this.items.get(position);
        ImagePreviewBinding binding2 = clickableViewHolder.binding;
        ((TextView) binding2.label).setText(filterItem.label);
        ((AppCompatImageView) binding2.badgeIcon).setVisibility(filterItem.badgeVisible ? View.VISIBLE : View.GONE);
        // Both branches set the background start colour, the label colour and the tick icon, so a
        // recycled holder never keeps the previous item's look. Selected chips use one colour for
        // background and label; unselected chips use separate colours for each.
        boolean selected = filterItem.selected;
        AppCompatImageView selectedIcon = (AppCompatImageView) binding2.selectedIcon;
        TextView label = (TextView) binding2.label;
        YYConstraintLayout rootLayout = (YYConstraintLayout) binding2.rootLayout;
        FilterAdapter adapter = clickableViewHolder.adapter;
        if (selected) {
            int color = adapter.activity.getColor(2131100486);
            rootLayout.getUserDefinedBackground$ui_release().startColor = color;
            com.bumptech.glide.ViewBackgrounds.apply(rootLayout, rootLayout.getUserDefinedBackground$ui_release());
            label.setTextColor(adapter.activity.getColor(2131100486));
            ViewExtensions.show(selectedIcon);
        } else {
            int color = adapter.activity.getColor(2131100498);
            rootLayout.getUserDefinedBackground$ui_release().startColor = color;
            com.bumptech.glide.ViewBackgrounds.apply(rootLayout, rootLayout.getUserDefinedBackground$ui_release());
            label.setTextColor(adapter.activity.getColor(2131100490));
            ViewExtensions.hide(selectedIcon);
        }
    }

    @Override // recycler.RefreshableAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(this.activity).inflate(2131493185, viewGroup, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // required child not found.
        int missingId = R.id.selected_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.selected_icon);
        if (appCompatImageView != null) {
            missingId = R.id.label;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.label);
            if (textView != null) {
                missingId = R.id.badge_icon;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.badge_icon);
                if (appCompatImageView2 != null) {
                    return new ClickableViewHolder(this, new ImagePreviewBinding((YYConstraintLayout) inflate, appCompatImageView, textView, appCompatImageView2));
                }
            }
        }
        // Reached when any of the three children is absent. For example, if selected_icon is found
        // but label is not, the message names the label id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
