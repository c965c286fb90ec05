/*
 * Empty marker interface; ActivityInjector casts VideoSignActivity's generated component to it.
 */
package app.user.ui;

public interface PlaceholderMarker {
}
