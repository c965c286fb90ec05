/*
 * Applies a finished progress load to a ProgressFragment. It hides the loading animation, then
 * shows the list or the empty state on success, or the error placeholder on failure. On success it
 * rebuilds the adapter's rows from each course's first three videos. On both paths it then copies
 * each course's instrument name onto its videos, and its lesson type where a video has none.
 */
package app.click;

import android.text.TextUtils;

import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.data.CourseProgress;
import com.garlavio.data.CourseProgressResult;
import com.garlavio.data.CourseVideo;

import java.util.Collection;
import java.util.List;

import app.course.ui.CourseProgressAdapter;
import app.course.ui.CourseVideoItem;
import app.forms.FormItemsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressResultCallback extends Lambda implements Function1 {
    public final ProgressFragment fragment;

    public ProgressResultCallback(ProgressFragment progressFragment) {
        super(1);
        this.fragment = progressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CourseProgressResult courseProgressResult = (CourseProgressResult) obj;
        Intrinsics.checkNotNullParameter(courseProgressResult, "it");

        boolean empty;
        if (courseProgressResult.isSucceed()) {
            CourseProgressResult.Data data = courseProgressResult.getData();
            Collection<CourseProgress> list = (data != null) ? data.getList() : null;
            // Success with null data, a null list or an empty list counts as empty and brings up
            // the empty state.
            empty = (list == null) || (list.isEmpty());
            FormItemsBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) binding.loadingView).setVisibility(View.GONE);
            fragment.showPlaceholder(false);
            fragment.showEmptyState(empty);

            // A null adapter, before onViewCreated has built it, skips the row rebuild, while the
            // states above are still applied.
            CourseProgressAdapter courseProgressAdapter = fragment.adapter;
            if (courseProgressAdapter != null) {
                CourseProgressResult.Data it = courseProgressResult.getData();
                // Old rows are cleared first, so each load replaces the list rather than adding to
                // it.
                courseProgressAdapter.items.clear();
                if (it != null) {
                    Iterable items = it.getList();
                    if (items != null) {
                        for (CourseProgress progress : (Iterable<CourseProgress>) items) {
                            List<CourseVideo> subList = progress.getSubList();
                            int size = (subList == null) ? 0 : subList.size();
                            // Courses with three or fewer videos, including none, are marked
                            // show-all. For example, 2 videos gives show-all and two rows, while 5
                            // videos leaves the flag unset and adds only videos 0 to 2.
                            if (size <= 3) {
                                progress.setShowAll(Boolean.TRUE);
                            }
                            // Each course shows at most its first three videos.
                            for (int index = 0; index < 3; index++) {
                                List<CourseVideo> currentList = progress.getSubList();
                                size = (currentList == null) ? 0 : currentList.size();
                                // The check size >= index + 1 keeps get(index) in range, and
                                // checkNotNull cannot fail here, since a null list counts as size
                                // 0.
                                if (size >= index + 1) {
                                    List<CourseVideo> videos = progress.getSubList();
                                    Intrinsics.checkNotNull(videos);
                                    CourseVideo video = videos.get(index);
                                    courseProgressAdapter.items.add(new CourseVideoItem(video, progress));
                                }
                            }
                        }
                    }
                }
                // Called once after all rows are added, even when no rows were added.
                courseProgressAdapter.updateItems();
            }
        } else {
            FormItemsBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LottieAnimationView) binding.loadingView).setVisibility(View.GONE);
            // On failure the adapter keeps its previous rows; only the placeholder replaces the
            // list.
            fragment.showPlaceholder(true);
            fragment.showEmptyState(false);
        }
        // This pass runs on failure too, and after the rows are built. The instrument name is
        // always overwritten, but a lesson type is filled only when the video's own is null or
        // empty.
        CourseProgressResult.Data courseData = courseProgressResult.getData();
        if (courseData != null) {
            Iterable list = courseData.getList();
            if (list != null) {
                for (CourseProgress progress : (Iterable<CourseProgress>) list) {
                    List<CourseVideo> subList = progress.getSubList();
                    if (subList != null) {
                        for (CourseVideo video : subList) {
                            video.setInstrumentName(progress.getInstrumentName());
                            if (TextUtils.isEmpty(video.getLessonType())) {
                                video.setLessonType(progress.getLessonType());
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
