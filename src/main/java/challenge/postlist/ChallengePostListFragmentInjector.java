package challenge.postlist;

/**
 * Hilt injector of ChallengePostListFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ChallengePostListFragmentInjector {
}
