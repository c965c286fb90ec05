package group;

/**
 * Hilt injector of SelectGroupActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface SelectGroupActivityInjector {
}
