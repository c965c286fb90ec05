package video;

/**
 * Hilt injector of CoverSelectActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface CoverSelectActivityInjector {
}
