package video;

/**
 * Hilt injector of VideoActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface VideoActivityInjector {
}
