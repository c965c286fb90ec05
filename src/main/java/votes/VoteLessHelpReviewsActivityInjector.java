package votes;

/**
 * Hilt injector of VoteLessHelpReviewsActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface VoteLessHelpReviewsActivityInjector {
}
