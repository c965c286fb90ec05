package search.ui;

/**
 * Hilt injector of CoursesFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface CoursesFragmentComponent {
}
