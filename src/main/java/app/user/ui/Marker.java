/*
 * An empty interface with no members; implementing it adds no behavior.
 */
package app.user.ui;

public interface Marker {
}
