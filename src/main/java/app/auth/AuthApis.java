/*
 * Creates, once when the class is loaded, one shared API handle that joins an auth client builder
 * and an options builder under a fixed name.
 */
package app.auth;

import app.auth.builder.ApiOptionsBuilder;
import app.binding.ApiHandle;

public abstract class AuthApis {

    public static final ApiHandle GOOGLE_SIGN_IN_API;

    static {
        ApiOptionsBuilder optionsBuilder = new ApiOptionsBuilder(15);
        AuthClientBuilder clientBuilder = new AuthClientBuilder(1);
        GOOGLE_SIGN_IN_API = new ApiHandle(
                "Auth.GOOGLE_SIGN_IN_API",
                clientBuilder,
                optionsBuilder);
    }
}
