/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package app.user.ui;

public interface ProfileFragmentMarker {
}
