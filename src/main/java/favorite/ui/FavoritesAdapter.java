/*
 * Binds one RecyclerView list of favorites in a mode fixed by the constructor. Mode 0 shows
 * FavoriteInstructor rows through InstructorViewHolder, and mode 1 shows FavoriteVideo rows with
 * tag labels through VideoViewHolder. onCreateViewHolder inflates the mode's layout and checks
 * that each child view the binding needs is present. onBindViewHolder fills a holder from the item
 * at its adapter position and attaches click listeners that receive the adapter and the item, so
 * they can open the item or show a two-button dialog. The items list is the caller's own list held
 * by reference, so the caller's changes show up on the next bind.
 */
package favorite.ui;

import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.tracking.Analytics;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.FavoriteInstructor;
import com.garlavio.data.FavoriteVideo;
import com.garlavio.favorite.pages.FavoritesActivity2;
import com.garlavio.favorite.viewmodels.FavoriteViewModel;
import com.garlavio.instructor.viewmodels.InstructorViewModel;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBindings;
import binding.AlbumItemBinding;

import java.util.ArrayList;
import java.util.Arrays;

import shared.FavoriteVideoItemBinding;

import app.util.DensityUtils;

public final class FavoritesAdapter extends RefreshableAdapter {
    public final FavoritesActivity2 activity;
    /**
     * Holds FavoriteInstructor objects in mode 0 and FavoriteVideo objects in mode 1, and binding
     * casts each element to that type. Mixing types would fail with a ClassCastException.
     */
    public final ArrayList items;
    public final ViewModel viewModel;
    /**
     * 0 means instructors. Every switch here treats any other value, including the 1 set by the
     * video constructor, as videos.
     */
    public final int mode;

    /**
     * Instructor-list constructor (mode 0). Only viewModel is checked for null; the activity and
     * the list are stored as given.
     */
    public FavoritesAdapter(FavoritesActivity2 favoritesActivity, InstructorViewModel viewModel, ArrayList arrayList) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        this.activity = favoritesActivity;

        this.viewModel = viewModel;

        this.items = arrayList;
    }

    /**
     * Only a favorite whose type is exactly COURSE_VIDEO gives a course video. Any other type
     * gives null, and VideoClickListener treats null as nothing to open. The new course video gets
     * its id, title, image URL and favorite id copied from the favorite.
     */
    public static CourseVideo toCourseVideo(FavoriteVideo favoriteVideo) {
        if (Intrinsics.areEqual(favoriteVideo.getFavoriteType(), "COURSE_VIDEO")) {
            CourseVideo courseVideo = new CourseVideo(null, null, null, null, null, null, 0, null, 0, 0, 0, false, false, null, null, 0, 0L, null, false, null, 0, null, false, 8388607, null);
            courseVideo.setVideoId(favoriteVideo.getVideoId());
            courseVideo.setVideoTitle(favoriteVideo.getVideoTitle());
            courseVideo.setVideoImageUrl(favoriteVideo.getVideoImageUrl());
            courseVideo.setVideoFavoriteId(favoriteVideo.getFavoriteId());
            return courseVideo;
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        // Both paths return the list size, so the mode makes no difference to the count.
        switch (this.mode) {
            case 0:
                return this.items.size();
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int n) {
        int a;
        String format;
        String string;
        TextView textView;
        int n2;
        AppCompatActivity appCompatActivity = this.activity;
        ArrayList arrayList = this.items;
        switch (this.mode) {
            case 0:
                InstructorViewHolder instructorViewHolder = (InstructorViewHolder) recyclerHolder;
                // The item is taken at getBindingAdapterPosition, not at the n argument.
                FavoriteInstructor instructor = (FavoriteInstructor) arrayList.get(instructorViewHolder.getBindingAdapterPosition());
                final AlbumItemBinding binding = instructorViewHolder.binding;
                binding.name.setText(instructor.getMentorName());
                Intrinsics.checkNotNullParameter(appCompatActivity, "context");
                // Glide is tied to the activity and loads the mentor image into the avatar view.
                final RequestManager requestManager = Glide.with(appCompatActivity);
                Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
                requestManager.load(instructor.getMentorImageUrl()).into(binding.avatar);
                // TextUtils.isEmpty is true for null as well as for an empty string. A missing
                // favorite id picks the second icon and any non-empty id picks the first; the
                // video branch uses the same two resources in the same way.
                n2 = !TextUtils.isEmpty((CharSequence) instructor.getFavoriteId()) ? 2131231162 : 2131231161;
                binding.favoriteIcon.setImageResource(n2);
                // The string resource is a format pattern, and the course count is passed as its
                // only argument.
                format = appCompatActivity.getResources().getString(2131886735);
                Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
                string = String.format(format, Arrays.copyOf(new Object[]{instructor.getMentorCourseCount()}, 1));
                binding.courseCount.setText(string);
                // The argument order alone picks the listener's behaviour. (adapter, item) gives
                // kind 0, which opens the instructor when the row is tapped. (item, adapter) on
                // the next line gives kind 1, which shows a dialog when the favorite icon is
                // tapped.
                binding.root.setOnClickListener((View.OnClickListener) new InstructorClickListener(this, instructor));
                binding.favoriteIcon.setOnClickListener((View.OnClickListener) new InstructorClickListener(instructor, this));
                // Hides the divider only on the last row. With 3 items, positions 0 and 1 show it
                // and position 2 hides it.
                a = instructorViewHolder.getBindingAdapterPosition() != arrayList.size() - 1 ? View.VISIBLE : View.GONE;
                binding.divider.setVisibility(a);
                return;
            default:
                // Video mode: any non-zero mode lands here, so the holder must be a
                // VideoViewHolder and the item a FavoriteVideo.
                n2 = ((VideoViewHolder) recyclerHolder).getBindingAdapterPosition();
                FavoriteVideo videoFavorite = (FavoriteVideo) arrayList.get(n2);
                final FavoriteVideoItemBinding viewHolder = ((VideoViewHolder) recyclerHolder).binding;
                viewHolder.title.setText(videoFavorite.getVideoTitle());
                Intrinsics.checkNotNullParameter(appCompatActivity, "context");
                final RequestManager requestManager2 = Glide.with(appCompatActivity);
                Intrinsics.checkNotNullExpressionValue(requestManager2, "with(...)");
                requestManager2.load(videoFavorite.getVideoImageUrl()).into(viewHolder.cover);
                n2 = TextUtils.isEmpty((CharSequence) videoFavorite.getFavoriteId()) ? 2131231161 : 2131231162;
                viewHolder.favoriteIcon.setImageResource(n2);
                // Each tag becomes a new TextView appended to viewHolder.tagRow. A null tag list adds
                // nothing.
                viewHolder.tagRow.removeAllViews();
                final Iterable videoTags = videoFavorite.getVideoTags();
                if (videoTags != null) {
                    for (final String text : (Iterable<String>) videoTags) {
                        final GradientDrawable background = new GradientDrawable();
                        // The eight radii are x/y pairs for the four
                        // corners, all 3 dp.
                        background.setShape(GradientDrawable.RECTANGLE);
                        final float dp = DensityUtils.dpToPx(3);
                        background.setCornerRadii(new float[]{dp, dp, dp, dp, dp, dp, dp, dp});
                        background.setColor(Color.parseColor("#f7f7f7"));
                        // A new TextView is built for each tag on every bind, using the activity
                        // as its context.
                        textView = new TextView(appCompatActivity);
                        textView.setBackground(background);
                        textView.setTextColor(Color.parseColor("#999999"));
                        // setTextSize with a single float uses scaled pixels, so this is 12 sp.
                        textView.setTextSize(12.0f);
                        // 8 dp on the left and right, 2 dp on the top and bottom.
                        textView.setPadding(DensityUtils.dpToPx((Integer)8), DensityUtils.dpToPx((Integer)2), DensityUtils.dpToPx((Integer)8), DensityUtils.dpToPx((Integer)2));
                        textView.setText((CharSequence)text);
                        // Each tag is followed by a 12 dp end margin.
                        final ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        marginLayoutParams.setMarginEnd(DensityUtils.dpToPx(12));
                        viewHolder.tagRow.addView((View)textView, (ViewGroup.LayoutParams)marginLayoutParams);
                    }
                }
                // As with instructors, (adapter, video) opens the video and (video, adapter) on
                // the icon shows the dialog.
                viewHolder.root.setOnClickListener((View.OnClickListener)new VideoClickListener(this, videoFavorite));
                viewHolder.favoriteIcon.setOnClickListener((View.OnClickListener)new VideoClickListener(videoFavorite, this));
                n2 = ((VideoViewHolder)recyclerHolder).getBindingAdapterPosition();
                // Same last-row rule as the instructor branch: the divider is hidden only at
                // position size - 1.
                a = ((arrayList.size() - 1 != n2) ? View.VISIBLE : View.GONE);
                viewHolder.divider.setVisibility(a);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        switch (this.mode) {
            case 0: {
                final View inflate = Analytics.inflate(viewGroup, "parent", 2131493128, viewGroup, false);
                int n2 = 2131296515;
                final YYRoundedImageView yYRoundedImageView = (YYRoundedImageView)ViewBindings.findChildViewById(inflate, 2131296370);
                if (yYRoundedImageView == null) {
                    n2 = 2131296370;
                }
                else {
                    final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131296515);
                    if (textView != null) {
                        n2 = 2131296560;
                        final View viewById = ViewBindings.findChildViewById(inflate, 2131296560);
                        if (viewById != null) {
                            n2 = 2131296609;
                            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131296609);
                            if (imageView != null) {
                                n2 = 2131297347;
                                final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131297347);
                                if (textView2 != null) {
                                    // All five children were found, so the root is wrapped as a
                                    // ConstraintLayout in the binding and returned inside a
                                    // holder.
                                    return (RecyclerView.ViewHolder)new InstructorViewHolder(new AlbumItemBinding((ConstraintLayout)inflate, yYRoundedImageView, textView, viewById, imageView, textView2));
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null. The resource name of that ID makes the
                // message readable.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
            }
            default: {
                final View inflate2 = Analytics.inflate(viewGroup, "parent", 2131493130, viewGroup, false);
                int n3 = 2131296560;
                final View viewById2 = ViewBindings.findChildViewById(inflate2, 2131296560);
                if (viewById2 != null) {
                    n3 = 2131296609;
                    final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate2, 2131296609);
                    if (imageView2 != null) {
                        n3 = 2131296702;
                        final YYRoundedImageView yYRoundedImageView3 = (YYRoundedImageView)ViewBindings.findChildViewById(inflate2, 2131296702);
                        if (yYRoundedImageView3 != null) {
                            n3 = 2131297345;
                            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate2, 2131297345);
                            if (linearLayout != null) {
                                n3 = 2131297347;
                                final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate2, 2131297347);
                                if (textView3 != null) {
                                    // All five video-row children were found, so the binding and
                                    // holder are built from them.
                                    return (RecyclerView.ViewHolder)new VideoViewHolder(new FavoriteVideoItemBinding((ConstraintLayout)inflate2, viewById2, imageView2, yYRoundedImageView3, linearLayout, textView3));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(n3)));
            }
        }
    }

    /**
     * Video-list constructor (mode 1). As with the other constructor, only the view model is
     * checked for null.
     */
    public FavoritesAdapter(FavoritesActivity2 favoritesActivity, FavoriteViewModel favoriteViewModel, ArrayList arrayList) {
        super();
        this.mode = 1;
        Intrinsics.checkNotNullParameter(favoriteViewModel, "viewModel");
        this.activity = favoritesActivity;
        this.viewModel = favoriteViewModel;
        this.items = arrayList;
    }
}
