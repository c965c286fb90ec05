package reviews;

/**
 * Hilt injector of ReviewMainActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ReviewMainActivityInjector {
}
