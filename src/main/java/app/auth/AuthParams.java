/*
 * A mutable holder for an optional flag and label that AuthOptions reads.
 */
package app.auth;

public final class AuthParams {

    public Boolean flag;

    public String label;

    public boolean hasFlag() {
        return flag != null;
    }
}
