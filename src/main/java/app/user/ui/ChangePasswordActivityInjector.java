package app.user.ui;

/**
 * Hilt injector of ChangePasswordActivity: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ChangePasswordActivityInjector {
}
