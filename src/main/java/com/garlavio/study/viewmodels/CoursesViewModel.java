/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.garlavio.study.viewmodels;

import base.BaseViewModel;

public final class CoursesViewModel extends BaseViewModel {
}
