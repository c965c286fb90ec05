/*
 * One RecyclerView adapter serves two screens, chosen by mode at construction: mode 0 shows
 * VoteDetail rows with vote buttons and an order label, and mode 1 shows review media cells
 * followed, below five items, by one trailing cell. The fields activity, product and orderType
 * hold different types in each mode, so every cast inside a mode branch depends on which
 * constructor set that mode. Full binds redraw a whole row, while payload binds redraw only the
 * order label, the vote state or the upload overlay. Upload overlays come from UploadState objects
 * matched to media items by tag.
 */
package app.comments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.VoteItemBinding;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.album.data.MediaItem;
import app.binding.ApiHandle;
import app.binding.TransformAnimator;
import app.post.ui.HolderClickListener;
import app.review.main.AddReviewResultHandler;
import app.review.main.AddReviewStoreFunction;
import app.review.ui.ActionClickListener;
import app.review.ui.ConstraintItemViewHolder;
import app.review.ui.ConstraintViewHolder;
import app.user.ui.ClickDispatcher;
import app.vote.comment.VoteDetailActions;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.garlavio.DonnerApplication;
import com.garlavio.R;
import com.garlavio.data.Product;
import com.garlavio.data.VoteDetail;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.product.review.viewmodels.AddReviewViewModel;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.views.YYProportionView;

import appcontext.AppContextHolder;

import app.home.flow.ActionDispatcher;

import layoututil.ViewInflater;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import upload.UploadState;

import app.util.DensityUtils;

import androidx.viewbinding.ViewBindings;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class VoteDetailAdapter extends RefreshableAdapter {
    // 0: vote detail list, 1: media list of the add-review page
    public final int mode;
    /**
     * Mode 0 keeps the VoteDetailActivity, used as the Context for strings and colors; mode 1
     * keeps the AddReviewViewModel, whose upload states are searched during binds.
     */
    public final Object activity;
    /**
     * Mode 0 keeps the Product whose title heads each row and may be null; mode 1 keeps the review
     * host dispatcher here.
     */
    public final Object product;
    /**
     * In mode 0 VoteClickListener invokes this with Boolean.TRUE or Boolean.FALSE; mode 1 stores a
     * different handler here.
     */
    public final Lambda onWantChanged;
    /**
     * In mode 0 this is invoked with the current orderType when the order label is clicked.
     */
    public final Lambda onOrderChanged;
    /**
     * Mode 0 keeps the current sort key as a String, starting at "POPULAR_DESC" and read by
     * VoteViewHolder.bindOrderText; mode 1 stores a handler object here, so no String cast of this
     * field may run in that mode.
     */
    public Serializable orderType;
    /**
     * Backing list indexed by adapter position: VoteDetail objects in mode 0 and MediaItem objects
     * in mode 1. In mode 1 it is the caller's own list, not a copy.
     */
    public final ArrayList items;

    /**
     * Mode 0 constructor; items starts empty.
     */
    public VoteDetailAdapter(VoteDetailActivity voteDetailActivity, Product product, VoteDetailActions voteDetailActions, VoteDetailActions voteDetailActions2) {
        super();
        this.mode = 0;
        this.activity = voteDetailActivity;
        this.product = product;
        this.onWantChanged = voteDetailActions;
        this.onOrderChanged = voteDetailActions2;
        this.orderType = "POPULAR_DESC";
        this.items = new ArrayList();
    }

    /**
     * Sets which overlay groups of a media cell are visible from the upload status. Status 1 shows
     * the waiting group with "0%", 2 shows the progress group and fills the bar and text, 3 hides
     * all groups, and 4 shows the result group. Any other status returns without touching the
     * views. The play icon appears only for videos under statuses 1 and 3 and is hidden under 2
     * and 4.
     */
    public static void bindUploadState(MediaItem mediaItem, UploadState uploadState, ConstraintViewHolder constraintViewHolder) {
        int status = uploadState.status;
        TransformAnimator transformAnimator = constraintViewHolder.binding;
        if (status == 1) {
            ((ImageView) transformAnimator.playIcon).setVisibility(mediaItem.isVideo() ? View.VISIBLE : View.GONE);
            ((Group) transformAnimator.resultGroup).setVisibility(View.GONE);
            ((Group) transformAnimator.progressGroup).setVisibility(View.GONE);
            ((Group) transformAnimator.waitingGroup).setVisibility(View.VISIBLE);
            TextView textView = (TextView) transformAnimator.waitingText;
            DonnerApplication donnerApplication = DonnerApplication.instance;
            // The same format resource fills both the waiting text and the progress text, each
            // time with a single percent argument.
            String string = AppContextHolder.getContext().getString(2131886741);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            textView.setText(String.format(string, Arrays.copyOf(new Object[]{"0%"}, 1)));
            return;
        }
        if (status != 2) {
            if (status != 3) {
                if (status == 4) {
                    ((ImageView) transformAnimator.playIcon).setVisibility(View.GONE);
                    ((Group) transformAnimator.resultGroup).setVisibility(View.VISIBLE);
                    ((Group) transformAnimator.progressGroup).setVisibility(View.GONE);
                    ((Group) transformAnimator.waitingGroup).setVisibility(View.GONE);
                    return;
                }
                return;
            }
            ((ImageView) transformAnimator.playIcon).setVisibility(mediaItem.isVideo() ? View.VISIBLE : View.GONE);
            ((Group) transformAnimator.resultGroup).setVisibility(View.GONE);
            ((Group) transformAnimator.progressGroup).setVisibility(View.GONE);
            ((Group) transformAnimator.waitingGroup).setVisibility(View.GONE);
            return;
        }
        ((ImageView) transformAnimator.playIcon).setVisibility(View.GONE);
        ((Group) transformAnimator.resultGroup).setVisibility(View.GONE);
        ((Group) transformAnimator.waitingGroup).setVisibility(View.GONE);
        ((Group) transformAnimator.progressGroup).setVisibility(View.VISIBLE);
        ((CircleProgressBar) transformAnimator.progressBar).setProgress(uploadState.progress);
        TextView textView2 = (TextView) transformAnimator.progressText;
        DonnerApplication donnerApplication2 = DonnerApplication.instance;
        String string2 = AppContextHolder.getContext().getString(2131886741);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // Example: a progress of 42 sets the bar to 42 and passes "42%" as the format argument.
        textView2.setText(String.format(string2, Arrays.copyOf(new Object[]{uploadState.progress + "%"}, 1)));
    }

    /**
     * In mode 1, one extra cell follows the media while fewer than five items are present: 0 items
     * give 1 cell, 3 items give 4 cells, and 5 or more give exactly the item count with no extra
     * cell.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default: {
                ArrayList arrayList = this.items;
                return !arrayList.isEmpty() ? arrayList.size() >= 5 ? arrayList.size() : arrayList.size() + 1 : 1;
            }
        }
    }

    /**
     * Mode 1 marks positions inside items as type 1 (media cell) and the position just past them
     * as type 2; for example, with 3 items, positions 0 to 2 are type 1 and position 3 is type 2.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                return position < this.items.size() ? 1 : 2;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Full bind. Mode 0 redraws the title, order label, button strokes and vote state. Mode 1
     * loads a media cell's thumbnail, listeners and upload overlay, or for the trailing cell only
     * sets its click handler.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        switch (this.mode) {
            case 0: {
                VoteViewHolder voteViewHolder = (VoteViewHolder) recyclerHolder;
                VoteDetail voteDetail = (VoteDetail) this.items.get(position);
                Intrinsics.checkNotNullParameter(voteDetail, "vote");
                VoteDetailAdapter voteDetailAdapter = voteViewHolder.adapter;
                Product product = (Product) voteDetailAdapter.product;
                Context context = (VoteDetailActivity) voteDetailAdapter.activity;
                VoteItemBinding itemBinding = voteViewHolder.binding;
                // The title line is set only when a Product was supplied; otherwise the row keeps
                // the text it already had.
                if (product != null) {
                    TextView textView = (TextView) itemBinding.d;
                    String string = context.getString(2131887114);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    textView.setText(String.format(string, Arrays.copyOf(new Object[]{((Product) voteDetailAdapter.product).getTitle()}, 1)));
                }
                voteViewHolder.bindOrderText();
                // Both vote buttons get the same 2dp stroke; isVoteWanted() decides which of the
                // two gets the highlight color and which gets the neutral one.
                Integer strokeWidth = 2;
                if (voteDetail.isVoteWanted()) {
                    ((YYButton) itemBinding.g).setYYNormalStrokeWidth(DensityUtils.dpToPx(strokeWidth));
                    ((YYButton) itemBinding.g).setYYNormalStrokeColor(context.getColor(2131100480));
                    ((YYButton) itemBinding.e).setYYNormalStrokeWidth(DensityUtils.dpToPx(strokeWidth));
                    ((YYButton) itemBinding.e).setYYNormalStrokeColor(context.getColor(2131100509));
                } else {
                    ((YYButton) itemBinding.e).setYYNormalStrokeWidth(DensityUtils.dpToPx(strokeWidth));
                    ((YYButton) itemBinding.e).setYYNormalStrokeColor(context.getColor(2131100489));
                    ((YYButton) itemBinding.g).setYYNormalStrokeWidth(DensityUtils.dpToPx(strokeWidth));
                    ((YYButton) itemBinding.g).setYYNormalStrokeColor(context.getColor(2131100509));
                }
                voteViewHolder.bindVoteState(voteDetail);
                return;
            }
            default: {
                // Media cells are ConstraintViewHolder instances; any other holder in mode 1 is
                // the trailing cell.
                if (recyclerHolder instanceof ConstraintViewHolder) {
                    MediaItem mediaItem = (MediaItem) this.items.get(position);
                    // Images load from their content URI and videos from their play URL, both
                    // showing the same placeholder while loading.
                    if (!mediaItem.isVideo()) {
                        TransformAnimator transformAnimator = ((ConstraintViewHolder) recyclerHolder).binding;
                        ConstraintLayout root = (ConstraintLayout) transformAnimator.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        RequestManager requestManager = Glide.with(root);
                        Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
                        ((RequestBuilder) requestManager.load(mediaItem.getContentUri()).placeholder(2131231048)).into((ImageFilterView) transformAnimator.thumbnail);
                    } else {
                        TransformAnimator transformAnimator2 = ((ConstraintViewHolder) recyclerHolder).binding;
                        ConstraintLayout root2 = (ConstraintLayout) transformAnimator2.root;
                        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                        RequestManager requestManager2 = Glide.with(root2);
                        Intrinsics.checkNotNullExpressionValue(requestManager2, "with(...)");
                        ((RequestBuilder) requestManager2.load(mediaItem.getPlayUrl()).placeholder(2131231048)).into((ImageFilterView) transformAnimator2.thumbnail);
                    }
                    ConstraintViewHolder constraintViewHolder = (ConstraintViewHolder) recyclerHolder;
                    TransformAnimator transformAnimator3 = constraintViewHolder.binding;
                    ((ImageView) transformAnimator3.playIcon).setVisibility(mediaItem.isVideo() ? View.VISIBLE : View.GONE);
                    ((ImageView) transformAnimator3.playIcon).setOnClickListener(new HolderClickListener(recyclerHolder, 2));
                    ((ImageView) transformAnimator3.primaryIcon).setOnClickListener(new ActionClickListener(recyclerHolder, this));
                    ((ImageView) transformAnimator3.secondaryIcon).setOnClickListener(new ActionClickListener(this, recyclerHolder, 1));
                    ((ImageFilterView) transformAnimator3.thumbnail).setOnClickListener(new ActionClickListener(this, recyclerHolder, 2));
                    ((CircleProgressBar) transformAnimator3.progressBar).setStyle(2);
                    // In mode 1 the activity field holds the view model, and its mediaStates list
                    // is scanned on every bind.
                    AddReviewViewModel addReviewViewModel = (AddReviewViewModel) this.activity;
                    addReviewViewModel.getClass();
                    // first upload state whose key matches this media item
                    Iterator iterator = addReviewViewModel.mediaStates.iterator();
                    Object state;
                    // The scan stops at the first state whose tag equals the media item's tag,
                    // using null-safe equality, so two null tags also match. If the list runs out,
                    // state is null and the overlay views are left as they are.
                    do {
                        if (!iterator.hasNext()) {
                            state = null;
                            break;
                        }
                        state = iterator.next();
                    } while (!Intrinsics.areEqual(((UploadState) state).tag, mediaItem.tag));
                    UploadState uploadState = (UploadState) state;
                    if (uploadState != null) {
                        bindUploadState(mediaItem, uploadState, constraintViewHolder);
                    }
                    return;
                }
                // The trailing cell only gets a click dispatcher built from code 14 and this
                // adapter.
                if (recyclerHolder instanceof ConstraintItemViewHolder) {
                    ((ConstraintLayout) ((ConstraintItemViewHolder) recyclerHolder).binding.root).setOnClickListener(new ClickDispatcher(14, this));
                }
                return;
            }
        }
    }

    /**
     * Partial bind. An empty payload list falls back to the full bind; otherwise each payload is
     * applied in order, and unrecognised ones are ignored.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position, List list) {
        switch (this.mode) {
            case 0: {
                VoteViewHolder voteViewHolder = (VoteViewHolder) recyclerHolder;
                Intrinsics.checkNotNullParameter(list, "payloads");
                if (list.isEmpty()) {
                    onBindViewHolder(voteViewHolder, position);
                    return;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // "type_changed" redraws only the order label, and "voted_changed" redraws
                    // only the vote buttons and percentages from the current item; the rest of the
                    // row is untouched.
                    if (Intrinsics.areEqual(next, "type_changed")) {
                        voteViewHolder.bindOrderText();
                    } else if (Intrinsics.areEqual(next, "voted_changed")) {
                        voteViewHolder.bindVoteState((VoteDetail) this.items.get(position));
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(list, "payloads");
                if (list.isEmpty()) {
                    onBindViewHolder(recyclerHolder, position);
                    return;
                }
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    // In mode 1 only UploadState payloads on media cells do anything, and they
                    // redraw the overlay through bindUploadState.
                    if (recyclerHolder instanceof ConstraintViewHolder) {
                        ArrayList arrayList = this.items;
                        ((MediaItem) arrayList.get(position)).isVideo();
                        if (next2 instanceof UploadState) {
                            ConstraintViewHolder constraintViewHolder = (ConstraintViewHolder) recyclerHolder;
                            // Here the item is looked up by the holder's current binding position,
                            // not by the position argument.
                            bindUploadState((MediaItem) arrayList.get(constraintViewHolder.getBindingAdapterPosition()), (UploadState) next2, constraintViewHolder);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds holders by hand from inflated layouts. Each required child is looked up in turn, and
     * missingId tracks the id being searched, so the exception names the first absent view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = ViewInflater.inflate(viewGroup, 2131493225, viewGroup, false);
                int missingId = R.id.disposition_plan_voters_count;
                TextView votersCountText = (TextView) ViewBindings.findChildViewById(inflate, R.id.disposition_plan_voters_count);
                if (votersCountText != null) {
                    missingId = R.id.list_vote_detail_dislike;
                    TextView dislikeText = (TextView) ViewBindings.findChildViewById(inflate, R.id.list_vote_detail_dislike);
                    if (dislikeText != null) {
                        missingId = R.id.list_vote_detail_tips;
                        TextView tipsText = (TextView) ViewBindings.findChildViewById(inflate, R.id.list_vote_detail_tips);
                        if (tipsText != null) {
                            missingId = R.id.statistic_group;
                            // statistic_group must be present but is not passed to the binding.
                            if (((YYConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.statistic_group)) != null) {
                                missingId = R.id.vote_detail_action_want;
                                YYButton wantButton = (YYButton) ViewBindings.findChildViewById(inflate, R.id.vote_detail_action_want);
                                if (wantButton != null) {
                                    missingId = R.id.vote_detail_progress;
                                    YYProportionView proportionView = (YYProportionView) ViewBindings.findChildViewById(inflate, R.id.vote_detail_progress);
                                    if (proportionView != null) {
                                        missingId = R.id.vote_detail_want_not;
                                        YYButton notWantButton = (YYButton) ViewBindings.findChildViewById(inflate, R.id.vote_detail_want_not);
                                        if (notWantButton != null) {
                                            // Constructing VoteViewHolder also sets the row's
                                            // static label and its three click listeners.
                                            return new VoteViewHolder(this, new VoteItemBinding((ConstraintLayout) inflate, votersCountText, dislikeText, tipsText, wantButton, proportionView, notWantButton));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns that id into
                // its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // View type 1 is the media cell; every other view type gets the simpler layout.
                if (viewType == 1) {
                    View inflate = ViewInflater.inflate(viewGroup, 2131493083, viewGroup, false);
                    int missingId = 2131296481;
                    // This first child, like the last one checked, must be present but is not kept
                    // in the binding.
                    if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131296481)) != null) {
                        missingId = 2131296482;
                        View view = ViewBindings.findChildViewById(inflate, 2131296482);
                        if (view != null) {
                            missingId = 2131296483;
                            Group group = (Group) ViewBindings.findChildViewById(inflate, 2131296483);
                            if (group != null) {
                                missingId = 2131296484;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296484);
                                if (textView != null) {
                                    missingId = 2131296536;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296536);
                                    if (imageView != null) {
                                        missingId = 2131296702;
                                        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(inflate, 2131296702);
                                        if (imageFilterView != null) {
                                            missingId = 2131297009;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297009);
                                            if (imageView2 != null) {
                                                missingId = 2131297051;
                                                CircleProgressBar circleProgressBar = (CircleProgressBar) ViewBindings.findChildViewById(inflate, 2131297051);
                                                if (circleProgressBar != null) {
                                                    missingId = 2131297052;
                                                    View view2 = ViewBindings.findChildViewById(inflate, 2131297052);
                                                    if (view2 != null) {
                                                        missingId = 2131297054;
                                                        Group group2 = (Group) ViewBindings.findChildViewById(inflate, 2131297054);
                                                        if (group2 != null) {
                                                            missingId = 2131297056;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297056);
                                                            if (textView2 != null) {
                                                                missingId = 2131297464;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297464);
                                                                if (imageView3 != null) {
                                                                    missingId = 2131297465;
                                                                    View view3 = ViewBindings.findChildViewById(inflate, 2131297465);
                                                                    if (view3 != null) {
                                                                        missingId = 2131297466;
                                                                        Group group3 = (Group) ViewBindings.findChildViewById(inflate, 2131297466);
                                                                        if (group3 != null) {
                                                                            missingId = 2131297467;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131297467)) != null) {
                                                                                // TransformAnimator receives the root and thirteen
                                                                                // children positionally, in the same order as the
                                                                                // lookups above.
                                                                                return new ConstraintViewHolder(new TransformAnimator((ConstraintLayout) inflate, view, group, textView, imageView, imageFilterView, imageView2, circleProgressBar, view2, group2, textView2, imageView3, view3, group3));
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
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                }
                View inflate = ViewInflater.inflate(viewGroup, 2131493186, viewGroup, false);
                // A null inflation result fails at once with "rootView", before the
                // ConstraintLayout cast.
                if (inflate == null) {
                    throw new NullPointerException("rootView");
                }
                ConstraintLayout layout = (ConstraintLayout) inflate;
                return new ConstraintItemViewHolder(new ApiHandle(layout, 2, layout));
            }
        }
    }

    /**
     * Mode 1 constructor. mediaItems and viewModel must be non-null, while the handlers are stored
     * unchecked in the shared fields, one of them in orderType. Because items is the caller's
     * list, any change the caller makes to it needs the matching RecyclerView notify call.
     */
    public VoteDetailAdapter(AddReviewActivity addReviewActivity, ArrayList mediaItems, AddReviewViewModel viewModel, ActionDispatcher reviewHost, AddReviewStoreFunction resultHandler, AddReviewResultHandler storeFunction, AddReviewResultHandler extraStoreFunction) {
        super();
        this.mode = 1;
        Intrinsics.checkNotNullParameter(mediaItems, "mediaItems");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.items = mediaItems;
        this.activity = viewModel;
        this.product = reviewHost;
        this.onWantChanged = resultHandler;
        this.onOrderChanged = storeFunction;
        this.orderType = extraStoreFunction;
    }
}
