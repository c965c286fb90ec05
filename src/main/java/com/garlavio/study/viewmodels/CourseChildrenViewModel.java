/*
 * Declares a view model that adds nothing to CourseLoadViewModel.
 */
package com.garlavio.study.viewmodels;

import courseload.CourseLoadViewModel;

public final class CourseChildrenViewModel extends CourseLoadViewModel {
}
