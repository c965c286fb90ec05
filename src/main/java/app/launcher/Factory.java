/*
 * Declares the single no-argument creation hook that loaders and dispatchers implement.
 */
package app.launcher;

public interface Factory {
    Object create();
}
