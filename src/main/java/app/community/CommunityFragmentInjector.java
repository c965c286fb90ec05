package app.community;

/**
 * Hilt injector of CommunityFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface CommunityFragmentInjector {
}
