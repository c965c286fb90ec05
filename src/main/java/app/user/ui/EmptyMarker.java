/*
 * Declares no members, so implementing it adds a type tag and nothing else.
 */
package app.user.ui;

public interface EmptyMarker {}
