/*
 * A zero-argument callback for the instructor info screen, where type chooses the result. Type 0
 * restarts loading the instructor and returns Unit. Type 1 returns the activity's view-model
 * store, and any other type returns its default view-model creation extras.
 */
package app.instructor;

import androidx.lifecycle.ViewModelKt;

import utils.ToastUtils;
import app.core.AppUtils;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.instructor.viewmodels.InstructorViewModel;
import instructor.coroutines.InstructorInfoLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InstructorInfoLambda extends Lambda<Object> implements Function0<Object> {
    public final int type;
    public final InstructorInfoActivity activity;

    public InstructorInfoLambda(InstructorInfoActivity instructorInfoActivity, int type) {
        super(0);
        this.type = type;
        this.activity = instructorInfoActivity;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        InstructorInfoActivity instructorInfoActivity = this.activity;
        switch (type) {
            case 0:
                // Shows loading and removes the activity's overlay before the new request starts.
                ToastUtils.showLoading(instructorInfoActivity);
                AppUtils.clearActivityOverlay(instructorInfoActivity);
                int flag = InstructorInfoActivity.initFlag;
                InstructorViewModel viewModel = instructorInfoActivity.getViewModel();
                String instructorId = instructorInfoActivity.instructorId;
                // A null instructor ID is sent as an empty string.
                String id = instructorId == null ? "" : instructorId;
                viewModel.getClass();
                // The load runs as a coroutine in the view model's scope. It therefore survives
                // activity recreation and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstructorInfoLoader(id, viewModel));
                return Unit.INSTANCE;
            case 1:
                // Types 1 and 2 read the activity's state on each invoke and cache nothing here.
                return instructorInfoActivity.getViewModelStore();
            default:
                return instructorInfoActivity.getDefaultViewModelCreationExtras();
        }
    }
}
