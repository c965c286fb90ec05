package app.user.ui;

/**
 * Hilt injector of ChangeEmailVerifyCode: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ChangeEmailVerifyCodeComponent {
}
