/*
 * Shows a flat list of CourseVideoItem rows, each pairing one video with its course's progress,
 * grouped visually by course. A full bind looks at the neighbouring rows to decide whether to show
 * the course header (title, lesson type, instrument, circular percentage) and the trailing skew
 * text. It then fills in the video title, the capped progress, the thumbnail and the visibility
 * icon, and tags the clickable views with the item before attaching CourseItemClickListener. A
 * partial bind with the "progress" payload refreshes only the video percentage text and bar. The
 * caller fills items, then calls updateItems to redraw.
 */
package app.course.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.binding.TransformAnimator;
import app.click.ProgressClickHandler;
import app.logging.DebugLog;
import logs.LogBuffer;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.study.views.LessonProgressBar;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.views.CircleProgressView;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class CourseProgressAdapter extends Adapter {
    public final FragmentActivity fragment;
    public final ProgressClickHandler callbacks;
    /**
     * Rows in display order. The grouping logic compares each row only with the rows right next to
     * it, so all rows of one course must be adjacent; otherwise the header appears again for each
     * separate run.
     */
    public final ArrayList items = new ArrayList();

    public CourseProgressAdapter(FragmentActivity courseHomeActivity, ProgressClickHandler progressClickHandler) {
        this.fragment = courseHomeActivity;
        this.callbacks = progressClickHandler;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        CourseItemViewHolder courseItemViewHolder = (CourseItemViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        CourseVideoItem courseVideoItem = (CourseVideoItem) arrayList.get(i);
        TransformAnimator transformAnimator = courseItemViewHolder.binding;

        // The course header is shown only on the first video of each course.
        if (i == 0 || !Intrinsics.areEqual(courseVideoItem.progress.getCourseId(), ((CourseVideoItem) arrayList.get(i - 1)).progress.getCourseId())) {
            ((ConstraintLayout) transformAnimator.skewResultMatrix).setVisibility(View.VISIBLE);
            ((TextView) transformAnimator.opacity).setText(String.valueOf(courseVideoItem.progress.getCourseLearnedPercentage()));
            // A null course percentage draws the ring at 0.
            Integer courseLearnedPercentage = courseVideoItem.progress.getCourseLearnedPercentage();
            ((CircleProgressView) transformAnimator.endOpacity).setProgress(courseLearnedPercentage != null ? courseLearnedPercentage.intValue() : 0.0f);
            // Replaces the bare number set above with the percentage text, so 45 becomes "45%".
            String obj = courseVideoItem.progress.getCourseLearnedPercentage() + "%";
            ((TextView) transformAnimator.opacity).setText(obj);
            String courseTitle = courseVideoItem.progress.getCourseTitle();
            ((TextView) transformAnimator.matrixValues).setText(courseTitle);
            ((TextView) transformAnimator.position).setText(courseVideoItem.progress.getLessonType());
            ((TextView) transformAnimator.anchorPoint).setText(courseVideoItem.progress.getInstrumentName());
        } else {
            ((ConstraintLayout) transformAnimator.skewResultMatrix).setVisibility(View.GONE);
        }
        // Hidden when showAll is TRUE. Otherwise it is shown on the last row, or on a row after
        // the first whose next row belongs to another course. For courses [A, A, B], row 0 is
        // hidden (first row, not last), row 1 is shown (next is B) and row 2 is shown (last). The
        // i + 1 lookup is reached only when 0 < i < size - 1, so it stays in range.
        if (Intrinsics.areEqual(courseVideoItem.progress.getShowAll(), Boolean.TRUE) || (i != arrayList.size() - 1 && (i <= 0 || i >= arrayList.size() - 1 || Intrinsics.areEqual(((CourseVideoItem) arrayList.get(i + 1)).progress.getCourseId(), courseVideoItem.progress.getCourseId())))) {
            ((TextView) transformAnimator.skew).setVisibility(View.GONE);
        } else {
            ((TextView) transformAnimator.skew).setVisibility(View.VISIBLE);
        }

        // Video percentages above 100 are capped for both the text and the bar: 130 shows "100%"
        // and a full bar. Smaller values, negatives included, pass through unchanged.
        CourseVideoItem item = courseVideoItem;
        ((TextView) transformAnimator.rotation).setText(item.video.getVideoTitle());
        ((TextView) transformAnimator.scale).setText((item.video.getVideoProcessPercentage() > 100 ? 100 : item.video.getVideoProcessPercentage()) + "%");
        ((LessonProgressBar) transformAnimator.skewAxis).setProgress(item.video.getVideoProcessPercentage() > 100 ? 100 : item.video.getVideoProcessPercentage());
        YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) transformAnimator.rotationMatrix;
        // Glide is bound to the thumbnail view, so binding a recycled view replaces that view's
        // earlier load.
        RequestManager requestManager = Glide.with(yYRoundedImageView);
        ((RequestBuilder) requestManager.load(item.video.getVideoImageUrl()).placeholder(2131230859)).into(yYRoundedImageView);
        // The row's item goes into the view's tag before its listener is attached. The listener
        // receives only this adapter and a kind (0 here, 1 for the card below), so the tag is what
        // carries the row. Both are set again on every full bind, so a recycled view holds the
        // current row's item.
        TextView textView = (TextView) transformAnimator.skew;
        textView.setTag(item);
        textView.setOnClickListener(new CourseItemClickListener(this, 0));
        ConstraintLayout constraintLayout = (ConstraintLayout) transformAnimator.skewMatrix;
        constraintLayout.setTag(item);
        constraintLayout.setOnClickListener(new CourseItemClickListener(this, 1));
        // Picks one of two drawables for the startOpacity image: the second when getVideoVisible
        // is true, the first otherwise.
        boolean videoVisible = item.video.getVideoVisible();
        int visible = 2131231256;
        if (videoVisible) {
            visible = 2131231320;
        }
        ((AppCompatImageView) transformAnimator.startOpacity).setImageResource(visible);
    }

    /**
     * With no payloads this falls back to the full bind. Otherwise every payload is checked in
     * turn, and only "progress" causes any work.
     */
    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i, List list) {
        CourseItemViewHolder courseItemViewHolder = (CourseItemViewHolder) viewHolder;
        if (list.isEmpty()) {
            onBindViewHolder(courseItemViewHolder, i);
            return;
        }
        ArrayList entries = LogBuffer.entries;
        DebugLog.log("payloads's size is " + list.size());
        for (Object obj : list) {
            // Reads the row at the holder's current adapter position rather than i. It applies the
            // same cap of 100 as the full bind, and any other payload leaves the views as they
            // were.
            CourseVideoItem courseVideoItem = (CourseVideoItem) this.items.get(courseItemViewHolder.getAdapterPosition());
            if (Intrinsics.areEqual(obj, "progress")) {
                TransformAnimator transformAnimator = courseItemViewHolder.binding;
                ((TextView) transformAnimator.scale).setText((courseVideoItem.video.getVideoProcessPercentage() > 100 ? 100 : courseVideoItem.video.getVideoProcessPercentage()) + "%");
                ((LessonProgressBar) transformAnimator.skewAxis).setProgress(courseVideoItem.video.getVideoProcessPercentage() > 100 ? 100 : courseVideoItem.video.getVideoProcessPercentage());
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492984, viewGroup, false);
        // Each required child is looked up in turn, and i2 holds the ID currently sought, so if
        // one is missing the exception at the end names that ID.
        int i2 = 2131296397;
        YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) ViewBindings.findChildViewById(inflate, 2131296397);
        if (yYRoundedImageView != null) {
            i2 = 2131296496;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296496);
            if (constraintLayout != null) {
                i2 = 2131296510;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296510);
                if (textView != null) {
                    i2 = 2131296745;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296745);
                    if (textView2 != null) {
                        i2 = 2131296746;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296746);
                        if (textView3 != null) {
                            i2 = 2131296792;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296792);
                            if (textView4 != null) {
                                i2 = 2131296793;
                                LessonProgressBar lessonProgressBar = (LessonProgressBar) ViewBindings.findChildViewById(inflate, 2131296793);
                                if (lessonProgressBar != null) {
                                    i2 = 2131296794;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131296794);
                                    if (textView5 != null) {
                                        i2 = 2131297009;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131297009);
                                        if (appCompatImageView != null) {
                                            i2 = 2131297050;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297050);
                                            if (textView6 != null) {
                                                i2 = 2131297058;
                                                CircleProgressView circleProgressView = (CircleProgressView) ViewBindings.findChildViewById(inflate, 2131297058);
                                                if (circleProgressView != null) {
                                                    i2 = 2131297059;
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131297059);
                                                    if (constraintLayout2 != null) {
                                                        i2 = 2131297532;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297532);
                                                        if (textView7 != null) {
                                                            // All thirteen children were found. They are passed
                                                            // with the LinearLayout root, in lookup order.
                                                            return new CourseItemViewHolder(new TransformAnimator((LinearLayout) inflate, yYRoundedImageView, constraintLayout, textView, textView2, textView3, textView4, lessonProgressBar, textView5, appCompatImageView, textView6, circleProgressView, constraintLayout2, textView7));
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    /** The rows were rebuilt in items: show them. */
    public final void updateItems() {
        // Rebinds every row with no per-item animation. A change to progress alone can use the
        // lighter "progress" payload path above.
        notifyDataSetChanged();
    }
}
