package intro;

/**
 * Hilt injector of ChallengeIntro: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ChallengeIntroComponent {
}
