package app.photo;

/**
 * Hilt injector of BaseWebViewFragment: the fragment component implements it. The fragment has no
 * injected fields, so it declares nothing.
 */
public interface BaseWebViewFragmentInjector {
}
