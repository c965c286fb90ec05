/*
 * Empty marker interface in the user UI package, with no members.
 */
package app.user.ui;

public interface Marker2 {
}
