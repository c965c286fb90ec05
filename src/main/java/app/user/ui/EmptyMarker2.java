/*
 * Declares a marker interface with no members, so it adds no behavior.
 */
package app.user.ui;

public interface EmptyMarker2 {
}
