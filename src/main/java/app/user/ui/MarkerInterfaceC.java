/*
 * Declares no members; implementers only gain this type for type checks.
 */
package app.user.ui;

public interface MarkerInterfaceC {
}
