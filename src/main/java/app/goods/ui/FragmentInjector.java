package app.goods.ui;

/**
 * Hilt injector of Fragment: the fragment component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface FragmentInjector {
}
