package app.home2;

/**
 * Hilt injector of HomeFragment: the fragment component implements it. The fragment has no
 * injected fields, so it declares nothing.
 */
public interface CourseVideoViewHolder {
}
