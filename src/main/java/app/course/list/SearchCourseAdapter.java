/*
 * Lists search results as video rows grouped by course. addCourses flattens each SearchCourse into
 * up to three SearchVideoItem rows appended to items, and onBindViewHolder compares course ids
 * with the neighbouring rows to decide whether a row shows the course header, the show-all link,
 * the divider and the bottom spacing. onCreateViewHolder builds a CommunityBinding from the
 * inflated row and throws if any expected child view is missing. Clicks on the show-all text and
 * the video area go to CourseItemClickListener, which receives the row's SearchVideoItem through
 * the view tag. items only grows, so each addCourses call appends after earlier results.
 */
package app.course.list;

import app.binding.CommunityBinding;
import app.util.FragmentViewModelUtils;
import app.user.ui.ActionHandler;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.SearchCourse;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYRoundedImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchCourseAdapter extends RecyclerView.Adapter {
    public final ActionHandler callback;
    public final FragmentActivity fragment;
    /**
     * Flat rows in display order; a course's rows stay contiguous because addCourses appends them
     * together, which the neighbour comparisons in onBindViewHolder rely on.
     */
    public final ArrayList<SearchVideoItem> items = new ArrayList<>();

    public SearchCourseAdapter(FragmentActivity fragmentActivity, ActionHandler actionHandler) {
        this.fragment = fragmentActivity;
        this.callback = actionHandler;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2;
        VideoItemViewHolder videoItemViewHolder = (VideoItemViewHolder) holder;
        SearchVideoItem searchVideoItem = this.items.get(i);
        CommunityBinding communityBinding = videoItemViewHolder.binding;
        // A header opens each course group: row 0 always gets one, later rows only when their
        // course id differs from the previous row's. With ids A, A, B the headers show on rows 0
        // and 2.
        if (i == 0 || !Intrinsics.areEqual(searchVideoItem.course.getCourseId(), this.items.get(i - 1).course.getCourseId())) {
            ((ConstraintLayout) communityBinding.courseHeader).setVisibility(View.VISIBLE);
            ((TextView) communityBinding.courseTitle).setText(searchVideoItem.course.getCourseTitle());
        } else {
            ((ConstraintLayout) communityBinding.courseHeader).setVisibility(View.GONE);
        }
        SearchCourse searchCourse = searchVideoItem.course;
        // When showAll is TRUE, which addCourses sets for courses with three or fewer videos,
        // there is no show-all link and the divider is shown; otherwise the link replaces the
        // divider on the row that ends the course group.
        if (!Intrinsics.areEqual(searchCourse.getShowAll(), Boolean.TRUE)) {
            // The last row of the whole list always ends its group; another row ends it when the
            // next row has a different course id. The i > 0 test sends row 0 to the else branch
            // unless it is also the last row.
            if (i == this.items.size() - 1) {
                ((TextView) communityBinding.showAllText).setVisibility(View.VISIBLE);
                ((View) communityBinding.divider).setVisibility(View.GONE);
            } else if (i > 0 && i < this.items.size() - 1 && !Intrinsics.areEqual(this.items.get(i + 1).course.getCourseId(), searchCourse.getCourseId())) {
                ((TextView) communityBinding.showAllText).setVisibility(View.VISIBLE);
                ((View) communityBinding.divider).setVisibility(View.GONE);
            } else {
                ((TextView) communityBinding.showAllText).setVisibility(View.GONE);
                ((View) communityBinding.divider).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) communityBinding.showAllText).setVisibility(View.GONE);
            ((View) communityBinding.divider).setVisibility(View.VISIBLE);
        }
        // Spacing only after the last video of a course that is not the last item
        View view = (View) communityBinding.bottomSpace;
        // 8 is View.GONE and 0 is View.VISIBLE. With ids A, A, B the space shows only on row 1:
        // row 0 fails the i > 0 test and row 2 is the last item.
        if (i == this.items.size() - 1) {
            i2 = 8;
        } else if (i > 0 && i < this.items.size() - 1 && !Intrinsics.areEqual(this.items.get(i + 1).course.getCourseId(), searchCourse.getCourseId())) {
            i2 = 0;
        } else {
            i2 = 8;
        }
        view.setVisibility(i2);
        // The duration is multiplied by 1000L in long arithmetic before formatting, so 90 reaches
        // formatTime as 90000.
        CourseVideo courseVideo = searchVideoItem.video;
        ((YYButton) communityBinding.durationButton).setText(FragmentViewModelUtils.formatTime(courseVideo.getVideoDuration() * 1000L));
        ((TextView) communityBinding.videoTitle).setText(courseVideo.getVideoTitle());
        YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) communityBinding.coverImage;
        // Glide ties the request to the image view, and into replaces any earlier request on a
        // recycled view, so a reused row never shows the old cover. Afterwards the row's
        // SearchVideoItem is set as tag on the show-all text and the video area so the two
        // CourseItemClickListener instances, built with 0 and 1, can read it on click.
        RequestManager e = Glide.with(yYRoundedImageView);
        Intrinsics.checkNotNullExpressionValue(e, "with(...)");
        ((RequestBuilder) e.load(courseVideo.getVideoImageUrl()).placeholder(2131230859)).into(yYRoundedImageView);
        ((TextView) communityBinding.showAllText).setTag(searchVideoItem);
        ((TextView) communityBinding.showAllText).setOnClickListener(new CourseItemClickListener(this, 0));
        ((ConstraintLayout) communityBinding.videoLayout).setTag(searchVideoItem);
        ((ConstraintLayout) communityBinding.videoLayout).setOnClickListener(new CourseItemClickListener(this, 1));
        // The status icon switches between two drawables depending on getVideoVisible.
        int i5 = courseVideo.getVideoVisible() ? 2131231320 : 2131231256;
        ((AppCompatImageView) communityBinding.statusIcon).setImageResource(i5);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View f = LayoutInflater.from(viewGroup.getContext()).inflate(2131493193, viewGroup, false);
        // i2 always holds the id currently being looked up, so the exception at the end names the
        // first child view that was not found.
        int i2 = 2131296397;
        YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) ViewBindings.findChildViewById(f, 2131296397);
        if (yYRoundedImageView != null) {
            i2 = 2131296496;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(f, 2131296496);
            if (constraintLayout != null) {
                i2 = 2131296510;
                TextView textView = (TextView) ViewBindings.findChildViewById(f, 2131296510);
                if (textView != null) {
                    i2 = 2131296511;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(f, 2131296511);
                    if (constraintLayout2 != null) {
                        i2 = 2131296561;
                        View m = ViewBindings.findChildViewById(f, 2131296561);
                        if (m != null) {
                            i2 = 2131296576;
                            YYButton yYButton = (YYButton) ViewBindings.findChildViewById(f, 2131296576);
                            if (yYButton != null) {
                                i2 = 2131296794;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(f, 2131296794);
                                if (textView2 != null) {
                                    i2 = 2131297009;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(f, 2131297009);
                                    if (appCompatImageView != null) {
                                        i2 = 2131297518;
                                        View m2 = ViewBindings.findChildViewById(f, 2131297518);
                                        if (m2 != null) {
                                            i2 = 2131297532;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(f, 2131297532);
                                            if (textView3 != null) {
                                                // The root is cast to LinearLayout and the binding
                                                // filled only once all ten child views have been
                                                // found.
                                                LinearLayout linearLayout = (LinearLayout) f;
                                                CommunityBinding communityBinding = new CommunityBinding();
                                                communityBinding.root = linearLayout;
                                                communityBinding.coverImage = yYRoundedImageView;
                                                communityBinding.videoLayout = constraintLayout;
                                                communityBinding.courseTitle = textView;
                                                communityBinding.courseHeader = constraintLayout2;
                                                communityBinding.bottomSpace = m;
                                                communityBinding.durationButton = yYButton;
                                                communityBinding.videoTitle = textView2;
                                                communityBinding.statusIcon = appCompatImageView;
                                                communityBinding.divider = m2;
                                                communityBinding.showAllText = textView3;
                                                return new VideoItemViewHolder(communityBinding);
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
        throw new NullPointerException("Missing required view with ID: ".concat(f.getResources().getResourceName(i2)));
    }

    /**
     * Appends rows for each course in list order, then refreshes once. The list itself must be
     * non-null because its iterator is called directly.
     */
    public final void addCourses(List<SearchCourse> list) {
        Iterator<SearchCourse> it = list.iterator();
        while (it.hasNext()) {
            SearchCourse next = it.next();
            List<CourseVideo> subList = next.getSubList();
            // A null subList counts as zero videos here and in the loop below.
            Integer num = null;
            if (subList != null) {
                num = Integer.valueOf(subList.size());
            }
            if (num == null) {
                num = 0;
            }
            // Courses with three or fewer videos get showAll TRUE on the passed-in object, hiding
            // their show-all link. A course with 5 videos keeps its showAll value and gets 3 rows
            // plus the link; one with 2 gets 2 rows and no link.
            if (num.intValue() <= 3) {
                next.setShowAll(Boolean.TRUE);
            }
            // At most the first three videos of each course are listed
            int i = 0;
            // The size is re-read on every pass, and index i is fetched only when size >= i + 1,
            // so short lists add fewer rows; null entries add nothing.
            while (i < 3) {
                List<CourseVideo> subList2 = next.getSubList();
                Integer num2 = null;
                if (subList2 != null) {
                    num2 = Integer.valueOf(subList2.size());
                }
                if (num2 == null) {
                    num2 = 0;
                }
                if (num2.intValue() >= i + 1) {
                    List<CourseVideo> subList3 = next.getSubList();
                    CourseVideo courseVideo = subList3 != null ? subList3.get(i) : null;
                    if (courseVideo != null) {
                        this.items.add(new SearchVideoItem(courseVideo, next));
                    }
                }
                i++;
            }
        }
        // The whole list is redrawn because appending can change the show-all link, divider and
        // spacing of the row that was previously last.
        notifyDataSetChanged();
    }
}
