/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package app.user.ui;

public interface UserActionMarker {
}
