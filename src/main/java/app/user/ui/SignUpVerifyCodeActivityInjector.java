package app.user.ui;

/**
 * Hilt injector of SignUpVerifyCodeActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface SignUpVerifyCodeActivityInjector {
}
