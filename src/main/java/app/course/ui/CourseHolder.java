/*
 * Binds one classroom row in one of two modes picked by kind: 0 fills a course card from a
 * CourseDetail, 1 fills a horizontal banner list from a List. ClassroomAdapter builds it with the
 * matching binding and calls bind from onBindViewHolder. Data of the wrong type makes bind do
 * nothing, leaving views from the previous bind in place. A course card peeks at the previous row
 * to decide on the instrument header, stacks mentor avatars using the adapter's spacing, installs
 * a LessonAdapter for the course's videos, and tags the card with its course before attaching the
 * click listener.
 */
package app.course.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseDetailBinding;
import app.clicks.ClickDispatcher;
import app.decor.ListSpacingDecoration;
import app.banner.ObserverRegistry;
import kotlin.jvm.internal.Intrinsics;
import app.binding.BannerItemBinding;
import study.course.load.CourseListItem;
import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.R;
import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.Instructor;
import com.garlavio.ui.views.YYAvatarView;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CourseHolder extends ObserverRegistry {
    /**
     * 0 for a course card, 1 for a banner list. It picks both the cast of binding and the branch
     * in bind; any value other than 0 takes the banner-list branch.
     */
    public final int kind;
    public final ClassroomAdapter adapter;
    /**
     * A CourseDetailBinding or a BannerItemBinding, matching kind. bind casts it back, so the two
     * must stay paired.
     */
    public final Object binding;

    public CourseHolder(ClassroomAdapter adapter, CourseDetailBinding binding) {
        super(requireRoot((LinearLayout) binding.root));
        this.kind = 0;
        this.adapter = adapter;
        this.binding = binding;
    }

    public CourseHolder(ClassroomAdapter adapter, BannerItemBinding binding) {
        super(requireRoot((LinearLayout) binding.root));
        this.kind = 1;
        this.adapter = adapter;
        this.binding = binding;
    }

    // Checks the binding root before it is handed to the super constructor.
    private static LinearLayout requireRoot(LinearLayout root) {
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void bind(int position, Object data) {
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(data, "data");
                    CourseDetail detail;
                    if (data instanceof CourseDetail) {
                        detail = (CourseDetail) data;
                    } else {
                        detail = null;
                    }
                    if (detail != null) {
                        CourseDetailBinding binding = (CourseDetailBinding) this.binding;
                        View nameView = (TextView) binding.nameText;
                        ClassroomAdapter adapter = this.adapter;
                        int visibility;
                        // Hides the instrument header when the previous course is for the same instrument.
                        if (position > 0) {
                            String instrumentId = detail.getInstrumentId();
                            // peek reads the previous row without marking it accessed. A missing
                            // or non-course previous row gives null, so the header hides only if
                            // this course's instrument id is also null. Example: courses with
                            // instrument id "7" at rows 3 and 4 hide row 4's header; a banner row
                            // at 3 keeps it visible.
                            CourseListItem item = adapter.peek(position - 1);
                            Object previousData;
                            if (item != null) {
                                previousData = item.data;
                            } else {
                                previousData = null;
                            }
                            CourseDetail previousDetail;
                            if (previousData instanceof CourseDetail) {
                                previousDetail = (CourseDetail) previousData;
                            } else {
                                previousDetail = null;
                            }
                            if (Intrinsics.areEqual(instrumentId, previousDetail != null ? previousDetail.getInstrumentId() : null)) {
                                // GONE frees the
                                // header's space, so same-instrument courses stack without a gap.
                                visibility = View.GONE;
                            } else {
                                visibility = View.VISIBLE;
                            }
                        } else {
                            visibility = View.VISIBLE;
                        }
                        // Only the header's visibility depends on the previous row; the fields
                        // below are set on every bind.
                        nameView.setVisibility(visibility);
                        ((TextView) binding.nameText).setText(detail.getInstrumentName());
                        ((TextView) binding.categoryText).setText(detail.getCourseLessonType());
                        TextView countView = (TextView) binding.countText;
                        String videoCount = detail.getCourseVideoCount();
                        View root = (LinearLayout) binding.root;
                        Resources resources = root.getResources();
                        // The text is the count, a space and the lessons string, so a count of
                        // "12" shows "12" followed by that string.
                        countView.setText(videoCount + " " + (resources != null ? resources.getString(R.string.lessons) : null));
                        AppCompatImageView image = (AppCompatImageView) binding.image;
                        // Loading into the same ImageView replaces any request left from the
                        // holder's previous bind, so a recycled card does not keep the old cover.
                        RequestManager manager = Glide.with(image);
                        Intrinsics.checkNotNullExpressionValue(manager, "with(...)");
                        ((RequestBuilder) manager.load(detail.getCourseImageUrl()).placeholder(R.drawable.img_default)).into(image);
                        ViewGroup mentorContainer = (FrameLayout) binding.mentorContainer;
                        // Cleared on each bind so a recycled card does not keep another course's
                        // avatars.
                        mentorContainer.removeAllViews();
                        List<Instructor> mentorList = detail.getMentorList();
                        if (mentorList != null) {
                            // Mentors are walked from last to first, and each pass adds a plus
                            // sign and then an avatar, so children added later draw on top.
                            // Example: with 3 mentors and an 8 dp step, j=2 gets end margin 0, j=1
                            // gets 8 dp and j=0 gets 16 dp. The first mentor therefore sits
                            // furthest from the end and is drawn last, on top of the others.
                            for (int j = mentorList.size() - 1; -1 < j; j--) {
                                Instructor instructor = mentorList.get(j);
                                int marginEnd = (mentorList.size() - 1 - j) * adapter.itemSpacing;
                                FragmentActivity activity = adapter.fragment;
                                YYAvatarView view = new YYAvatarView(activity, null, 6);
                                view.setIsCircle(true);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                Integer size = 32;
                                params.width = params.height = DensityUtils.dpToPx(size);
                                // With Gravity.END the margins count from the right
                                // in left-to-right layouts.
                                params.gravity = Gravity.END;
                                params.setMarginEnd(marginEnd);
                                view.setLayoutParams(params);
                                Context context = adapter.fragment;
                                Intrinsics.checkNotNullParameter(context, "activity");
                                // Mentor images load through the application context, so unlike
                                // the cover these requests follow the application's lifecycle
                                // rather than the view's.
                                RequestManager manager1 = Glide.with(context.getApplicationContext());
                                Intrinsics.checkNotNullExpressionValue(manager1, "with(...)");
                                ((RequestBuilder) manager1.load(instructor.getMentorImageUrl()).placeholder(R.drawable.img_default)).into(view);
                                View divider = new View(context);
                                divider.setBackgroundResource(R.drawable.ic_white_plus);
                                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                params1.width = params1.height = DensityUtils.dpToPx(size);
                                params1.gravity = Gravity.END;
                                // Each plus sign is 32 dp like its avatar but sits 4 dp nearer the
                                // end and is added just before it, so the avatar covers most of
                                // it. For the last mentor this end margin is -4 dp.
                                params1.setMarginEnd(marginEnd - DensityUtils.dpToPx(4));
                                divider.setLayoutParams(params1);
                                mentorContainer.addView(divider);
                                mentorContainer.addView(view);
                            }
                        }
                        // With a null video list, the nested list's adapter is cleared, so a
                        // recycled holder does not keep the previous course's lesson adapter.
                        if (detail.getVideoList() != null) {
                            RecyclerView videoList = (RecyclerView) binding.videos;
                            root.getContext();
                            // A fresh LinearLayoutManager on each bind makes the nested lesson
                            // list start again from its first item.
                            videoList.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
                            int decorationCount = videoList.getItemDecorationCount();
                            for (int k = 0; k < decorationCount; k++) {
                                videoList.removeItemDecorationAt(k);
                            }
                            videoList.addItemDecoration(new ListSpacingDecoration(1));
                            videoList.setClipToPadding(false);
                            FragmentActivity activity = adapter.fragment;
                            CourseVideoSelector selector = new CourseVideoSelector(adapter, 0);
                            videoList.setAdapter(new LessonAdapter(activity, detail, selector));
                        } else {
                            ((RecyclerView) binding.videos).setAdapter(null);
                        }
                        View card = (RoundedLinearLayout) binding.card;
                        // The tag is reset on every bind so that the card's click listener is
                        // given this row's course, not a recycled one.
                        card.setTag(detail);
                        card.setOnClickListener(new ClickDispatcher(1, adapter));
                    }
                    break;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(data, "data");
                    List list;
                    if (data instanceof List) {
                        list = (List) data;
                    } else {
                        list = null;
                    }
                    if (list != null) {
                        BannerItemBinding binding = (BannerItemBinding) this.binding;
                        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                        ((LinearLayout) binding.root).getContext();
                        // The layout manager and adapter are replaced on every bind, so the nested
                        // banner list starts over for each row.
                        recyclerView.setLayoutManager(new LinearLayoutManager(((LinearLayout) binding.root).getContext(), LinearLayoutManager.HORIZONTAL, false));
                        RecyclerView recyclerView1 = (RecyclerView) binding.recyclerView;
                        recyclerView1.setClipToPadding(false);
                        FragmentActivity activity = this.adapter.fragment;
                        // toMutableList builds a new ArrayList from the list, which is why this
                        // cast holds. ItemListAdapter gets that copy rather than the paged item's
                        // own list.
                        ArrayList items = (ArrayList) CollectionsKt.toMutableList(list);
                        recyclerView1.setAdapter(new ItemListAdapter(activity, items));
                    }
                    break;
                }
        }
    }
}
