package challenge;

/**
 * Hilt injector of ChallengeActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ChallengeActivityInjector {
}
