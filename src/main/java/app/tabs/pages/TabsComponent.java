package app.tabs.pages;

/**
 * Hilt injector of Tabs: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface TabsComponent {
}
