/*
 * Empty marker interface; ActivityInjector casts ResetPasswordInputEmailActivity's generated
 * component to it.
 */
package app.user.ui;

public interface PlaceholderMarkerSecondary {
}
