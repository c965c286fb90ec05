/*
 * Two callbacks for the cover-select screen, chosen by mode. Mode 0 receives one frame as a pair,
 * adds it to the activity's image list, keeps that list sorted, and shows the frame nearest the
 * current scrubber position. Any other mode receives a whole list, hides the loading indicator and
 * hands the list to a task posted on the container RecyclerView.
 */
package app.video;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseDetailBinding;
import app.tasks.TaskRunner;
import app.text.TextComparator;
import utils.ToastUtils;

import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.views.CoverProgressView;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CoverSelectCallback extends Lambda implements Function1 {
    public final CoverSelectActivity activity;
    /**
     * 0 picks the single-frame handler; every other value falls to the list handler.
     */
    public final int _mode;

    public CoverSelectCallback(CoverSelectActivity coverSelectActivity, int i) {
        super(1);
        this._mode = i;
        this.activity = coverSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this._mode) {
            case 0:
                Pair pair = (Pair) obj;
                CoverSelectActivity coverSelectActivity = this.activity;
                List<Pair<Long, String>> list = coverSelectActivity.imageList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageList");
                    throw null;
                }
                // A null pair throws here, before anything is added to the list.
                Intrinsics.checkNotNull(pair);
                list.add(pair);
                List<Pair<Long, String>> list2 = coverSelectActivity.imageList;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageList");
                    throw null;
                }
                // A one-element list is already ordered, so sorting is skipped.
                if (list2.size() > 1) {
                    CollectionsKt.sortWith(list2, new TextComparator(12));
                }
                CourseDetailBinding courseDetailBinding = coverSelectActivity.binding;
                if (courseDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The nearest frame is looked up again after every insertion, using the scrubber
                // view's current progress and the stored video duration.
                Pair findNearestImage = coverSelectActivity.findNearestImage(((CoverProgressView) courseDetailBinding.mainView).getProgress(), coverSelectActivity.videoDuration);
                // When no frame is found, null is passed to loadImage.
                coverSelectActivity.loadImage(findNearestImage != null ? (String) findNearestImage.getSecond() : null);
                return Unit.INSTANCE;
            default:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "it");
                CoverSelectActivity coverSelectActivity2 = this.activity;
                ToastUtils.hideLoading(coverSelectActivity2);
                // Kotlin's checked cast gives the posted task the list typed as a mutable List.
                List mutableList = TypeIntrinsics.asMutableList(list3);
                // The task is posted to the container RecyclerView, so it runs later on that
                // view's UI thread rather than inside this callback.
                CourseDetailBinding courseDetailBinding2 = coverSelectActivity2.binding;
                if (courseDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) courseDetailBinding2.containerView).post(new TaskRunner(coverSelectActivity2, 1, mutableList));
                return Unit.INSTANCE;
        }
    }
}
