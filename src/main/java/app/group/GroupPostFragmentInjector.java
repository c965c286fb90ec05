package app.group;

/**
 * Hilt injector of GroupPostFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface GroupPostFragmentInjector {
}
