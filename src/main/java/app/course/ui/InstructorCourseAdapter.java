/*
 * Lists an instructor's courses inside InstructorFragment, one RelativeLayout row per course. A
 * full bind writes the title, instrument, lesson type, the video count with a localized suffix,
 * and the learned percentage capped at 100. It then loads the cover image through Glide with a 200
 * ms cross-fade and makes the image clickable. RelativeViewHolder supplies the BindingHolder views
 * that the bind fills.
 */
package app.course.ui;

import app.binding.BindingHolder;
import app.clicks.SwitchClickListener;
import app.instructor.HiltFragment;
import app.instructor.InstructorFragment;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.Instructor;
import com.garlavio.study.views.LessonProgressBar;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class InstructorCourseAdapter extends Adapter {
    public final InstructorFragment host;
    /**
     * The caller's list, not a copy, so edits to it show only after the adapter is notified.
     */
    public final ArrayList courses;

    public InstructorCourseAdapter(InstructorFragment instructorFragment, ArrayList arrayList) {
        this.host = instructorFragment;
        this.courses = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.courses.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        RelativeViewHolder relativeViewHolder = (RelativeViewHolder) viewHolder;
        // Uses the holder's current adapter position, not i.
        Instructor.InstructorCourse instructorCourse = (Instructor.InstructorCourse) this.courses.get(viewHolder.getAdapterPosition());
        BindingHolder bindingHolder = relativeViewHolder.binding;
        ((TextView) bindingHolder.action).setText(instructorCourse.getMentorCourseTitle());
        ((TextView) bindingHolder.title).setText(instructorCourse.getMentorCourseInstrument());
        ((TextView) bindingHolder.footer).setText(instructorCourse.getMentorCourseLessonType());
        Integer mentorCourseVideoCount = instructorCourse.getMentorCourseVideoCount();
        // The count is followed by a space and a localized string read from the item view's
        // resources.
        Resources resources = viewHolder.itemView.getResources();
        ((TextView) bindingHolder.extra).setText(mentorCourseVideoCount + " " + (resources != null ? resources.getString(2131886539) : null));
        // Learned percentage is capped at 100 for both the text and the bar: 120 shows "100%" and
        // a full bar, and 45 shows "45%".
        String str = (instructorCourse.getMentorCourseLearnedPercentage() > 100 ? 100 : instructorCourse.getMentorCourseLearnedPercentage()) + "%";
        ((TextView) bindingHolder.icon).setText(str);
        ((LessonProgressBar) bindingHolder.subtitle).setProgress(instructorCourse.getMentorCourseLearnedPercentage() > 100 ? 100 : instructorCourse.getMentorCourseLearnedPercentage());
        HiltFragment fragment = this.host;
        // Glide is tied to the host fragment, so the fragment's lifecycle controls these loads.
        RequestManager requestManager = Glide.with(fragment);
        RequestBuilder requestBuilder = requestManager.load(instructorCourse.getMentorCourseImageUrl());
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // Fades in over 200 ms instead of swapping the image at once.
        transitionOptions.crossFade(200);
        RequestBuilder withTransition = requestBuilder.transition(transitionOptions);
        ImageView imageView = (ImageView) bindingHolder.image;
        withTransition.into(imageView);
        // The listener gets this adapter, kind 2 and the bound course, so a click carries its
        // course without reading the position.
        imageView.setOnClickListener(new SwitchClickListener(this, 2, instructorCourse));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i, List list) {
        RelativeViewHolder relativeViewHolder = (RelativeViewHolder) viewHolder;
        // No payloads means a full bind.
        if (list.isEmpty()) {
            onBindViewHolder(relativeViewHolder, i);
            return;
        }
        if (!list.isEmpty() && Intrinsics.areEqual(list.get(0), "favorite")) {
            Instructor.InstructorCourse instructorCourse = (Instructor.InstructorCourse) this.courses.get(i);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493110, viewGroup, false);
        // Each child is checked in turn with i2 tracking the ID sought, so the exception names the
        // view that is missing.
        int i2 = 2131296397;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296397);
        if (imageView != null) {
            i2 = 2131296512;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296512);
            if (textView != null) {
                i2 = 2131296792;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131296792);
                if (textView2 != null) {
                    i2 = 2131296793;
                    LessonProgressBar lessonProgressBar = (LessonProgressBar) ViewBindings.findChildViewById(inflate, 2131296793);
                    if (lessonProgressBar != null) {
                        i2 = 2131296795;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131296795);
                        if (textView3 != null) {
                            i2 = 2131296798;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131296798);
                            if (textView4 != null) {
                                i2 = 2131297384;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297384);
                                if (textView5 != null) {
                                    // All seven children were found. They are passed with the
                                    // RelativeLayout root, in lookup order.
                                    return new RelativeViewHolder(new BindingHolder((RelativeLayout) inflate, imageView, textView, textView2, lessonProgressBar, textView3, textView4, textView5, 5));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
