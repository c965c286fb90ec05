package feedback;

/**
 * Hilt injector of FeedbackActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface FeedbackActivityInjector {
}
