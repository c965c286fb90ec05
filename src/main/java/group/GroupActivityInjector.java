package group;

/**
 * Hilt injector of GroupActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface GroupActivityInjector {
}
