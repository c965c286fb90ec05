package app.user.ui;

/**
 * Hilt injector of ChangeEmailPrepare: the activity component implements it. The screen has no injected
 * fields, so it declares nothing.
 */
public interface ChangeEmailPrepareComponent {
}
