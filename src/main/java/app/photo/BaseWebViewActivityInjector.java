package app.photo;

/**
 * Hilt injector of BaseWebViewActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface BaseWebViewActivityInjector {
}
