/*
 * Runs one deferred piece of work chosen by taskId against a target and an argument. Only id 1
 * does anything: it treats the target as the cover selection screen and the argument as a list of
 * pairs, then disables the screen's recycler view and gives it a layout manager and an adapter
 * over a copy of the list. For a short video it also records the pairs, shows the first pair's
 * second value as the cover and starts frame extraction for the video path.
 */
package app.tasks;







import app.binding.CourseDetailBinding;


import app.post.comment.VideoFrameExtractor;


import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.post.viewmodel.CoverSelectViewModel;
import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.video.pages.CoverSelectActivity$setAdapter$1$1;


import java.util.ArrayList;
import java.util.List;


import app.course.ui.MultiTypeAdapter;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
















import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskRunner implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public TaskRunner(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any taskId other than 1 matches no case, so the run does nothing.
        switch (this.taskId) {
            case 1: {
                CoverSelectActivity resultA = (CoverSelectActivity) this.target;
                Intrinsics.checkNotNullParameter(resultA, "this$0");
                List list = (List) this.argument;
                Intrinsics.checkNotNullParameter(list, "$list");
                CourseDetailBinding binding = resultA.binding;
                // binding is read again before each use, and each null check throws an
                // uninitialized property exception instead of going on with a missing view
                // binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) binding.recyclerView).setEnabled(false);
                CourseDetailBinding binding1 = resultA.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CoverSelectActivity$setAdapter$1$1 layoutManager = new CoverSelectActivity$setAdapter$1$1(8);
                ((RecyclerView) binding1.recyclerView).setLayoutManager(layoutManager);
                // The adapter holds its own copy, so later changes to the argument list or to
                // imageList do not change what the adapter shows.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(list);
                CourseDetailBinding binding2 = resultA.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MultiTypeAdapter adapter = new MultiTypeAdapter((Context) resultA, arrayList);
                ((RecyclerView) binding2.recyclerView).setAdapter(adapter);
                // Only a short video fills imageList, picks a cover and starts frame extraction;
                // a long one is previewed by its player, so it only gets the layout and adapter.
                if (!resultA.isLongVideo()) {
                    List list2 = resultA.imageList;
                    if (list2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageList");
                        throw null;
                    }
                    list2.addAll(list);
                    // An empty list skips loading a cover image, but extraction below is still
                    // launched.
                    if (!list.isEmpty()) {
                        resultA.loadImage((String) ((Pair) list.get(0)).getSecond());
                    }
                    CoverSelectViewModel viewModel = (CoverSelectViewModel) resultA.viewModel.getValue();
                    String str = resultA.path;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        throw null;
                    }
                    // This call only forces a null check on the view model before it is used.
                    viewModel.getClass();
                    // viewModelScope ties the extraction coroutine to the view model, so it is
                    // cancelled when the view model is cleared; the default start schedules it
                    // right away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoFrameExtractor(str, viewModel, null));
                    break;
                } else {
                    break;
                }
            }
        }
    }
}
