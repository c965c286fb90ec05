package com.garlavio.instructor.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.GoodsRepository;
import app.remote.InstructorRepository;

/**
 * Holds instructor details and a course list as LiveData. Both start with no value until something
 * posts to them.
 */
public final class InstructorViewModel extends ViewModel {
    public final GoodsRepository courseRepository;
    public final MutableLiveData instructorInfo;
    public final MutableLiveData courseList;

    public InstructorViewModel(InstructorRepository repository, GoodsRepository courseRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(courseRepository, "courseRepository");
        this.courseRepository = courseRepository;
        this.instructorInfo = new MutableLiveData();
        this.courseList = new MutableLiveData();
    }
}
