package app.user.ui;

/**
 * Hilt injector of SignInHostFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface SignInHostFragmentInjector {
}
