package group;

/**
 * Hilt injector of GroupsActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface GroupsActivityInjector {
}
