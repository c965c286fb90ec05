package app.user.ui;

/**
 * Hilt injector of InputFormFragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface InputFormFragment_GeneratedInjector {
}
