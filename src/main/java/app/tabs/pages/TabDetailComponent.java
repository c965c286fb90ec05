package app.tabs.pages;

/**
 * Hilt injector of TabDetail: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface TabDetailComponent {
}
