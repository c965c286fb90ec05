package guide;

/**
 * Hilt injector of GuideActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface GuideActivityInjector {
}
