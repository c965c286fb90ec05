package search;

/**
 * Hilt injector of SearchHistoryActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface SearchHistoryActivityInjector {
}
