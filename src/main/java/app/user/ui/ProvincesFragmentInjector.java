package app.user.ui;

/**
 * Hilt injector of ProvincesFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ProvincesFragmentInjector {
}
