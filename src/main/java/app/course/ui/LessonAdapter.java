/*
 * Drives a RecyclerView list in one of five layouts, fixed in viewType by whichever constructor
 * built the adapter. Each constructor stores a context, a source, a secondary object and an items
 * container whose concrete type follows viewType: an ArrayList of CourseVideo for types 0, 2 and
 * 3, a CourseVideoSelector for type 1, and a LinkedHashSet of selected positions for type 4.
 * getItemCount, onCreateViewHolder and both onBindViewHolder overloads switch on that field and
 * cast the fields to match. Video rows show a title, progress capped at 100, an mm:ss duration, a
 * cover and a lock image; question rows show one answer option each.
 */
package app.course.ui;

import app.binding.LessonItemBinding;
import app.binding.RelativeItemBinding;

import logs.LogBuffer;

import app.click.CourseVideoClickHandler;


import dialog.DialogActionCallback;

import app.dispatch3.AccountDeleteBinding;

import app.user.list.ActionItemClickListener;
import app.user.list.ActionItemViewHolder;
import app.user.list.TextItemClickListener;
import app.user.list.TextItemViewHolder;

import app.logging.CodecAdapterFactory;

import ui.binding.BindingHolder;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import app.review.ui.DispatchClickListener;


import app.video.VideoItemClickListener;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.Question;
import com.garlavio.data.QuestionOption;
import com.garlavio.guide.viewmodels.GuideViewModel;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.study.views.LessonProgressBar;
import com.garlavio.ui.views.YYRoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

/**
 * Extends RefreshableAdapter; the payload bind hands types 1 and 4 to the superclass overload, and
 * every other override here is fully handled by the switch on viewType.
 */
public final class LessonAdapter extends RefreshableAdapter {
    // Selects which of the five list variants this adapter binds
    public final int viewType;
    /**
     * Used in full binds to resolve text colours through getColor; for type 0 it is the
     * CourseHomeActivity passed in, for type 1 the Activity.
     */
    public final Context context;
    /**
     * Types 0, 2 and 3 keep their first click handler or callback here, type 1 keeps the
     * CourseDetail whose video list supplies the rows, and type 4 keeps the Question whose answer
     * options are the rows. Binds cast it by viewType, so its class must match the type the
     * constructor set.
     */
    public final Object source;
    /**
     * Second handler or callback for types 0, 2 and 3, the GuideViewModel for type 4, and null for
     * type 1, so nothing may read it as an object for type 1.
     */
    public final Object secondary;
    /**
     * Declared as Serializable only so one field can hold different containers; every cast on it
     * depends on viewType, and the type 1 bind never reads it. The lists for types 0, 2 and 3
     * start empty and nothing in this class adds to them, so getItemCount reports 0 for those
     * types until other code fills the list.
     */
    public final Serializable items;

    /**
     * Builds a type 0 adapter over an empty CourseVideo list, storing the two handlers as source
     * and secondary.
     */
    public LessonAdapter(CourseHomeActivity context, CourseVideoClickHandler courseVideoClickHandler, CourseVideoClickHandler courseVideoClickHandler2) {
        this.viewType = 0;
        this.context = context;
        this.source = courseVideoClickHandler;
        this.secondary = courseVideoClickHandler2;
        this.items = new ArrayList();
    }

    // Partial rebind: a "progress" payload only refreshes the percent text and the bar
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        // Rows are read from the items list, so only types 0, 2 and 3 reach the casts on it below.
        Serializable serializable = this.items;
        switch (this.viewType) {
            case 0:
                ConstraintViewHolder constraintViewHolder = (ConstraintViewHolder) holder;
                // An empty payload list means a full rebind, so the call is passed to the
                // two-argument overload with the same position.
                if (list.isEmpty()) {
                    onBindViewHolder(constraintViewHolder, i);
                    return;
                }
                ArrayList arrayList = LogBuffer.logs;
                // Logs the payload count at debug level before the payloads are walked.
                CodecAdapterFactory.logDebug("payloads's size is " + list.size());
                // Each payload is checked on its own; repeated "progress" entries just repeat the
                // same refresh, and any other payload value is skipped without falling back to a
                // full rebind.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // The video is read by the holder's current adapter position rather than by i,
                    // and it is fetched before the payload test, so that position must be inside
                    // the items list.
                    CourseVideo courseVideo = (CourseVideo) ((ArrayList) serializable).get(constraintViewHolder.getAdapterPosition());
                    if (Objects.equals(it.next(), "progress")) {
                        // Only the upper end is clamped: a percentage of 130 shows "100%" with a
                        // full bar, while 45 shows "45%" and sets the bar to 45.
                        app.binding.BindingHolder courseItemBinding = constraintViewHolder.binding;
                        ((TextView) courseItemBinding.title).setText((courseVideo.getVideoProcessPercentage() > 100 ? 100 : courseVideo.getVideoProcessPercentage()) + "%");
                        ((LessonProgressBar) courseItemBinding.icon).setProgress(courseVideo.getVideoProcessPercentage() > 100 ? 100 : courseVideo.getVideoProcessPercentage());
                    }
                }
                return;
            case 2:
                TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
                if (list.isEmpty()) {
                    onBindViewHolder(textItemViewHolder, i);
                    return;
                }
                ArrayList arrayList2 = LogBuffer.logs;
                CodecAdapterFactory.logDebug("payloads's size is " + list.size());
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    CourseVideo courseVideo2 = (CourseVideo) ((ArrayList) serializable).get(textItemViewHolder.getAdapterPosition());
                    if (Objects.equals(it2.next(), "progress")) {
                        // Same refresh as type 0, written through the title and progressBar fields
                        // of the LessonItemBinding.
                        LessonItemBinding lessonItemBinding = textItemViewHolder.binding;
                        lessonItemBinding.title.setText((courseVideo2.getVideoProcessPercentage() > 100 ? 100 : courseVideo2.getVideoProcessPercentage()) + "%");
                        lessonItemBinding.progressBar.setProgress(courseVideo2.getVideoProcessPercentage() > 100 ? 100 : courseVideo2.getVideoProcessPercentage());
                    }
                }
                return;
            case 3:
                // Type 3 repeats the type 2 refresh with its own holder class.
                ActionItemViewHolder actionItemViewHolder = (ActionItemViewHolder) holder;
                if (list.isEmpty()) {
                    onBindViewHolder(actionItemViewHolder, i);
                    return;
                }
                ArrayList arrayList3 = LogBuffer.logs;
                CodecAdapterFactory.logDebug("payloads's size is " + list.size());
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    CourseVideo courseVideo3 = (CourseVideo) ((ArrayList) serializable).get(actionItemViewHolder.getAdapterPosition());
                    if (Objects.equals(it3.next(), "progress")) {
                        LessonItemBinding lessonItemBinding2 = actionItemViewHolder.binding;
                        lessonItemBinding2.title.setText((courseVideo3.getVideoProcessPercentage() > 100 ? 100 : courseVideo3.getVideoProcessPercentage()) + "%");
                        lessonItemBinding2.progressBar.setProgress(courseVideo3.getVideoProcessPercentage() > 100 ? 100 : courseVideo3.getVideoProcessPercentage());
                    }
                }
                return;
            default:
                // Types 1 and 4 have no payload handling of their own; whatever the superclass
                // overload does with the payloads decides their refresh.
                super.onBindViewHolder(holder, i, list);
                return;
        }
    }

    /**
     * Builds a type 1 adapter whose rows come straight from the CourseDetail's video list, with
     * the selector kept in items and secondary left null.
     */
    public LessonAdapter(Activity context, CourseDetail source, CourseVideoSelector selector) {
        super();
        this.viewType = 1;
        this.context = context;
        this.source = source;
        this.secondary = null;
        this.items = selector;
        // Before any bind, each video with an empty lesson type or instrument name gets the
        // course-level value written into it, so the CourseVideo objects in that list are changed
        // in place while non-empty values are kept. A null list is skipped here and later counts
        // as zero rows.
        List<CourseVideo> videoList = source.getVideoList();
        if (videoList != null) {
            for (CourseVideo courseVideo : videoList) {
                if (TextUtils.isEmpty(courseVideo.getLessonType())) {
                    courseVideo.setLessonType(((CourseDetail) this.source).getCourseLessonType());
                }
                if (TextUtils.isEmpty(courseVideo.getInstrumentName())) {
                    courseVideo.setInstrumentName(((CourseDetail) this.source).getInstrumentName());
                }
            }
        }
    }

    /**
     * Type 2 adapter over an empty CourseVideo list, with two VideoItemClickListener instances as
     * source and secondary.
     */
    public LessonAdapter(Context context, VideoItemClickListener videoItemClickListener, VideoItemClickListener videoItemClickListener2) {
        this.viewType = 2;
        this.context = context;
        this.source = videoItemClickListener;
        this.secondary = videoItemClickListener2;
        this.items = new ArrayList();
    }

    /**
     * Type 3 adapter over an empty CourseVideo list, with two DialogActionCallback instances as
     * source and secondary.
     */
    public LessonAdapter(Context context, DialogActionCallback dialogActionCallback, DialogActionCallback dialogActionCallback2) {
        this.viewType = 3;
        this.context = context;
        this.source = dialogActionCallback;
        this.secondary = dialogActionCallback2;
        this.items = new ArrayList();
    }

    /**
     * Type 4 adapter over the question's answer options. items starts as an empty set, so no
     * option is highlighted until positions boxed as Integer are added, which is the form the bind
     * looks up.
     */
    public LessonAdapter(Context context, Question question, GuideViewModel guideViewModel) {
        this.viewType = 4;
        this.context = context;
        this.source = question;
        this.secondary = guideViewModel;
        this.items = new LinkedHashSet();
    }

    /**
     * Counts come from the same list each type binds against: the items list for types 0, 2 and 3,
     * and a list on the source object for types 1 and 4, where a null list gives 0 rows instead of
     * throwing.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                List<CourseVideo> videoList = ((CourseDetail) this.source).getVideoList();
                if (videoList != null) {
                    return videoList.size();
                }
                return 0;
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            // Type 4 lands here; any other viewType value would too and would cast source to
            // Question.
            default:
                List<QuestionOption> questionAnswerOptionList = ((Question) this.source).getQuestionAnswerOptionList();
                if (questionAnswerOptionList != null) {
                    return questionAnswerOptionList.size();
                }
                return 0;
        }
    }

    /**
     * Full bind of row i. lockImage starts as the image used for a visible video and visibility
     * starts as GONE; each video branch may switch them, and since both are locals they reset on
     * every call.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        CourseVideo courseVideo;
        int lockImage = 2131231320;
        int visibility = View.GONE;
        Context context = this.context;
        Serializable serializable = this.items;
        switch (this.viewType) {
            case 0:
                ConstraintViewHolder constraintViewHolder = (ConstraintViewHolder) recyclerHolder;
                // Type 0 reads the video by the bind position i, unlike the payload path, which
                // uses the holder's adapter position.
                CourseVideo courseVideo2 = (CourseVideo) ((ArrayList) serializable).get(i);
                app.binding.BindingHolder courseItemBinding = constraintViewHolder.binding;
                ((TextView) courseItemBinding.subtitle).setText(courseVideo2.getVideoTitle());
                ((TextView) courseItemBinding.title).setText((courseVideo2.getVideoProcessPercentage() > 100 ? 100 : courseVideo2.getVideoProcessPercentage()) + "%");
                ((LessonProgressBar) courseItemBinding.icon).setProgress(courseVideo2.getVideoProcessPercentage() > 100 ? 100 : courseVideo2.getVideoProcessPercentage());
                // Whole minutes and leftover seconds of the duration; integer division drops the
                // milliseconds, so 754,999 ms gives 754 s, that is 12 minutes and 34 seconds.
                // Minutes are not folded into hours: 3,725,000 ms gives 62 and 5.
                long videoDurationMillisecond = (courseVideo2.getVideoDurationMillisecond() / 1000) / 60;
                long videoDurationMillisecond2 = (courseVideo2.getVideoDurationMillisecond() / 1000) % 60;
                StringBuilder sb = new StringBuilder();
                // Parts of 10 or more are appended as plain numbers; smaller ones get a leading
                // "0".
                sb.append(videoDurationMillisecond >= 10 ? Long.valueOf(videoDurationMillisecond) : "0" + videoDurationMillisecond);
                // Joined as minutes:seconds, so 65,000 ms shows "01:05" and 754,000 ms shows
                // "12:34".
                sb.append(":");
                sb.append(videoDurationMillisecond2 >= 10 ? Long.valueOf(videoDurationMillisecond2) : "0" + videoDurationMillisecond2);
                ((TextView) courseItemBinding.action).setText(sb.toString());
                YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) courseItemBinding.image;
                RequestManager requestManager = Glide.with(yYRoundedImageView);
                // Glide loads the cover URL into the rounded image and shows the placeholder
                // drawable until the image arrives; Glide.with(view) ties the request to that
                // view's lifecycle.
                requestManager.load(courseVideo2.getVideoImageUrl()).placeholder(2131230859).into(yYRoundedImageView);
                // A video that isn't visible swaps in the other footer image.
                if (!courseVideo2.getVideoVisible()) {
                    lockImage = 2131231256;
                }
                ((AppCompatImageView) courseItemBinding.footer).setImageResource(lockImage);
                // The extra text shows only on a visible video followed by a hidden one, marking
                // where the visible run ends. For the list visible, visible, hidden the rule gives
                // GONE at 0, VISIBLE at 1 and GONE at 2; the last row never shows it, and that
                // size check also keeps i + 1 in range.
                if (courseVideo2.getVideoVisible() && ((ArrayList) serializable).size() - 1 > i) {
                    if (!((CourseVideo) ((ArrayList) serializable).get(i + 1)).getVideoVisible()) {
                        visibility = View.VISIBLE;
                    }
                }
                View textView = (TextView) courseItemBinding.extra;
                textView.setVisibility(visibility);
                // The video is set as the tag of both the extra text and the whole row, and both
                // listeners share this adapter, told apart by index 0 for the extra text and 1 for
                // the row.
                textView.setTag(courseVideo2);
                textView.setOnClickListener(new CourseVideoClickListener(this, 0));
                View view = constraintViewHolder.itemView;
                view.setTag(courseVideo2);
                view.setOnClickListener(new CourseVideoClickListener(this, 1));
                return;
            case 1:
                ItemHolder itemHolder = (ItemHolder) recyclerHolder;
                // Type 1 binds against the CourseDetail list, not items. The null branch leaves
                // courseVideo null, and every later read below checks for that.
                List<CourseVideo> videoList = ((CourseDetail) this.source).getVideoList();
                if (videoList != null) {
                    courseVideo = videoList.get(i);
                } else {
                    courseVideo = null;
                }
                AccountDeleteBinding accountDeleteBinding = itemHolder.binding;
                ((TextView) accountDeleteBinding.title).setText(courseVideo != null ? courseVideo.getVideoTitle() : null);
                String sequence;
                // Numbering is one-based, so position 0 shows as 1. Numbers below 10 get a leading
                // "0".
                int number = i + 1;
                if (number < 10) {
                    sequence = "0" + number;
                } else {
                    sequence = String.valueOf(number);
                }
                ((TextView) accountDeleteBinding.sequence).setText(String.valueOf(sequence));
                YYRoundedImageView yYRoundedImageView2 = (YYRoundedImageView) accountDeleteBinding.cover;
                RequestManager requestManager2 = Glide.with(yYRoundedImageView2);
                requestManager2.load(courseVideo != null ? courseVideo.getVideoImageUrl() : null).placeholder(2131230859).into(yYRoundedImageView2);
                // A missing or hidden video gets the other icon image.
                if (courseVideo == null || !courseVideo.getVideoVisible()) {
                    lockImage = 2131231256;
                }
                ((AppCompatImageView) accountDeleteBinding.icon).setImageResource(lockImage);
                // The listener gets the holder, this adapter, the video, which may be null, and
                // the index 0.
                itemHolder.itemView.setOnClickListener(new ItemClickListener(itemHolder, this, courseVideo, 0));
                return;
            case 2:
                TextItemViewHolder textItemViewHolder = (TextItemViewHolder) recyclerHolder;
                // Type 2 binds title, percent, progress and the mm:ss duration exactly as type 0
                // does, then adds playing state.
                CourseVideo courseVideo3 = (CourseVideo) ((ArrayList) serializable).get(i);
                LessonItemBinding lessonItemBinding = textItemViewHolder.binding;
                lessonItemBinding.subtitle.setText(courseVideo3.getVideoTitle());
                lessonItemBinding.title.setText((courseVideo3.getVideoProcessPercentage() > 100 ? 100 : courseVideo3.getVideoProcessPercentage()) + "%");
                lessonItemBinding.progressBar.setProgress(courseVideo3.getVideoProcessPercentage() > 100 ? 100 : courseVideo3.getVideoProcessPercentage());
                long videoDurationMillisecond3 = (courseVideo3.getVideoDurationMillisecond() / 1000) / 60;
                long videoDurationMillisecond4 = (courseVideo3.getVideoDurationMillisecond() / 1000) % 60;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(videoDurationMillisecond3 >= 10 ? Long.valueOf(videoDurationMillisecond3) : "0" + videoDurationMillisecond3);
                sb2.append(":");
                sb2.append(videoDurationMillisecond4 >= 10 ? Long.valueOf(videoDurationMillisecond4) : "0" + videoDurationMillisecond4);
                lessonItemBinding.label.setText(sb2.toString());
                YYRoundedImageView yYRoundedImageView3 = lessonItemBinding.cover;
                RequestManager requestManager3 = Glide.with(yYRoundedImageView3);
                requestManager3.load(courseVideo3.getVideoImageUrl()).placeholder(2131230859).into(yYRoundedImageView3);
                // Title colour depends only on isPlaying and is picked from two colour resources
                // through the context.
                int color = context.getColor(courseVideo3.isPlaying() ? 2131100480 : 2131100486);
                TextView textView2 = lessonItemBinding.subtitle;
                textView2.setTextColor(color);
                Group group = lessonItemBinding.progressGroup;
                View view2 = lessonItemBinding.divider;
                Group group2 = lessonItemBinding.lockedGroup;
                AppCompatImageView appCompatImageView = lessonItemBinding.lockIcon;
                // Playing and not playing are mirror images: playing shows lockedGroup and the
                // divider and hides progressGroup and lockIcon, and not playing does the opposite.
                // All four views are set on every bind, so a recycled row never keeps the previous
                // video's state.
                if (courseVideo3.isPlaying()) {
                    group2.setVisibility(View.VISIBLE);
                    group.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                    appCompatImageView.setVisibility(View.GONE);
                } else {
                    group2.setVisibility(View.GONE);
                    group.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    appCompatImageView.setVisibility(View.VISIBLE);
                }
                // Hidden videos get the other image on lockIcon; the image is set even when the
                // icon itself is hidden by the playing state.
                if (!courseVideo3.getVideoVisible()) {
                    lockImage = 2131231256;
                }
                appCompatImageView.setImageResource(lockImage);
                // Same boundary rule as type 0, applied to percentText: the first test covers
                // hidden videos and the last row, and a visible video whose next item is also
                // visible falls through with the initial GONE.
                if (!courseVideo3.getVideoVisible() || ((ArrayList) serializable).size() - 1 <= i) {
                    visibility = View.GONE;
                } else if (!((CourseVideo) ((ArrayList) serializable).get(i + 1)).getVideoVisible()) {
                    visibility = View.VISIBLE;
                }
                View textView3 = lessonItemBinding.percentText;
                textView3.setVisibility(visibility);
                // Both listeners are TextItemClickListener; swapping the order of holder and
                // adapter in the arguments selects two different constructors, one for the percent
                // text and one for the whole row.
                textView3.setOnClickListener(new TextItemClickListener(textItemViewHolder, this));
                textItemViewHolder.itemView.setOnClickListener(new TextItemClickListener(this, textItemViewHolder));
                return;
            case 3:
                ActionItemViewHolder actionItemViewHolder = (ActionItemViewHolder) recyclerHolder;
                // Type 3 binds like type 2; only the title colour of a non-playing video and the
                // listener class differ.
                CourseVideo courseVideo4 = (CourseVideo) ((ArrayList) serializable).get(i);
                LessonItemBinding lessonItemBinding2 = actionItemViewHolder.binding;
                lessonItemBinding2.subtitle.setText(courseVideo4.getVideoTitle());
                lessonItemBinding2.title.setText((courseVideo4.getVideoProcessPercentage() > 100 ? 100 : courseVideo4.getVideoProcessPercentage()) + "%");
                lessonItemBinding2.progressBar.setProgress(courseVideo4.getVideoProcessPercentage() > 100 ? 100 : courseVideo4.getVideoProcessPercentage());
                long videoDurationMillisecond5 = (courseVideo4.getVideoDurationMillisecond() / 1000) / 60;
                long videoDurationMillisecond6 = (courseVideo4.getVideoDurationMillisecond() / 1000) % 60;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(videoDurationMillisecond5 >= 10 ? Long.valueOf(videoDurationMillisecond5) : "0" + videoDurationMillisecond5);
                sb3.append(":");
                sb3.append(videoDurationMillisecond6 >= 10 ? Long.valueOf(videoDurationMillisecond6) : "0" + videoDurationMillisecond6);
                lessonItemBinding2.label.setText(sb3.toString());
                YYRoundedImageView yYRoundedImageView4 = lessonItemBinding2.cover;
                RequestManager requestManager4 = Glide.with(yYRoundedImageView4);
                requestManager4.load(courseVideo4.getVideoImageUrl()).placeholder(2131230859).into(yYRoundedImageView4);
                // The playing colour matches type 2's, while the non-playing colour uses a
                // different resource.
                int color2 = context.getColor(courseVideo4.isPlaying() ? 2131100480 : 2131100529);
                TextView textView4 = lessonItemBinding2.subtitle;
                textView4.setTextColor(color2);
                Group group3 = lessonItemBinding2.progressGroup;
                View view3 = lessonItemBinding2.divider;
                Group group4 = lessonItemBinding2.lockedGroup;
                AppCompatImageView appCompatImageView2 = lessonItemBinding2.lockIcon;
                if (courseVideo4.isPlaying()) {
                    group4.setVisibility(View.VISIBLE);
                    group3.setVisibility(View.GONE);
                    view3.setVisibility(View.VISIBLE);
                    appCompatImageView2.setVisibility(View.GONE);
                } else {
                    group4.setVisibility(View.GONE);
                    group3.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.GONE);
                    appCompatImageView2.setVisibility(View.VISIBLE);
                }
                if (!courseVideo4.getVideoVisible()) {
                    lockImage = 2131231256;
                }
                appCompatImageView2.setImageResource(lockImage);
                if (!courseVideo4.getVideoVisible() || ((ArrayList) serializable).size() - 1 <= i) {
                    visibility = View.GONE;
                } else if (!((CourseVideo) ((ArrayList) serializable).get(i + 1)).getVideoVisible()) {
                    visibility = View.VISIBLE;
                }
                View textView5 = lessonItemBinding2.percentText;
                textView5.setVisibility(visibility);
                // As in type 2, argument order picks between the ActionItemClickListener
                // constructor for the percent text and the one for the row.
                textView5.setOnClickListener(new ActionItemClickListener(actionItemViewHolder, this));
                actionItemViewHolder.itemView.setOnClickListener(new ActionItemClickListener(this, actionItemViewHolder));
                return;
            default:
                BindingHolder bindingHolder2 = (BindingHolder) recyclerHolder;
                // Type 4 shows one answer option per row of the question held in source.
                Question question = (Question) this.source;
                // Nothing is bound when the question id is empty, when the option list is empty,
                // or when the option's answer id is empty; those early returns leave the row's
                // views exactly as they were.
                if (!TextUtils.isEmpty(question.getQuestionId())) {
                    Collection questionAnswerOptionList = question.getQuestionAnswerOptionList();
                    if (questionAnswerOptionList == null || !questionAnswerOptionList.isEmpty()) {
                        List<QuestionOption> questionAnswerOptionList2 = question.getQuestionAnswerOptionList();
                        // Option i is taken by position from the same list getItemCount measured.
                        QuestionOption questionOption = questionAnswerOptionList2.get(i);
                        if (!TextUtils.isEmpty(questionOption.getAnswerId())) {
                            RelativeItemBinding relativeItemBinding = bindingHolder2.binding;
                            relativeItemBinding.textView.setText(questionOption.getAnswerBody());
                            int backgroundRes;
                            // A position present in the selected set gets the selected background;
                            // any other position gets the default one.
                            if (((LinkedHashSet) serializable).contains(Integer.valueOf(i))) {
                                backgroundRes = 2131230928;
                            } else {
                                backgroundRes = 2131230927;
                            }
                            TextView textView6 = relativeItemBinding.textView;
                            textView6.setBackgroundResource(backgroundRes);
                            // Text colour follows the same membership test, so background and
                            // colour switch together when a position is added to or removed from
                            // the set and the row is rebound.
                            int color3 = context.getColor(((LinkedHashSet) serializable).contains(Integer.valueOf(i)) ? 2131100486 : 2131100529);
                            textView6.setTextColor(color3);
                            // Click handling goes to a DispatchClickListener built from the holder
                            // and this adapter, replacing any listener left from an earlier bind.
                            textView6.setOnClickListener(new DispatchClickListener(bindingHolder2, 10, this));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Inflates the layout for this adapter's viewType field; the viewType argument RecyclerView
     * passes is not consulted, so every holder this adapter creates has the same class.
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        String resName;
        // Id of the child view currently being looked up, reported if it is missing
        int missingId;
        switch (this.viewType) {
            case 0:
                // Required children are looked up one at a time, and missingId is updated before
                // each lookup, so when one is absent the exception names the first missing id. All
                // seven must exist before the binding is built.
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492983, viewGroup, false);
                missingId = 2131296397;
                YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) ViewBindings.findChildViewById(view2, 2131296397);
                if (yYRoundedImageView != null) {
                    missingId = 2131296792;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view2, 2131296792);
                    if (textView != null) {
                        missingId = 2131296793;
                        LessonProgressBar lessonProgressBar = (LessonProgressBar) ViewBindings.findChildViewById(view2, 2131296793);
                        if (lessonProgressBar != null) {
                            missingId = 2131296794;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, 2131296794);
                            if (textView2 != null) {
                                missingId = 2131297009;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view2, 2131297009);
                                if (appCompatImageView != null) {
                                    missingId = 2131297460;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view2, 2131297460);
                                    if (textView3 != null) {
                                        missingId = 2131297527;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view2, 2131297527);
                                        if (textView4 != null) {
                                            // The root is cast to ConstraintLayout, so this
                                            // layout's root has to be one or the cast throws.
                                            return new ConstraintViewHolder(new app.binding.BindingHolder((ConstraintLayout) view2, yYRoundedImageView, textView, lessonProgressBar, textView2, appCompatImageView, textView3, textView4, 4));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null; getResourceName turns missingId into
                // its resource name for the message.
                String resourceName = view2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Type 1 needs four children and a LinearLayout root, and wraps them in an
                // AccountDeleteBinding held by an ItemHolder.
                View view3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493142, viewGroup, false);
                missingId = 2131296397;
                YYRoundedImageView yYRoundedImageView2 = (YYRoundedImageView) ViewBindings.findChildViewById(view3, 2131296397);
                if (yYRoundedImageView2 != null) {
                    missingId = 2131296510;
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view3, 2131296510);
                    if (textView5 != null) {
                        missingId = 2131297009;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view3, 2131297009);
                        if (appCompatImageView2 != null) {
                            missingId = 2131297525;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view3, 2131297525);
                            if (textView6 != null) {
                                return new ItemHolder(new AccountDeleteBinding((LinearLayout) view3, yYRoundedImageView2, textView5, appCompatImageView2, textView6));
                            }
                        }
                    }
                }
                resName = view3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            case 2:
                // Type 2 checks eleven children in order; the last binding gets nine of them, with
                // the root.
                View view4 = LayoutInflater.from(viewGroup.getContext()).inflate(2131492985, viewGroup, false);
                missingId = 2131296397;
                YYRoundedImageView yYRoundedImageView3 = (YYRoundedImageView) ViewBindings.findChildViewById(view4, 2131296397);
                if (yYRoundedImageView3 != null) {
                    missingId = 2131296792;
                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view4, 2131296792);
                    if (textView7 != null) {
                        missingId = 2131296793;
                        LessonProgressBar lessonProgressBar2 = (LessonProgressBar) ViewBindings.findChildViewById(view4, 2131296793);
                        if (lessonProgressBar2 != null) {
                            missingId = 2131296794;
                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view4, 2131296794);
                            if (textView8 != null) {
                                missingId = 2131297009;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view4, 2131297009);
                                if (appCompatImageView3 != null) {
                                    missingId = 2131297014;
                                    View dividerView = ViewBindings.findChildViewById(view4, 2131297014);
                                    if (dividerView != null) {
                                        missingId = 2131297015;
                                        Group group = (Group) ViewBindings.findChildViewById(view4, 2131297015);
                                        if (group != null) {
                                            missingId = 2131297016;
                                            // This TextView and the LottieAnimationView after it
                                            // are only checked for presence; neither is kept in
                                            // the binding.
                                            if (((TextView) ViewBindings.findChildViewById(view4, 2131297016)) != null) {
                                                missingId = 2131297017;
                                                if (((LottieAnimationView) ViewBindings.findChildViewById(view4, 2131297017)) != null) {
                                                    missingId = 2131297054;
                                                    Group group2 = (Group) ViewBindings.findChildViewById(view4, 2131297054);
                                                    if (group2 != null) {
                                                        missingId = 2131297460;
                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view4, 2131297460);
                                                        if (textView11 != null) {
                                                            missingId = 2131297527;
                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view4, 2131297527);
                                                            if (textView12 != null) {
                                                                return new TextItemViewHolder(new LessonItemBinding((ConstraintLayout) view4, yYRoundedImageView3, textView7, lessonProgressBar2, textView8, appCompatImageView3, dividerView, group, group2, textView11, textView12));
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
                resName = view4.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            case 3:
                // Type 3 inflates a different layout but requires the same eleven children and
                // builds the same LessonItemBinding as type 2, wrapped in an ActionItemViewHolder.
                View view5 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493015, viewGroup, false);
                missingId = 2131296397;
                YYRoundedImageView yYRoundedImageView4 = (YYRoundedImageView) ViewBindings.findChildViewById(view5, 2131296397);
                if (yYRoundedImageView4 != null) {
                    missingId = 2131296792;
                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view5, 2131296792);
                    if (textView13 != null) {
                        missingId = 2131296793;
                        LessonProgressBar lessonProgressBar3 = (LessonProgressBar) ViewBindings.findChildViewById(view5, 2131296793);
                        if (lessonProgressBar3 != null) {
                            missingId = 2131296794;
                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view5, 2131296794);
                            if (textView14 != null) {
                                missingId = 2131297009;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view5, 2131297009);
                                if (appCompatImageView4 != null) {
                                    missingId = 2131297014;
                                    View dividerView2 = ViewBindings.findChildViewById(view5, 2131297014);
                                    if (dividerView2 != null) {
                                        missingId = 2131297015;
                                        Group group3 = (Group) ViewBindings.findChildViewById(view5, 2131297015);
                                        if (group3 != null) {
                                            missingId = 2131297016;
                                            if (((TextView) ViewBindings.findChildViewById(view5, 2131297016)) != null) {
                                                missingId = 2131297017;
                                                if (((LottieAnimationView) ViewBindings.findChildViewById(view5, 2131297017)) != null) {
                                                    missingId = 2131297054;
                                                    Group group4 = (Group) ViewBindings.findChildViewById(view5, 2131297054);
                                                    if (group4 != null) {
                                                        missingId = 2131297460;
                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(view5, 2131297460);
                                                        if (textView17 != null) {
                                                            missingId = 2131297527;
                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(view5, 2131297527);
                                                            if (textView18 != null) {
                                                                return new ActionItemViewHolder(new LessonItemBinding((ConstraintLayout) view5, yYRoundedImageView4, textView13, lessonProgressBar3, textView14, appCompatImageView4, dividerView2, group3, group4, textView17, textView18));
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
                resName = view5.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            default:
                // Type 4 needs only one TextView, under a RelativeLayout root.
                View view6 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493182, viewGroup, false);
                TextView textView19 = (TextView) ViewBindings.findChildViewById(view6, 2131297347);
                if (textView19 != null) {
                    return new BindingHolder(new RelativeItemBinding((RelativeLayout) view6, textView19));
                }
                // No missingId is needed here, since only one id is looked up and it is the one
                // reported.
                String resourceName2 = view6.getResources().getResourceName(2131297347);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }
}
