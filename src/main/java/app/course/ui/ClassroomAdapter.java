/*
 * Feeds the classroom screen's paged list of CourseListItem rows and builds one holder per row
 * type. PagingDataAdapter diffs incoming pages with ROW_DIFF. getItemViewType reads each item's
 * viewType, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item's
 * data to the holder's bind. Course holders read the activity, the avatar spacing and the previous
 * row back through this adapter. The pendingEntryAnimation flag is shared across binds, so one
 * delayed runnable is posted for the first bind after it is set.
 */
package app.course.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;
import com.garlavio.base.view.RoundedLinearLayout;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.CourseDetailBinding;
import app.banner.ClassroomBannerViewHolder;
import app.banner.ObserverRegistry;
import app.click.HomeCourseCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import app.binding.BannerItemBinding;
import study.course.load.CourseListItem;
import androidx.viewbinding.ViewBindings;
import app.dispatch3.MainBinding;
import app.util.DensityUtils;

/**
 * Paged list for the classroom screen. Row types: 0 is the banner carousel, 1 is a banner list
 * with videos, anything else is a course card. The paging itself is androidx.paging's
 * PagingDataAdapter (the tree held a copy of its internals).
 */
public final class ClassroomAdapter extends PagingDataAdapter<CourseListItem, RecyclerView.ViewHolder> {
    /**
     * Host activity. It is the Context for course-card avatars and Glide loads, the activity given
     * to banner holders and lesson lists, and the first argument to DeepLinkRouter.openBanner.
     */
    public final FragmentActivity fragment;
    public final HomeCourseCallback bannerListener;
    /**
     * End-margin step between stacked mentor avatars, converted from 8 dp to pixels once here. The
     * n-th avatar counted from the end gets n times this value.
     */
    public final int itemSpacing;
    /**
     * Starts true; onBindViewHolder clears it on the first bind, so further binds post no runnable
     * while it stays false.
     */
    public boolean pendingEntryAnimation;

    /** Rows are the same when they are of one type and hold the same data. */
    private static final DiffUtil.ItemCallback<CourseListItem> ROW_DIFF = new DiffUtil.ItemCallback<CourseListItem>() {
        @Override
        public boolean areItemsTheSame(CourseListItem oldItem, CourseListItem newItem) {
            // Identity is full equality: same viewType and equal data, where two nulls also count
            // as equal. A row whose data object changes is therefore treated by DiffUtil as a
            // removal plus an insertion.
            return oldItem.viewType == newItem.viewType && Intrinsics.areEqual(oldItem.data, newItem.data);
        }

        @Override
        public boolean areContentsTheSame(CourseListItem oldItem, CourseListItem newItem) {
            // DiffUtil only calls this for pairs already judged the same, so it always returns
            // true and no row is ever reported as changed in place.
            return areItemsTheSame(oldItem, newItem);
        }
    };

    public ClassroomAdapter(FragmentActivity fragment, HomeCourseCallback bannerListener) {
        // Diffs run on Dispatchers.Default and updates are delivered on Dispatchers.Main.
        super(ROW_DIFF, Dispatchers.getMain(), Dispatchers.getDefault());
        this.fragment = fragment;
        this.bannerListener = bannerListener;
        this.itemSpacing = DensityUtils.dpToPx(8);
        this.pendingEntryAnimation = true;
    }

    @Override
    public final int getItemViewType(int position) {
        // getItem also marks the position as accessed, which can make paging load more. A null
        // placeholder reports type 0 and so gets a banner carousel holder.
        CourseListItem item = getItem(position);
        return item != null ? item.viewType : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built by onCreateViewHolder extends ObserverRegistry, so this cast holds.
        ObserverRegistry registry = (ObserverRegistry) holder;
        Object o = getItem(position);
        // Rows must be loaded items with non-null data. A null placeholder or null data stops here
        // with NullPointerException.
        Intrinsics.checkNotNull(o);
        Object data = ((CourseListItem) o).data;
        Intrinsics.checkNotNull(data);
        registry.bind(position, data);
        if (this.pendingEntryAnimation) {
            this.pendingEntryAnimation = false;
            DispatchRunnable runnable = new DispatchRunnable(registry, position, this, 0);
            // The runnable is posted to the row's view and runs on the main thread about 20 ms
            // after this bind returns.
            registry.itemView.postDelayed(runnable, 20L);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ObserverRegistry holder;
        // Type 0 builds ClassroomBannerViewHolder, type 1 builds the banner list, and every other type
        // builds a course card.
        if (viewType != 0) {
            if (viewType != 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_classroom_item, parent, false);
                // id is updated before each lookup, so when a child is missing, the exception
                // below names the resource that failed first.
                int id = R.id.videoPlayerContainer;
                FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.videoPlayerContainer);
                if (layout != null) {
                    id = R.id.view_clickable;
                    RoundedLinearLayout layout1 = (RoundedLinearLayout) ViewBindings.findChildViewById(view, R.id.view_clickable);
                    if (layout1 != null) {
                        id = R.id.item_classroom_image;
                        AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_classroom_image);
                        if (view1 != null) {
                            id = R.id.tv_category;
                            TextView view2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_category);
                            if (view2 != null) {
                                id = R.id.videos;
                                RecyclerView view3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.videos);
                                if (view3 != null) {
                                    id = R.id.tv_num;
                                    TextView view4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_num);
                                    if (view4 != null) {
                                        id = R.id.view_item;
                                        View view5 = ViewBindings.findChildViewById(view, R.id.view_item);
                                        if (view5 != null) {
                                            id = R.id.tv_name;
                                            TextView view6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                            if (view6 != null) {
                                                LinearLayout root = (LinearLayout) view;
                                                CourseDetailBinding binding = new CourseDetailBinding();
                                                binding.root = root;
                                                binding.mentorContainer = layout;
                                                binding.card = layout1;
                                                binding.image = view1;
                                                binding.categoryText = view2;
                                                binding.videos = view3;
                                                binding.countText = view4;
                                                binding.viewItem = view5;
                                                binding.nameText = view6;
                                                return new CourseHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returned null. getResourceName gives the
                // package:type/name form of that id.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_with_video, parent, false);
            // The banner-with-video layout needs this one RecyclerView child; without it, creation
            // fails the same way as for the course card.
            RecyclerView view1 = (RecyclerView) ViewBindings.findChildViewById(view, 2131296748);
            if (view1 == null) {
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131296748));
                throw new NullPointerException(message);
            }
            LinearLayout layout = (LinearLayout) view;
            BannerItemBinding itemBinding = new BannerItemBinding(layout, 28, view1);
            holder = new CourseHolder(this, itemBinding);
        } else {
            MainBinding mainBinding = MainBinding.inflateBanner(LayoutInflater.from(parent.getContext()), parent);
            // Type 0: a new BannerClickHandler bound to this adapter, so banner taps navigate from
            // this adapter's activity.
            BannerClickHandler clickHandler = new BannerClickHandler(this);
            FragmentActivity activity = this.fragment;
            holder = new ClassroomBannerViewHolder(activity, mainBinding, clickHandler);
        }
        return holder;
    }
}
