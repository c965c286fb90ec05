/*
 * Binds the post editor's picked media rows and an optional trailing add slot. Row count and view
 * type both come from the shared mediaItems list, so getItemCount and getItemViewType must agree:
 * indices below its size are media rows, and the index equal to its size is the slot. Each full
 * bind sizes a media row by kind, loads its thumbnail with Glide and attaches its click listeners.
 * It then finds the row's upload state in the view model's itemStates by tag and passes it to
 * updateItemState. Later progress arrives as UploadState payloads through the three-argument bind,
 * which resizes the row and redraws only its state overlays.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.album.data.MediaItem;
import app.tracking.Analytics;
import app.binding.BannerItemBinding;
import app.binding.CommentItemBinding;
import app.clicks.ClickDispatcher;
import appcontext.AppContextHolder;
import app.util.DensityUtils;
import util.FragmentViewModelUtils;
import app.post.EditPostMediaLambda;
import app.post.EditPostResultLambda;
import app.post.EditPostStoreProvider;
import upload.UploadState;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.garlavio.R;
import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.viewmodel.EditPostViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * RecyclerView.Adapter over the picked media plus at most one trailing slot of view type 2. Type 1 rows get a
 * ConstraintItemHolder bound from mediaItems. The trailing slot gets a RelativeItemHolder whose
 * clicks go through ClickDispatcher. The list is stored by reference, so changes made to it
 * elsewhere show up in getItemCount.
 */
public final class EditMediaAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference. The bind methods use positions as direct indices into it, so the adapter
     * must be notified after any change to it.
     */
    public final ArrayList<MediaItem> mediaItems;
    /**
     * Source of itemStates, which every full bind scans for the row's upload state.
     */
    public final EditPostViewModel viewModel;
    public final EditPostMediaLambda mediaPicker;
    public final EditPostStoreProvider previewHandler;
    public final EditPostResultLambda retryHandler;
    public final EditPostResultLambda deleteHandler;
    public final EditPostResultLambda moreHandler;
    // the add slot's tap (opens the album), under the name its click handler reads
    public final EditPostStoreProvider onClick;

    /**
     * The activity argument is not stored. The other arguments are assigned by name with no
     * copying or null checks, so deleteHandler coming before retryHandler in the parameters does
     * not affect the fields.
     */
    public EditMediaAdapter(final EditPostActivity activity,
                              final ArrayList<MediaItem> mediaItems,
                              final EditPostViewModel viewModel,
                              final EditPostMediaLambda mediaPicker,
                              final EditPostStoreProvider previewHandler,
                              final EditPostResultLambda deleteHandler,
                              final EditPostResultLambda retryHandler,
                              final EditPostResultLambda moreHandler) {
        this.mediaItems = mediaItems;
        this.viewModel = viewModel;
        this.mediaPicker = mediaPicker;
        this.previewHandler = previewHandler;
        this.retryHandler = retryHandler;
        this.deleteHandler = deleteHandler;
        this.moreHandler = moreHandler;
        // The same object as previewHandler, stored under a second name.
        this.onClick = previewHandler;
    }

    // One extra trailing item unless the first item is a video or nine items are present.
    @Override
    public int getItemCount() {
        // An empty list still yields one row, and getItemViewType reports it as type 2 because
        // position 0 is not below size 0.
        if (mediaItems.isEmpty()) {
            return 1;
        } else if (mediaItems.get(0).isVideo()) {
            return mediaItems.size();
        } else if (mediaItems.size() >= 9) {
            return mediaItems.size();
        } else {
            return mediaItems.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the slot. With 3 photos, positions 0 to 2 are
        // type 1 and position 3 is type 2.
        return position < mediaItems.size() ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a media row. Any other type falls through to the slot layout below.
        if (viewType == 1) {
            View view = Analytics.inflate(parent, 2131493124, parent, false);
            // Each required child is looked up in turn; the first missing id is reported.
            int missingId = 2131296481;
            // This first child and the last one looked up are checked for presence only and are
            // not passed to the binding.
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131296481) != null) {
                missingId = 2131296482;
                View pendingMask = ViewBindings.findChildViewById(view, 2131296482);
                if (pendingMask != null) {
                    missingId = 2131296483;
                    Group pendingGroup = (Group) ViewBindings.findChildViewById(view, 2131296483);
                    if (pendingGroup != null) {
                        missingId = 2131296484;
                        TextView pendingText = (TextView) ViewBindings.findChildViewById(view, 2131296484);
                        if (pendingText != null) {
                            missingId = 2131296536;
                            ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(view, 2131296536);
                            if (deleteButton != null) {
                                missingId = 2131296576;
                                TextView durationText = (TextView) ViewBindings.findChildViewById(view, 2131296576);
                                if (durationText != null) {
                                    missingId = 2131296702;
                                    ImageFilterView thumbnail = (ImageFilterView) ViewBindings.findChildViewById(view, 2131296702);
                                    if (thumbnail != null) {
                                        missingId = 2131297009;
                                        ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, 2131297009);
                                        if (playIcon != null) {
                                            missingId = 2131297051;
                                            CircleProgressBar progressBar = (CircleProgressBar) ViewBindings.findChildViewById(view, 2131297051);
                                            if (progressBar != null) {
                                                missingId = 2131297052;
                                                View progressMask = ViewBindings.findChildViewById(view, 2131297052);
                                                if (progressMask != null) {
                                                    missingId = 2131297054;
                                                    Group uploadingGroup = (Group) ViewBindings.findChildViewById(view, 2131297054);
                                                    if (uploadingGroup != null) {
                                                        missingId = 2131297056;
                                                        TextView progressText = (TextView) ViewBindings.findChildViewById(view, 2131297056);
                                                        if (progressText != null) {
                                                            missingId = 2131297182;
                                                            RoundedLinearLayout coverLayout = (RoundedLinearLayout) ViewBindings.findChildViewById(view,
                                                                    2131297182);
                                                            if (coverLayout != null) {
                                                                missingId = 2131297464;
                                                                ImageView retryButton = (ImageView) ViewBindings.findChildViewById(view,
                                                                        2131297464);
                                                                if (retryButton != null) {
                                                                    missingId = 2131297465;
                                                                    View failedMask = ViewBindings.findChildViewById(view, 2131297465);
                                                                    if (failedMask != null) {
                                                                        missingId = 2131297466;
                                                                        Group completeGroup = (Group) ViewBindings.findChildViewById(view,
                                                                                2131297466);
                                                                        if (completeGroup != null) {
                                                                            missingId = 2131297467;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131297467)
                                                                                    != null) {
                                                                                // The root is cast to ConstraintLayout here, so the
                                                                                // inflated root must be one or the cast throws
                                                                                // ClassCastException.
                                                                                CommentItemBinding binding = new CommentItemBinding((ConstraintLayout) view,
                                                                                        pendingMask, pendingGroup, pendingText, deleteButton, durationText,
                                                                                        thumbnail, playIcon, progressBar, progressMask, uploadingGroup,
                                                                                        progressText, coverLayout, retryButton, failedMask, completeGroup);
                                                                                return new ConstraintItemHolder(binding);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, because a complete chain returns at the
            // innermost step. At that point missingId holds the id that failed, and its resource
            // name goes into the exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View view = Analytics.inflate(parent, 2131493125, parent, false);
        // Checked before the cast so that a missing root fails with a named exception.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The slot root must be a RelativeLayout. It is passed as the first and third binding
        // arguments, and onBindViewHolder later reads binding.layout to attach the click listener.
        RelativeLayout layout = (RelativeLayout) view;
        BannerItemBinding binding = new BannerItemBinding(layout, 27, layout);
        return new RelativeItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Media rows use the position argument directly as the index into mediaItems. The slot
        // holder only receives a click listener.
        if (holder instanceof ConstraintItemHolder) {
            MediaItem item = mediaItems.get(position);
            ConstraintItemHolder itemHolder = (ConstraintItemHolder) holder;
            final CommentItemBinding binding = itemHolder.binding;
            ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) binding.rootLayout).getLayoutParams();
            // Videos get a 200 by 150 dp box and photos a 122 dp square, converted to pixels. A
            // recycled holder may have shown the other kind, so it is resized on every bind.
            layoutParams.width = DensityUtils.dpToPx(item.isVideo() ? 200 : 122);
            layoutParams.height = DensityUtils.dpToPx(item.isVideo() ? 150 : 122);
            holder.itemView.setTag(32);
            ((ConstraintLayout) binding.rootLayout).setLayoutParams(layoutParams);
            // Videos load from the play URL and photos from the content URI. Both show the default
            // photo drawable until Glide finishes.
            if (item.isVideo()) {
                ((RequestBuilder) Glide.with((ConstraintLayout) binding.rootLayout).load(item.getPlayUrl()).placeholder(R.drawable.ic_photo_default)).into(binding.thumbnail);
            } else {
                ((RequestBuilder) Glide.with((ConstraintLayout) binding.rootLayout).load(item.getContentUri()).placeholder(R.drawable.ic_photo_default)).into(binding.thumbnail);
            }
            // The play icon and duration label are visible only for videos. The duration text is
            // still set on photos but stays hidden.
            binding.playIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            binding.durationText.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            binding.durationText.setText(FragmentViewModelUtils.formatDuration(item.duration));
            binding.playIcon.setOnClickListener(new HolderClickListener(holder, 0));
            binding.deleteButton.setOnClickListener(new ItemActionClickListener(holder, this, 0));
            binding.retryButton.setOnClickListener(new ItemActionClickListener(this, holder, 1));
            binding.thumbnail.setOnClickListener(new ItemActionClickListener(this, holder, 2));
            binding.progressBar.setStyle(2);
            // Hidden before the state lookup so a recycled holder does not keep another item's
            // cover. Only status 3 in updateItemState can show it again.
            binding.coverLayout.setVisibility(View.GONE);
            // The first state whose tag equals the item's tag wins, and areEqual treats two null
            // tags as equal. With no match, updateItemState is not called and the overlay groups
            // keep their current visibility.
            final Iterable<UploadState> uploadItems = viewModel.itemStates;
            UploadState state = null;
            for (UploadState it : uploadItems) {
                if (Intrinsics.areEqual(it.tag, item.tag)) {
                    state = it;
                    break;
                }
            }
            if (state != null) {
                updateItemState(item, state, itemHolder);
            }
            // Attached after the state is applied, and it stays attached even while the cover
            // layout is hidden.
            binding.coverLayout.setOnClickListener(new ItemActionClickListener(holder, this, 3));
        } else if (holder instanceof RelativeItemHolder) {
            ((RelativeLayout) ((RelativeItemHolder) holder).binding.layout).setOnClickListener(new ClickDispatcher(14, this));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind. refreshItem's notifyItemChanged is one source
        // of this case.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Every payload resizes the row, but only UploadState payloads also change the
            // overlays. The slot holder does nothing with payloads.
            for (Object payload : payloads) {
                if (holder instanceof ConstraintItemHolder) {
                    MediaItem data = mediaItems.get(position);
                    ConstraintItemHolder itemHolder = (ConstraintItemHolder) holder;
                    CommentItemBinding binding = itemHolder.binding;
                    ViewGroup.LayoutParams layoutParams = ((ConstraintLayout) binding.rootLayout).getLayoutParams();
                    layoutParams.width = DensityUtils.dpToPx(data.isVideo() ? 200 : 122);
                    layoutParams.height = DensityUtils.dpToPx(data.isVideo() ? 150 : 122);
                    ((ConstraintLayout) binding.rootLayout).setLayoutParams(layoutParams);
                    if (payload instanceof UploadState) {
                        // The item is looked up by the holder's current binding position rather
                        // than by the position argument.
                        updateItemState(mediaItems.get(itemHolder.getBindingAdapterPosition()), (UploadState) payload, itemHolder);
                    }
                }
            }
        }
    }

    public final ArrayList<MediaItem> getMediaItems() {
        return mediaItems;
    }

    /** Redraws one row, e.g. once a video's cover is ready. */
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Counts items whose isVideo is true: one video gives 1, and a list of only photos gives 0.
     * The pre-increment check calls throwCountOverflow if the count wraps past Integer.MAX_VALUE.
     */
    public final int countSelected() {
        ArrayList<MediaItem> items = mediaItems;
        int count = 0;
        if (items == null || !items.isEmpty()) {
            for (MediaItem element : items) {
                if (element.isVideo() && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    /**
     * Counts items whose isVideo is false, the complement of countSelected, so 3 photos and no
     * video give 3.
     */
    public final int countUnselected() {
        ArrayList<MediaItem> items = mediaItems;
        int count = 0;
        if (items == null || !items.isEmpty()) {
            for (MediaItem element : items) {
                if (!element.isVideo() && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    /**
     * Sets the overlay groups from state.status. Statuses 1, 2 and 4 each show exactly one of
     * pendingGroup, uploadingGroup and completeGroup, and status 3 hides all three. The method is
     * static and gets its strings through AppContextHolder, so it needs no adapter instance.
     */
    public static void updateItemState(MediaItem item, UploadState state, ConstraintItemHolder holder) {
        CommentItemBinding binding = holder.binding;
        // Cleared first so that only status 3 can leave the cover visible. An unknown status
        // changes nothing else.
        binding.coverLayout.setVisibility(View.GONE);
        switch (state.status) {
            case 1:
                binding.playIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
                binding.completeGroup.setVisibility(View.GONE);
                binding.uploadingGroup.setVisibility(View.GONE);
                binding.pendingGroup.setVisibility(View.VISIBLE);
                // Status 1 always shows 0%, formatted into the shared upload_progress_text string.
                binding.pendingText.setText(String.format(AppContextHolder.getContext().getString(R.string.upload_progress_text), "0%"));
                binding.coverLayout.setVisibility(View.GONE);
                break;
            case 2:
                binding.playIcon.setVisibility(View.GONE);
                binding.completeGroup.setVisibility(View.GONE);
                binding.pendingGroup.setVisibility(View.GONE);
                binding.uploadingGroup.setVisibility(View.VISIBLE);
                // Status 2 gives the same number to the bar and to the label, so progress 45 shows
                // as 45 on the bar and as 45% in the text.
                binding.progressBar.setProgress(state.progress);
                binding.coverLayout.setVisibility(View.GONE);
                binding.progressText.setText(String.format(AppContextHolder.getContext().getString(R.string.upload_progress_text), state.progress + "%"));
                break;
            case 3:
                binding.playIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
                binding.completeGroup.setVisibility(View.GONE);
                binding.uploadingGroup.setVisibility(View.GONE);
                binding.pendingGroup.setVisibility(View.GONE);
                // The cover picker appears only when the item has coverSelectVisible set and is
                // also a video.
                if (item.coverSelectVisible && item.isVideo()) {
                    binding.coverLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                binding.playIcon.setVisibility(View.GONE);
                binding.completeGroup.setVisibility(View.VISIBLE);
                binding.uploadingGroup.setVisibility(View.GONE);
                binding.pendingGroup.setVisibility(View.GONE);
                binding.coverLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
