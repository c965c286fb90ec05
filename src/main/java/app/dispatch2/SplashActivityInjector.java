package app.dispatch2;

/**
 * Hilt injector of SplashActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface SplashActivityInjector {
}
