package app.click;

/**
 * Hilt injector of ProgressFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ProgressFragmentInjector {
}
