package search;

/**
 * Hilt injector of SearchActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface SearchActivityInjector {
}
