/*
 * Holds the instructor being shown in a LiveData and lets favourite changes from elsewhere update
 * it in place. Both LiveData holders start empty, and the constructor rejects null repositories.
 */
package com.garlavio.instructor.viewmodels;

import com.garlavio.data.Instructor;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.GoodsRepository;
import app.remote.InstructorRepository;

public final class InstructorViewModel extends ViewModel {
    public final GoodsRepository courseRepository;
    public final MutableLiveData<Instructor> instructorInfo;
    public final MutableLiveData<Boolean> courseList;

    public InstructorViewModel(InstructorRepository repository, GoodsRepository courseRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(courseRepository, "courseRepository");
        this.courseRepository = courseRepository;
        this.instructorInfo = new MutableLiveData();
        this.courseList = new MutableLiveData();
    }

    /**
     * A favourite changed elsewhere (instructor_favorite): the shown instructor takes over its
     * favourite id when it is the same instructor.
     */
    public final void updateFavoriteState(Instructor changed) {
        Instructor shown = this.instructorInfo.getValue();
        // Matches by mentor id through Objects.equals, so two null ids also match; no shown value
        // or a null argument does nothing.
        if (shown != null && changed != null && Objects.equals(shown.getMentorId(), changed.getMentorId())) {
            // Changes the held object without setValue, so instructorInfo observers are not
            // notified by this call.
            shown.setMentorFavoriteId(changed.getMentorFavoriteId());
        }
    }
}
