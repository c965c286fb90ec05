/*
 * Declares a single boolean test that implementers evaluate on demand.
 */
package app.photo;

public interface ConditionCheck {
    boolean check();
}
