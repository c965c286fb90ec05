package app.clicks;

/**
 * Hilt injector of MainActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface MainActivityInjector {
}
