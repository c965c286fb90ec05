/*
 * Handles the result of an asynchronous call for one of several screens, with behaviour chosen by
 * kind. Kind 0 fills the course home page from a CourseVideosResult, 1 reacts to a post-like
 * BaseResult, 2 to a sent verification code, and 3 fills the review list; any other kind only logs
 * analytics for a loaded video detail. Each branch casts the held activity to the screen type it
 * expects, so the caller must pair kind and activity correctly. trackEvent means something
 * different per branch: it gates analytics in 0 and the default branch, is forwarded inside the
 * like event for 1, and gates a toast in 2. In 3 it decides whether new reviews replace or extend
 * the shown list.
 */
package app.click;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventParamCollector;
import app.binding.CommentItemBinding;
import app.binding.ErrorStateBinding;
import app.binding.FragmentBinding;
import app.clicks.SwitchClickListener;
import app.course.ui.LessonAdapter;
import app.course.ui.MultiTypeAdapter;
import app.interaction.PostLikeChanged;
import app.util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import app.rating.StarRater;
import app.reaction.ItemSpacingDecoration;
import app.review.ui.ReviewAdapter;
import utils.ToastUtils;
import app.ui.AspectRatioPreDrawListener;
import app.util.DensityUtils;
import app.view.ViewExtensions;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.R;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.BaseResult;
import com.garlavio.data.Course;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.CourseVideoDetailResult;
import com.garlavio.data.CourseVideosResult;
import com.garlavio.data.Instructor;
import com.garlavio.data.PostDetail;
import com.garlavio.data.ReviewListResult;
import com.garlavio.data.ReviewSummary;
import com.garlavio.data.VideoDetail;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.product.review.pages.ReviewMainActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.user.pages.SignInVerifyCodeActivity;
import com.garlavio.video.pages.VideoActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.tencent.mmkv.MMKV;

import eltezo.ui.CallbackHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResultHandler extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke. The PostActivity constructor fixes it at 1, the other
     * constructor takes it as given, and values other than 0 to 3 fall to the video-detail branch.
     */
    public final int kind;
    /**
     * Cast in each branch to the activity type that branch needs; pairing it with the wrong kind
     * throws ClassCastException at that cast.
     */
    public final DonnerActivity activity;
    public final boolean trackEvent;

    /**
     * Pairs a PostActivity with kind 1, the like-result branch, so trackEvent here becomes the
     * flag carried inside the PostLikeChanged event.
     */
    public ResultHandler(PostActivity postActivity, boolean trackEvent) {
        super(1);
        this.kind = 1;
        this.activity = postActivity;
        this.trackEvent = trackEvent;
    }

    /**
     * The receiver is cast to the result type of the branch chosen by kind, and a null receiver
     * fails the parameter check before any work. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object receiver) {
        String str;
        Unit unit = Unit.INSTANCE;
        DonnerActivity donnerActivity = this.activity;
        boolean trackEvent = this.trackEvent;
        switch (this.kind) {
            case 0: {
                CourseVideosResult courseVideosResult = (CourseVideosResult) receiver;
                Intrinsics.checkNotNullParameter(courseVideosResult, "it");
                CourseHomeActivity homeActivity = (CourseHomeActivity) donnerActivity;
                // The Course_show event is built before any view changes, so it is logged for
                // failed results too. Every missing field becomes an empty string or 0 rather than
                // being left out of the bundle.
                if (trackEvent) {
                    Bundle bundle = new Bundle();
                    // entrance_name comes from the intent that launched the activity, not from the
                    // result.
                    String stringExtra = homeActivity.getIntent().getStringExtra("entrance_name");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    bundle.putString("entrance_name", stringExtra);
                    CourseDetail courseDetail = (CourseDetail) courseVideosResult.getData();
                    String instrumentName = "";
                    if (courseDetail != null) {
                        String instrumentName2 = courseDetail.getInstrumentName();
                        if (instrumentName2 != null) {
                            instrumentName = instrumentName2;
                        }
                    }
                    bundle.putString("course_instrument", instrumentName);
                    Course course = courseVideosResult.getData();
                    String lessonType = "";
                    if (course != null) {
                        String lessonType2 = course.getLessonType();
                        if (lessonType2 != null) {
                            lessonType = lessonType2;
                        }
                    }
                    bundle.putString("course_level", lessonType);
                    CourseDetail courseDetail2 = (CourseDetail) courseVideosResult.getData();
                    bundle.putInt("course_progress", courseDetail2 == null ? 0 : courseDetail2.getCourseLearnedPercentage());
                    CourseDetail courseDetail3 = (CourseDetail) courseVideosResult.getData();
                    String courseTitle = "";
                    if (courseDetail3 != null) {
                        String courseTitle2 = courseDetail3.getCourseTitle();
                        if (courseTitle2 != null) {
                            courseTitle = courseTitle2;
                        }
                    }
                    bundle.putString("course_name", courseTitle);
                    // "Not free" as soon as one video of the course is not free
                    String string = "Free";
                    Course course2 = courseVideosResult.getData();
                    if (course2 != null) {
                        List<CourseVideo> list = course2.getList();
                        if (list != null) {
                            // For example, videos free, not free, free: the loop stops at the
                            // second and reports Not free. A null or empty list leaves Free.
                            for (CourseVideo video : list) {
                                if (!video.getVideoIsFree()) {
                                    string = "Not free";
                                    break;
                                }
                            }
                        }
                    }
                    bundle.putString("course_value", string);
                    EventParamCollector.logEvent(bundle, "Course_show");
                }
                // The loading animation is hidden in both outcomes. Then either the error view or
                // the scrollable content is shown, never both at once.
                boolean isSucceed = courseVideosResult.isSucceed();
                int id = CourseHomeActivity.ID;
                FragmentBinding fragmentBinding = homeActivity.binding;
                // This throw means binding has not been assigned yet. The handler must only run
                // after the activity has set binding, and the same holds for every later binding
                // read in this class.
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) fragmentBinding.animationView).setVisibility(View.GONE);
                if (!isSucceed) {
                    FragmentBinding fragmentBinding2 = homeActivity.binding;
                    if (fragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) ((ErrorStateBinding) fragmentBinding2.emptyView).root).setVisibility(View.VISIBLE);
                    FragmentBinding fragmentBinding3 = homeActivity.binding;
                    if (fragmentBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((NestedScrollView) fragmentBinding3.scrollView).setVisibility(View.GONE);
                } else {
                    FragmentBinding fragmentBinding4 = homeActivity.binding;
                    if (fragmentBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) ((ErrorStateBinding) fragmentBinding4.emptyView).root).setVisibility(View.GONE);
                    FragmentBinding fragmentBinding5 = homeActivity.binding;
                    if (fragmentBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((NestedScrollView) fragmentBinding5.scrollView).setVisibility(View.VISIBLE);
                }
                // Filling the page needs data, which this check asserts is non-null for a
                // succeeded result; a succeeded result without data throws NullPointerException
                // here.
                if (courseVideosResult.isSucceed()) {
                    Course course3 = courseVideosResult.getData();
                    Intrinsics.checkNotNull(course3);
                    Course course = course3;
                    // View updates are skipped for an activity that is finishing or destroyed, but
                    // the tuner section further down still runs.
                    if (!homeActivity.isDestroyed() && !homeActivity.isFinishing()) {
                        FragmentBinding fragmentBinding6 = homeActivity.binding;
                        if (fragmentBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String name = course.getCourseTitle();
                        ((TextView) fragmentBinding6.titleView).setText(name);
                        // Image loading and every view update after it run only when
                        // activityOrNull yields a CourseHomeActivity.
                        CourseHomeActivity courseHomeActivity = (CourseHomeActivity) ViewFinder.activityOrNull(homeActivity);
                        if (courseHomeActivity != null) {
                            RequestManager requestManager = Glide.with(courseHomeActivity);
                            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
                            RequestBuilder requestBuilder = (RequestBuilder) requestManager.load(course.getCourseImageUrl()).placeholder(R.drawable.placeholder);
                            FragmentBinding fragmentBinding7 = homeActivity.binding;
                            if (fragmentBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            requestBuilder.into((ImageFilterView) fragmentBinding7.imageView);
                            FragmentBinding fragmentBinding8 = homeActivity.binding;
                            if (fragmentBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View imageView2 = (ImageFilterView) fragmentBinding8.imageView;
                            // The 211 to 375 ratio is applied to the image view immediately and
                            // again through a pre-draw listener.
                            ViewExtensions.resizeToRatio(imageView2, 211, 375);
                            AspectRatioPreDrawListener aspectRatioPreDrawListener = new AspectRatioPreDrawListener(imageView2, 211, 375);
                            imageView2.getViewTreeObserver().addOnPreDrawListener(aspectRatioPreDrawListener);
                            // There are two tags, instrument then lesson type. String.valueOf
                            // turns a null value into the text "null" rather than dropping the
                            // tag.
                            List tags = CollectionsKt.listOf(String.valueOf(course.getInstrumentName()), String.valueOf(course.getLessonType()));
                            FragmentBinding fragmentBinding9 = homeActivity.binding;
                            if (fragmentBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) fragmentBinding9.footer).removeAllViews();
                            for (String tag : (Iterable<String>) tags) {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                // Shape 0 is GradientDrawable.RECTANGLE. The eight radii are x and
                                // y pairs for the four corners, giving every corner the same 3 dp
                                // rounding.
                                gradientDrawable.setShape(0);
                                float radius = DensityUtils.dp(3);
                                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                                gradientDrawable.setColor(Color.parseColor("#f7f7f7"));
                                TextView textView2 = new TextView(homeActivity);
                                textView2.setBackground(gradientDrawable);
                                textView2.setTextColor(Color.parseColor("#999999"));
                                textView2.setTextSize(12.0f);
                                textView2.setPadding(DensityUtils.dp(8), DensityUtils.dp(2), DensityUtils.dp(8), DensityUtils.dp(2));
                                textView2.setText(tag);
                                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                marginLayoutParams.setMarginEnd(DensityUtils.dp(12));
                                FragmentBinding fragmentBinding10 = homeActivity.binding;
                                if (fragmentBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((LinearLayout) fragmentBinding10.footer).addView(textView2, marginLayoutParams);
                            }
                            FragmentBinding fragmentBinding11 = homeActivity.binding;
                            if (fragmentBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(homeActivity, LinearLayoutManager.HORIZONTAL, false);
                            ((RecyclerView) fragmentBinding11.listView).setLayoutManager(linearLayoutManager);
                            FragmentBinding fragmentBinding12 = homeActivity.binding;
                            if (fragmentBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            List<Instructor> mentorList = course.getMentorList();
                            // Only a list that Kotlin reports as mutable is handed to the mentor
                            // adapter. Any other list, like a null one, is replaced by a new empty
                            // ArrayList, so no mentors show.
                            if (!TypeIntrinsics.isMutableList(mentorList)) {
                                mentorList = null;
                            }
                            List mentors = mentorList == null ? new ArrayList() : mentorList;
                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(homeActivity, mentors);
                            ((RecyclerView) fragmentBinding12.listView).setAdapter(multiTypeAdapter);
                            LessonAdapter lessonAdapter = homeActivity.adapter;
                            if (lessonAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            List<CourseVideo> list = course.getList();
                            List<CourseVideo> videoList;
                            // The video list is used when list is null or empty.
                            if (list == null || list.isEmpty()) {
                                videoList = course.getVideoList();
                            } else {
                                videoList = course.getList();
                            }
                            // The lesson adapter's own item list is cleared and refilled in place
                            // rather than swapped, and notifyDataSetChanged then redraws every
                            // row. When the fallback list is null too, the adapter ends up empty.
                            ArrayList items = (ArrayList) lessonAdapter.items;
                            items.clear();
                            if (videoList != null) {
                                items.addAll(videoList);
                            }
                            lessonAdapter.notifyDataSetChanged();
                            FragmentBinding fragmentBinding13 = homeActivity.binding;
                            if (fragmentBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The label's click handler receives this course through
                            // SwitchClickListener with kind 4.
                            SwitchClickListener switchClickListener = new SwitchClickListener(homeActivity, 4, course);
                            ((TextView) fragmentBinding13.label).setOnClickListener(switchClickListener);
                            FragmentBinding fragmentBinding14 = homeActivity.binding;
                            if (fragmentBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) fragmentBinding14.subtitleView).setVisibility(TextUtils.isEmpty(course.getCourseIntro()) ? View.GONE : View.VISIBLE);
                            FragmentBinding fragmentBinding15 = homeActivity.binding;
                            if (fragmentBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) fragmentBinding15.subtitleView).setText(course.getCourseIntro());
                            FragmentBinding fragmentBinding16 = homeActivity.binding;
                            if (fragmentBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) fragmentBinding16.subtitleView).getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAdjuster(homeActivity, course, 0));
                        }
                    }
                    CourseDetail courseDetail4 = (CourseDetail) courseVideosResult.getData();
                    // Null data or a hasTuner value other than TRUE counts as no tuner, and the
                    // icon is then hidden.
                    if (courseDetail4 != null ? Intrinsics.areEqual(courseDetail4.hasTuner(), Boolean.TRUE) : false) {
                        FragmentBinding fragmentBinding17 = homeActivity.binding;
                        if (fragmentBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentBinding17.adapter.root.closeIcon.setVisibility(View.VISIBLE);
                        CourseDetail courseDetail5 = (CourseDetail) courseVideosResult.getData();
                        if (courseDetail5 != null) {
                            String courseId = courseDetail5.getCourseId();
                            if (courseId != null) {
                                MMKV mmkv = MMKV.defaultMMKV(2, null);
                                Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
                                // the tuner guide is shown only once per course
                                if (!mmkv.getBoolean("video_use_tuner_guide_" + courseId, false)) {
                                    MMKV mmkv2 = MMKV.defaultMMKV(2, null);
                                    Intrinsics.checkNotNullExpressionValue(mmkv2, "defaultMMKV(...)");
                                    // The flag is written before the tip is scheduled. A second
                                    // result for the same course, even within the 500 ms delay,
                                    // finds it set and schedules nothing. A null course id skips
                                    // both steps.
                                    mmkv2.putBoolean("video_use_tuner_guide_" + courseId, true);
                                    // Shows the tip through CourseHomeTipTask after 500 ms, posted
                                    // on a handler built for this activity.
                                    new CallbackHandler(homeActivity).postDelayed(new CourseHomeTipTask(homeActivity, 1), 500L);
                                }
                            }
                        }
                    } else {
                        FragmentBinding fragmentBinding18 = homeActivity.binding;
                        if (fragmentBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentBinding18.adapter.root.closeIcon.setVisibility(View.GONE);
                    }
                }
                return unit;
            }
            case 1: {
                BaseResult baseResult = (BaseResult) receiver;
                Intrinsics.checkNotNullParameter(baseResult, "result");
                boolean isSucceed = baseResult.isSucceed();
                PostActivity postActivity = (PostActivity) donnerActivity;
                // On success the change is broadcast on the post_like_change bus, carrying the
                // post id, the fixed "DEFAULT" value and trackEvent. The id is empty when
                // postDetail or its id is null.
                if (isSucceed) {
                    Observable post = LiveEventBus.get("post_like_change");
                    PostDetail postDetail = postActivity.postDetail;
                    if (postDetail == null || (str = postDetail.getPostId()) == null) {
                        str = "";
                    }
                    post.post(new PostLikeChanged(str, "DEFAULT", trackEvent));
                } else if (!TextUtils.isEmpty(baseResult.getMsg())) {
                    String msg = baseResult.getMsg();
                    Intrinsics.checkNotNull(msg);
                    ToastUtils.showToast(postActivity, msg);
                }
                return unit;
            }
            case 2: {
                BaseResult baseResult2 = (BaseResult) receiver;
                Intrinsics.checkNotNullParameter(baseResult2, "it");
                boolean isSucceed2 = baseResult2.isSucceed();
                SignInVerifyCodeActivity signInVerifyCodeActivity = (SignInVerifyCodeActivity) donnerActivity;
                if (isSucceed2) {
                    // Here trackEvent only decides whether the confirmation toast appears; the
                    // send time is recorded either way.
                    if (trackEvent) {
                        ToastUtils.showToastRes(signInVerifyCodeActivity, R.string.the_verification_code_has_been_sent_to_you);
                    }
                    if (baseResult2.isSucceed()) {
                        MMKV mmkv = MMKV.defaultMMKV(2, null);
                        Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(...)");
                        // Stores the current time in milliseconds under sent_verify_code_time,
                        // then refreshes the resend countdown.
                        mmkv.putLong("sent_verify_code_time", System.currentTimeMillis());
                        int id = SignInVerifyCodeActivity.DEFAULT_INT;
                        signInVerifyCodeActivity.updateResendCountdown();
                    }
                } else {
                    // A failure shows msgForUi and leaves the stored send time untouched.
                    ToastUtils.showToast(signInVerifyCodeActivity, baseResult2.msgForUi());
                }
                return unit;
            }
            case 3: {
                final ReviewListResult result = (ReviewListResult) receiver;
                Intrinsics.checkNotNullParameter(result, "result");
                // A failed review result changes nothing on screen.
                if (result.isSucceed()) {
                    Number evaluateCount = result.getData() != null ? result.getData().getEvaluateCount() : null;
                    ReviewMainActivity reviewActivity = (ReviewMainActivity) donnerActivity;
                    // The count and the rating are each updated only when present; otherwise the
                    // previous text stays.
                    if (evaluateCount != null) {
                        long longValue = evaluateCount.longValue();
                        CommentItemBinding commentItemBinding = reviewActivity.binding;
                        if (commentItemBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string = reviewActivity.getString(R.string.quantity_format);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The count is formatted with the quantity_format string as its single
                        // argument; for example, a count of 12 is passed as the Long 12.
                        commentItemBinding.countView.setText(String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(longValue)}, 1)));
                    }
                    String evaluateRating = result.getData() != null ? result.getData().getEvaluateRating() : null;
                    if (evaluateRating != null) {
                        CommentItemBinding commentItemBinding2 = reviewActivity.binding;
                        if (commentItemBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        commentItemBinding2.ratingView.setText(evaluateRating);
                        // The rating text is shown as given. toFloatOrNull yields null for text
                        // that is not a number, such as an empty string, and that null is passed
                        // on to StarRater.bind.
                        Float rating = StringsKt.toFloatOrNull(evaluateRating);
                        CommentItemBinding commentItemBinding3 = reviewActivity.binding;
                        if (commentItemBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        StarRater.bind(rating, commentItemBinding3.starContainer);
                    }
                    // Missing data or a missing list becomes an empty list, so the steps below add
                    // no rows.
                    List list3 = result.getData() != null ? result.getData().getList() : null;
                    if (list3 == null) {
                        list3 = new ArrayList();
                    }
                    // With trackEvent false the shown reviews are cleared first, so the new ones
                    // replace them. With trackEvent true the new ones are appended to the current
                    // list.
                    if (!trackEvent) {
                        int id = ReviewMainActivity.ID;
                        ReviewAdapter filterAdapter = reviewActivity.getFilterAdapter();
                        if (filterAdapter != null) {
                            filterAdapter.items.clear();
                            filterAdapter.notifyDataSetChanged();
                        }
                    }
                    int id = ReviewMainActivity.ID;
                    ReviewAdapter filterAdapter2 = reviewActivity.getFilterAdapter();
                    // appended stays null only when there is no filter adapter yet, which is how
                    // the next step knows to build the list.
                    Unit appended;
                    if (filterAdapter2 != null) {
                        ArrayList items = filterAdapter2.items;
                        int size = items.size();
                        items.addAll(list3);
                        // New reviews go after the current items, and only the inserted range is
                        // reported. For example, 10 shown items plus 5 loaded gives
                        // notifyItemRangeInserted(10, 5).
                        filterAdapter2.notifyItemRangeInserted(size, list3.size());
                        appended = unit;
                    } else {
                        appended = null;
                    }
                    // no adapter yet: set up the list with the loaded reviews
                    if (appended == null) {
                        CommentItemBinding commentItemBinding4 = reviewActivity.binding;
                        if (commentItemBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The layout manager, the shared configuration and the spacing decoration
                        // are set only on this first setup, so a later result does not add the
                        // decoration twice.
                        commentItemBinding4.recyclerView.setLayoutManager(new LinearLayoutManager(commentItemBinding4.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                        CommentItemBinding commentItemBinding5 = reviewActivity.binding;
                        if (commentItemBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewExtensions.configureRecyclerView(commentItemBinding5.recyclerView);
                        CommentItemBinding commentItemBinding6 = reviewActivity.binding;
                        if (commentItemBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        commentItemBinding6.recyclerView.addItemDecoration(new ItemSpacingDecoration(1));
                        CommentItemBinding commentItemBinding7 = reviewActivity.binding;
                        if (commentItemBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The new ReviewAdapter gets its own mutable copy of the loaded reviews.
                        ArrayList reviews = (ArrayList) CollectionsKt.toMutableList(list3);
                        commentItemBinding7.recyclerView.setAdapter(new ReviewAdapter(reviews));
                    }
                }
                return unit;
            }
            default: {
                final CourseVideoDetailResult result2 = (CourseVideoDetailResult) receiver;
                Intrinsics.checkNotNullParameter(result2, "it");
                // A failed result, or one without data, still logs Course_lesson_click, taking the
                // lesson fields from the view model's current video. A success logs from the
                // response instead. Neither path changes the UI, and nothing is logged when
                // trackEvent is false.
                if (!result2.isSucceed() || result2.getData() == null) {
                    if (trackEvent) {
                        Bundle bundle2 = new Bundle();
                        int id = VideoActivity.ID;
                        VideoActivity videoActivity = (VideoActivity) donnerActivity;
                        CourseVideo current = videoActivity.getViewModel().currentVideo;
                        String videoTitle = current != null ? current.getVideoTitle() : null;
                        if (videoTitle == null) {
                            videoTitle = "";
                        }
                        bundle2.putString("lesson_name", videoTitle);
                        CourseVideo current2 = videoActivity.getViewModel().currentVideo;
                        // The value is Free only when a current video exists and is free. A
                        // missing current video reports Not free, empty strings and progress 0.
                        bundle2.putString("lesson_value", current2 != null && current2.getVideoIsFree() ? "Free" : "Not free");
                        CourseVideo current3 = videoActivity.getViewModel().currentVideo;
                        String instrumentName3 = current3 != null ? current3.getInstrumentName() : null;
                        if (instrumentName3 == null) {
                            instrumentName3 = "";
                        }
                        bundle2.putString("lesson_instrument", instrumentName3);
                        CourseVideo current4 = videoActivity.getViewModel().currentVideo;
                        String lessonLevel = "";
                        if (current4 != null) {
                            String lessonType = current4.getLessonType();
                            if (lessonType != null) {
                                lessonLevel = lessonType;
                            }
                        }
                        bundle2.putString("lesson_level", lessonLevel);
                        CourseVideo current5 = videoActivity.getViewModel().currentVideo;
                        bundle2.putInt("lesson_progress", current5 != null ? current5.getVideoProcessPercentage() : 0);
                        EventParamCollector.logEvent(bundle2, "Course_lesson_click");
                    }
                } else if (trackEvent) {
                    Bundle bundle3 = new Bundle();
                    VideoDetail videoDetail = result2.getData();
                    CourseVideo videoInfo = videoDetail != null ? videoDetail.getVideoInfo() : null;
                    String videoTitle2 = videoInfo != null ? videoInfo.getVideoTitle() : null;
                    if (videoTitle2 == null) {
                        videoTitle2 = "";
                    }
                    bundle3.putString("lesson_name", videoTitle2);
                    VideoDetail videoDetail2 = result2.getData();
                    // The free flag is read from the detail itself, while title, level and
                    // progress come from its nested video info.
                    bundle3.putString("lesson_value", videoDetail2 != null && videoDetail2.getVideoIsFree() ? "Free" : "Not free");
                    VideoDetail videoDetail3 = result2.getData();
                    String instrumentName4 = videoDetail3 != null ? videoDetail3.getInstrumentName() : null;
                    if (instrumentName4 == null) {
                        instrumentName4 = "";
                    }
                    bundle3.putString("lesson_instrument", instrumentName4);
                    VideoDetail videoDetail4 = result2.getData();
                    String lessonLevel = "";
                    if (videoDetail4 != null) {
                        CourseVideo videoInfo4 = videoDetail4.getVideoInfo();
                        if (videoInfo4 != null) {
                            String lessonType = videoInfo4.getLessonType();
                            if (lessonType != null) {
                                lessonLevel = lessonType;
                            }
                        }
                    }
                    bundle3.putString("lesson_level", lessonLevel);
                    VideoDetail videoDetail5 = result2.getData();
                    CourseVideo videoInfo3;
                    // Progress falls back to 0 when the data or its video info is missing.
                    bundle3.putInt("lesson_progress", (videoDetail5 == null || (videoInfo3 = videoDetail5.getVideoInfo()) == null) ? 0 : videoInfo3.getVideoProcessPercentage());
                    EventParamCollector.logEvent(bundle3, "Course_lesson_click");
                }
                return unit;
            }
        }
    }

    /**
     * General constructor: kind chooses the branch, and donnerActivity must be the type that
     * branch casts to.
     */
    public ResultHandler(boolean trackEvent, DonnerActivity donnerActivity, int kind) {
        super(1);
        this.kind = kind;
        this.trackEvent = trackEvent;
        this.activity = donnerActivity;
    }
}
