package app.instructor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.R;
import com.garlavio.data.Instructor;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.instructor.viewmodels.InstructorViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import instructor.coroutines.MentorFavoriteTask;
import instructor.coroutines.MentorUnfavoriteTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The instructor page's favourite icon: on (ic_favorite_on) while the shown instructor has a
 * favourite id, off otherwise, as the favourites list shows it. A tap adds the instructor to the
 * favourites (MentorFavoriteTask) or removes it (MentorUnfavoriteTask); the icon follows the
 * loaded instructor and the instructor_favorite event the tasks post.
 */
public final class InstructorFavoriteToggle implements View.OnClickListener, Observer<Object> {
    private final InstructorInfoActivity activity;
    private final ImageView icon;

    public InstructorFavoriteToggle(InstructorInfoActivity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
        icon.setOnClickListener(this);
        activity.getViewModel().instructorInfo.observe(activity, this);
        LiveEventBus.get("instructor_favorite").observe(activity, this);
    }

    @Override
    public void onChanged(Object changed) {
        Instructor shown = this.activity.getViewModel().instructorInfo.getValue();
        boolean favorite = shown != null && !TextUtils.isEmpty(shown.getMentorFavoriteId());
        this.icon.setImageResource(favorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
    }

    @Override
    public void onClick(View view) {
        InstructorViewModel viewModel = this.activity.getViewModel();
        Instructor shown = viewModel.instructorInfo.getValue();
        // Nothing to add before the instructor has loaded.
        if (shown == null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                TextUtils.isEmpty(shown.getMentorFavoriteId()) ? new MentorFavoriteTask(shown, viewModel) : new MentorUnfavoriteTask(shown, viewModel));
    }
}
