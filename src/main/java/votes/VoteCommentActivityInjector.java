package votes;

/**
 * Hilt injector of VoteCommentActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface VoteCommentActivityInjector {
}
