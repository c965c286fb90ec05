package app.user.ui;

/**
 * Hilt injector of BaseHiltFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface BaseHiltFragment_GeneratedInjector {
}
