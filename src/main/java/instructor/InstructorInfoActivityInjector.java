package instructor;

/**
 * Hilt injector of InstructorInfoActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface InstructorInfoActivityInjector {
}
