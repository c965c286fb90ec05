package app.user.ui;

/**
 * Hilt injector of AccountBindFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface AccountBindFragment_GeneratedInjector {
}
