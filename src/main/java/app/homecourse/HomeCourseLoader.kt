package app.homecourse

import com.garlavio.study.viewmodels.HomeCourseViewModel

/** The home course pages' loader of a view model; ComposeLambda's kind 10 builds one. */
class HomeCourseLoader(val viewModel: HomeCourseViewModel)
