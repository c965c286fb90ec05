/*
 * Fragment that shows one course: a row of tag chips, a horizontal mentor list and a vertical
 * lesson list. onCreateView builds the binding, sets up both lists and creates the LessonAdapter
 * with two VideoItemClickListener callbacks. bindCourse later fills the chips, mentors and lessons
 * and flags the video that VideoViewModel reports as playing. The two share binding, adapter and
 * videoList: bindCourse does nothing until onCreateView has made the adapter, and onCreateView
 * copies any videoList it finds into the new adapter.
 */
package app.video;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.ui.LessonAdapter;
import app.course.ui.MultiTypeAdapter;
import app.decor.GridSpacingDecoration;
import app.decor.ListSpacingDecoration;
import app.dispatch3.AccountDeleteBinding;
import app.photo.HandlerFragment;
import app.review.media.MultiRoleDelegate;
import app.util.DensityUtils;

import com.garlavio.data.Course;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.Instructor;
import com.garlavio.data.VideoDetail;
import com.garlavio.video.viewmodels.VideoViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;

public final class VideoCourseFragment extends HandlerFragment {
   /**
    * Created in onCreateView; while it is null, bindCourse returns without doing anything.
    */
   public LessonAdapter adapter;
   /**
    * Set from outside this class; the click callbacks cast its target to VideoActivity and do
    * nothing while it is null.
    */
   public MultiRoleDelegate activityRef;
   public AccountDeleteBinding binding;
   /**
    * Last lesson list stored by bindCourse, possibly null, read again when onCreateView builds a
    * new adapter.
    */
   public List videoList;
   /**
    * Resolved on first getValue from the host activity's store, so the fragment gets the same
    * VideoViewModel instance as any other user of that store.
    */
   public final Lazy viewModel;

   public VideoCourseFragment() {
      // The three sources are kinds 0, 1 and 2, giving store, creation extras and factory in the
      // order createViewModelLazy takes them.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel.class), new ActivityViewModelSource(this, 0), new ActivityViewModelSource(this, 1), new ActivityViewModelSource(this, 2));
   }

   /**
    * Returns silently when the adapter is not yet created, the fragment has no context or course
    * is null, so a course given before onCreateView is dropped, not kept for later.
    */
   public final void bindCourse(Course course) {
      if (this.adapter != null && this.getContext() != null && course != null) {
         // Two chips: the instrument name and the lesson type, each made into text with
         // String.valueOf.
         Iterable tags = CollectionsKt.arrayListOf(new String[]{String.valueOf(course.getInstrumentName()), String.valueOf(course.getLessonType())});
         AccountDeleteBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((LinearLayout) binding.tagLayout).removeAllViews();

         for (String tag : (Iterable<String>) tags) {
            GradientDrawable drawable = new GradientDrawable();
            // The eight radii are x and y for each of the four corners,
            // all 3dp.
            drawable.setShape(GradientDrawable.RECTANGLE);
            float radius = (float) DensityUtils.dpToPx(3);
            drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            drawable.setColor(Color.parseColor("#f7f7f7"));
            Context context = this.requireContext();
            TextView tagView = new TextView(context);
            tagView.setBackground(drawable);
            tagView.setTextColor(Color.parseColor("#999999"));
            tagView.setTextSize(12.0F);
            // Padding is 8dp left and right and 2dp top and bottom; the 12dp end margin is the gap
            // before the next chip.
            tagView.setPadding(DensityUtils.dpToPx(8), DensityUtils.dpToPx(2), DensityUtils.dpToPx(8), DensityUtils.dpToPx(2));
            tagView.setText((CharSequence) tag);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(DensityUtils.dpToPx(12));
            AccountDeleteBinding tagBinding = this.binding;
            if (tagBinding != null) {
               ((LinearLayout) tagBinding.tagLayout).addView((View) tagView, (ViewGroup.LayoutParams) params);
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
         }

         AccountDeleteBinding listBinding = this.binding;
         if (listBinding != null) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            List<Instructor> mentorList = course.getMentorList();
            // Only a list that Kotlin counts as mutable is passed on; a read-only or null mentor
            // list is replaced by a new empty ArrayList, which gives an empty mentor row.
            if (!TypeIntrinsics.isMutableList(mentorList)) {
               mentorList = null;
            }

            List mentors = mentorList == null ? new ArrayList<>() : mentorList;
            ((RecyclerView) listBinding.mentorList).setAdapter(new MultiTypeAdapter(context, mentors));
            List<CourseVideo> videos = course.getList();
            if (videos != null) {
               for (CourseVideo video : videos) {
                  String videoId = video.getVideoId();
                  // The playing id is read again for each video from progressLiveData's current
                  // value; a null anywhere along the chain leaves it null.
                  LiveData detailData = ((VideoViewModel) this.viewModel.getValue()).progressLiveData;
                  String playingId = null;
                  if (detailData != null) {
                     VideoDetail detail = (VideoDetail) detailData.getValue();
                     if (detail != null) {
                        CourseVideo videoInfo = detail.getVideoInfo();
                        if (videoInfo != null) {
                           playingId = videoInfo.getVideoId();
                        }
                     }
                  }

                  // Only videos whose id equals the playing id are flagged, and every other video
                  // is unflagged; areEqual is null-safe, so two null ids count as equal.
                  video.setPlaying(Intrinsics.areEqual(videoId, playingId));
               }
            } else {
               videos = null;
            }

            // Stored even when null, so the next onCreateView sees the latest list.
            this.videoList = videos;
            LessonAdapter lessonAdapter = this.adapter;
            if (lessonAdapter != null) {
               // The adapter's own items list is cleared and refilled in place before the whole
               // list is redrawn; a null video list leaves it empty.
               ArrayList items = (ArrayList) lessonAdapter.items;
               items.clear();
               if (videos != null) {
                  items.addAll(videos);
               }
               lessonAdapter.notifyDataSetChanged();
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }
   }

   /**
    * Inflates the layout and looks up four required child views. If any is missing it throws a
    * NullPointerException naming the first one missing, checked in the order mentor list, lesson
    * list, tag layout, divider.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View root = inflater.inflate(2131493037, container, false);
      int missingId;
      RecyclerView mentorList = (RecyclerView) ViewBindings.findChildViewById(root, 2131296742);
      if (mentorList != null) {
         RecyclerView lessonList = (RecyclerView) ViewBindings.findChildViewById(root, 2131296817);
         if (lessonList != null) {
            LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131297345);
            if (tagLayout != null) {
               View divider = ViewBindings.findChildViewById(root, 2131297485);
               if (divider != null) {
                  LinearLayout rootLayout = (LinearLayout) root;
                  this.binding = new AccountDeleteBinding(rootLayout, mentorList, lessonList, tagLayout, divider);
                  // Mentor list: grid spacing decoration and a horizontal layout manager
                  // (orientation 0).
                  mentorList.addItemDecoration(new GridSpacingDecoration((byte) 0, 0));
                  AccountDeleteBinding binding = this.binding;
                  if (binding != null) {
                     this.requireContext();
                     LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 0, false);
                     ((RecyclerView) binding.mentorList).setLayoutManager(layoutManager);
                     // Lesson list: nested scrolling off, spacing decoration of 12, and a vertical
                     // layout manager (orientation 1).
                     binding = this.binding;
                     if (binding != null) {
                        ((RecyclerView) binding.lessonList).setNestedScrollingEnabled(false);
                        binding = this.binding;
                        if (binding != null) {
                           ((RecyclerView) binding.lessonList).addItemDecoration(new ListSpacingDecoration(12));
                           binding = this.binding;
                           if (binding != null) {
                              this.requireContext();
                              layoutManager = new LinearLayoutManager(requireContext(), 1, false);
                              ((RecyclerView) binding.lessonList).setLayoutManager(layoutManager);
                              Context context = this.requireContext();
                              Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                              // Kind 0 handles a lesson tap and kind 1 the invitation action,
                              // passed to LessonAdapter in that order.
                              VideoItemClickListener onItemClick = new VideoItemClickListener(this, 0);
                              VideoItemClickListener onInviteClick = new VideoItemClickListener(this, 1);
                              LessonAdapter lessonAdapter = this.adapter = new LessonAdapter(context, onItemClick, onInviteClick);
                              binding = this.binding;
                              if (binding != null) {
                                 ((RecyclerView) binding.lessonList).setAdapter(lessonAdapter);
                                 Collection videos = this.videoList;
                                 // A non-empty videoList kept from an earlier bindCourse is copied
                                 // into the new adapter, so the lessons show again without another
                                 // bindCourse call.
                                 if (videos != null && !videos.isEmpty()) {
                                    LessonAdapter currentAdapter = this.adapter;
                                    if (currentAdapter != null) {
                                       List currentVideos = this.videoList;
                                       ArrayList items = (ArrayList) currentAdapter.items;
                                       items.clear();
                                       if (currentVideos != null) {
                                          items.addAll(currentVideos);
                                       }
                                       currentAdapter.notifyDataSetChanged();
                                    } else {
                                       Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                       throw null;
                                    }
                                 }

                                 binding = this.binding;
                                 if (binding != null) {
                                    return (LinearLayout) binding.root;
                                 } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }
                              } else {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                           } else {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                        } else {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
               } else {
                  missingId = 2131297485;
               }
            } else {
               missingId = 2131297345;
            }
         } else {
            missingId = 2131296817;
         }
      } else {
         missingId = 2131296742;
      }

      // getResourceName turns the numeric id into its resource name for the message.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
