/*
 * Binds album entries to RecyclerView cells, treating position 0 as an add button and every later
 * position as a media thumbnail. onBindViewHolder loads the thumbnail and duration label, then
 * calls updateVisibility, which reads the shared selectedItems list and the view model's limits to
 * set the overlay, check icon and mask. A "state" payload reruns only updateVisibility, so
 * selection changes repaint without reloading images.
 */
package app.album.adapter;


import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;


import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.AlbumItemBinding;

import album.callbacks.AlbumResultHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlavio.R;
import com.garlavio.album.viewmodels.AlbumViewModel;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;
import java.util.List;

import app.album.data.AlbumItem;
import app.album.data.MediaItem;

import app.tracking.Analytics;
import app.review.ui.DispatchClickListener;

import util.FragmentViewModelUtils;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final AlbumViewModel viewModel;
    public final AlbumResultHandler onAddClick;
    public final AlbumResultHandler onItemClick;
    public final int placeholderColor;
    public final ArrayList<MediaItem> selectedItems = new ArrayList<>();
    public final List<AlbumItem> items = new ArrayList<>();

    public AlbumAdapter(AlbumViewModel viewModel,
                        AlbumResultHandler onAddClick,
                        AlbumResultHandler onItemClick) {
        this.viewModel = viewModel;
        this.onAddClick = onAddClick;
        this.onItemClick = onItemClick;
        // Flat background shown behind the add button cell.
        this.placeholderColor = Color.parseColor("#E6E6E6"); // 添加占位符颜色
    }

    /**
     * Decides whether the cell is the add button from the holder's current adapter position, not
     * from the item, so the result stays correct for payload rebinds.
     */
    public final void updateVisibility(AlbumViewHolder holder, AlbumItem item) {
        int position = holder.getBindingAdapterPosition();
        if (position == 0) {
            // 添加按钮页面的可见性控制
            holder.countText.setVisibility(View.GONE);
            holder.overlay.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.GONE);
            holder.selectedMask.setVisibility(View.GONE);

            // 当选中数量达到限制时显示遮罩
            holder.overlay.setVisibility(countUnselected() >= viewModel.imagesLimitedCount ||
                    countSelected() >= viewModel.videosLimitedCount ?
                    View.VISIBLE : View.GONE);
        } else {
            if (selectedItems.contains(item.item)) {
                // 选中状态,不显示遮罩
                holder.overlay.setVisibility(View.GONE);
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.selectedMask.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.selectedMask.setVisibility(View.GONE);
                // 未选中状态，根据数量限制显示遮罩
                var isVideo = item.item != null && item.item.isVideo();
                // An unselected video is dimmed once videos reach videosLimitedCount, or as soon
                // as any image is picked here or counted in imagesSelectedCount. An unselected
                // image is dimmed only when picked images reach imagesLimitedCount. For example,
                // with one image and no videos picked, every unselected video gets the overlay,
                // while images stay clear until the image limit.
                holder.overlay.setVisibility((isVideo ? countSelected() >= viewModel.videosLimitedCount ||
                        (countUnselected() + viewModel.imagesSelectedCount) > 0 : countUnselected() >= viewModel.imagesLimitedCount) ?
                        View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Counts the picked items whose isVideo() is false; the Kotlin helper throws if the count ever
     * wraps below zero.
     */
    public final int countUnselected() {
        var count = 0;
        if (selectedItems != null) {
            for (var media : selectedItems) {
                if (!media.isVideo()) {
                    ++count;
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        return count;
    }

    /** How many items are picked, videos and images alike. */
    public final int getSelectedCount() {
        return selectedItems.size();
    }

    /**
     * Counts the picked items whose isVideo() is true, so this plus countUnselected() equals
     * getSelectedCount().
     */
    public final int countSelected() {
        var count = 0;
        if (selectedItems != null) {
            for (var media : selectedItems) {
                if (media.isVideo()) {
                    ++count;
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the cell layout, then looks up each required child by ID. missingId is updated
        // before every lookup, so the exception at the end names the first child that was absent.
        View view = Analytics.inflate(parent, 2131493085, parent, false);
        int missingId = 2131296517;
        View overlay = ViewBindings.findChildViewById(view, 2131296517);
        if (overlay != null) {
            missingId = 2131296576;
            TextView countText = (TextView) ViewBindings.findChildViewById(view, 2131296576);
            if (countText != null) {
                missingId = 2131296702;
                ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, 2131296702);
                if (thumbnail != null) {
                    missingId = 2131297188;
                    View selectedMask = ViewBindings.findChildViewById(view, 2131297188);
                    if (selectedMask != null) {
                        missingId = 2131297187;
                        ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(view, 2131297187);
                        if (checkIcon != null) {
                            // All five children were found, so they are wrapped in a binding whose
                            // root is the inflated ConstraintLayout.
                            return new AlbumViewHolder(new AlbumItemBinding((ConstraintLayout) view,
                                    overlay, countText, thumbnail, selectedMask, checkIcon));
                        }
                    }
                }
            }
        }
        // 缺少必需的子视图
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var holder = (AlbumViewHolder) viewHolder;
        var item = items.get(position);

        if (position == 0) {
            // 添加按钮使用占位背景色
            holder.itemView.setBackgroundColor(placeholderColor);
            // Cancels any Glide request left from a recycled media cell, so a late thumbnail
            // cannot overwrite the add icon.
            Glide.with(holder.thumbnail).clear(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.ic_album_add);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // 添加点击事件
            holder.itemView.setOnClickListener(v -> onAddClick.invoke(item));

            // 当选中数量达到限制时禁用
            holder.itemView.setEnabled(!(countUnselected() >= viewModel.imagesLimitedCount ||
                    countSelected() >= viewModel.videosLimitedCount));
        } else {
            // Undoes the background and enabled state the holder may carry from having been bound
            // as the add button, since holders are recycled.
            holder.itemView.setBackgroundResource(0);
            holder.itemView.setEnabled(true);

            var view = holder.thumbnail;
            var radians = 200;
            // 200 is the cross-fade duration in milliseconds; a null item loads a null model.
            var requestBuilder = Glide.with(view)
                    .load(item.item != null ? item.item.getContentUri() : null);
            RequestBuilder transition = requestBuilder.transition(DrawableTransitionOptions.withCrossFade(radians));
            ((RequestBuilder) transition.centerCrop()).into(view);

            long duration = item.item != null ? item.item.duration : 0;
            // The label is hidden when the duration is not positive, which includes a missing
            // media item, whose duration is taken as 0.
            holder.countText.setVisibility(duration <= 0 ? View.GONE : View.VISIBLE);
            holder.countText.setText(item.item != null ? FragmentViewModelUtils.formatDuration(item.item.duration) : null);

            // 添加点击事件
            holder.itemView.setOnClickListener(new DispatchClickListener(item, 3, this));
        }
        // Runs last, so the selection state overrides the defaults set above.
        updateVisibility(holder, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        var holder = (AlbumViewHolder) viewHolder;
        // An empty payload list means a full rebind; a non-empty list without "state" leaves the
        // cell untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.contains("state")) {
                // 更新选择状态的部分显示
                var item = items.get(holder.getBindingAdapterPosition());
                updateVisibility(holder, item);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Includes the add-button entry, which occupies items index 0 and is passed to onAddClick.
        return items.size();
    }
}
