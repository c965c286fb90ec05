package app.click;

/**
 * Hilt injector of CourseHome: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface CourseHomeComponent {
}
