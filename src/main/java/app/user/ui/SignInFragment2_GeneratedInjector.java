package app.user.ui;

/**
 * Hilt injector of SignInFragment2: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface SignInFragment2_GeneratedInjector {
}
