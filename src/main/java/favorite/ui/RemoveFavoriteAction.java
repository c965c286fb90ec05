/*
 * Turns a confirmed removal into a coroutine started in the matching view model's scope, building
 * the request object that each task expects from the favorite row.
 */
package favorite.ui;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.CourseVideo;
import com.garlavio.data.FavoriteInstructor;
import com.garlavio.data.FavoriteVideo;
import com.garlavio.data.Instructor;
import com.garlavio.favorite.viewmodels.FavoriteViewModel;
import com.garlavio.instructor.viewmodels.InstructorViewModel;

import app.privacy.dialog.PolicyDialog;
import favorite.action.RemoveVideoFavorite;
import instructor.coroutines.MentorUnfavoriteTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import widgets.DialogDismissListener;

/**
 * The confirming button of the favorites screen's "remove?" dialog: closes it and asks the server
 * to drop the favorite (kind 9 an instructor, 10 a lesson). The screen takes the row out when the
 * change comes back on the event bus.
 */
public final class RemoveFavoriteAction implements DialogDismissListener {
    public final FavoritesAdapter adapter;
    public final int kind;
    public final Object item;

    public RemoveFavoriteAction(FavoritesAdapter adapter, int kind, Object item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        // The dialog is closed before anything is launched, so it also closes when no request is
        // sent.
        dialog.dismiss();
        // Any kind other than 9 takes the lesson branch, and item must then be a FavoriteVideo or
        // the cast throws ClassCastException.
        if (this.kind == 9) {
            FavoriteInstructor favorite = (FavoriteInstructor) this.item;
            // A fresh Instructor that carries only the mentor id and the favorite id taken from
            // the row; all its other fields keep their defaults.
            Instructor instructor = new Instructor();
            instructor.setMentorId(favorite.getMentorId());
            instructor.setMentorFavoriteId(favorite.getFavoriteId());
            // adapter.viewModel must match the kind: InstructorViewModel for 9, FavoriteViewModel
            // otherwise. A mismatch throws ClassCastException.
            InstructorViewModel viewModel = (InstructorViewModel) this.adapter.viewModel;
            // Started in viewModelScope, so the request is cancelled if the view model is cleared;
            // EmptyCoroutineContext keeps the scope's own dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new MentorUnfavoriteTask(instructor, viewModel));
        } else {
            CourseVideo video = FavoritesAdapter.toCourseVideo((FavoriteVideo) this.item);
            // When the row cannot be converted, nothing is sent, but the dialog is already closed.
            if (video != null) {
                FavoriteViewModel viewModel = (FavoriteViewModel) this.adapter.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RemoveVideoFavorite(video, viewModel));
            }
        }
    }
}
