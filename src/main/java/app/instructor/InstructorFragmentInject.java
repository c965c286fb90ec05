package app.instructor;

/**
 * Hilt injector of InstructorFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface InstructorFragmentInject {
}
