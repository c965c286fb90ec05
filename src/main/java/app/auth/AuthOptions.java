/*
 * An immutable value holding an enabled switch and an account name, both copied from an
 * AuthParams. DEFAULT has the switch off and a null account name. Equality and hashing use both
 * fields.
 */
package app.auth;

import app.auth.api.AuthOptionsInterface;
import app.log.Logger2;

import java.util.Arrays;

public final class AuthOptions implements AuthOptionsInterface {

    public static final AuthOptions DEFAULT;

    static {
        AuthParams params = new AuthParams();
        params.flag = Boolean.FALSE;
        DEFAULT = new AuthOptions(params);
    }

    public final boolean enabled;

    public final String accountName;

    /**
     * params.flag must not be null. It is unboxed into enabled, so a null flag throws
     * NullPointerException.
     */
    public AuthOptions(AuthParams params) {
        this.enabled = params.flag;
        this.accountName = params.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AuthOptions)) return false;

        AuthOptions other = (AuthOptions) obj;
        return Logger2.equal(null, null)
                && this.enabled == other.enabled
                && Logger2.equal(this.accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { null, enabled, accountName });
    }
}
