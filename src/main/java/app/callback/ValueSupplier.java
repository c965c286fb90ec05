/*
 * Declares one no-argument callback that returns an untyped value.
 */
package app.callback;

public interface ValueSupplier {
    Object get2();
}
