/*
 * Holds the quiz, teacher and course repositories for a community screen, plus two LiveData
 * holders for groups and notifications. The constructor rejects a null value for any of its four
 * repository parameters through Kotlin's parameter checks.
 */
package com.garlavio.community.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.remote.CourseRepository;
import app.remote.OrderRepository;
import app.remote.QuizRepository;
import app.remote.TeacherRepository;

import base.BaseViewModel;

public final class CommunityViewModel extends BaseViewModel {
    public final QuizRepository repository;
    public final TeacherRepository groupRepository;
    public final CourseRepository notificationRepository;
    public boolean loaded;
    public final MutableLiveData groupsLiveData;
    public final MutableLiveData notificationsLiveData;
    public CommunityViewModel(QuizRepository repository, TeacherRepository groupRepository, OrderRepository postRepository, CourseRepository notificationRepository) {
        // Each check throws NullPointerException naming its parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(groupRepository, "groupRepository");
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        this.repository = repository;
        this.groupRepository = groupRepository;
        this.notificationRepository = notificationRepository;
        new MutableLiveData<>();
        // groupsLiveData and notificationsLiveData start with no value set.
        this.groupsLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        this.notificationsLiveData = new MutableLiveData<>();
    }


}
