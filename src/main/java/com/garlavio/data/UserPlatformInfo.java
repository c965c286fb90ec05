/*
 * Bundles ten nullable values: a user code, access, refresh and service-ticket strings, an
 * expiresIn count, a redirect URL, state, proof, email and username. Every field is final and only
 * getters exist, so the values are fixed through a constructor, and the no-argument form leaves
 * all of them null.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserPlatformInfo {
    public static final int $stable = 0;
    private final String accessToken;
    private final String email;
    private final Integer expiresIn;
    private final String proof;
    private final String redirectUrl;
    private final String refreshToken;
    private final String serviceTicket;
    private final String state;
    private final String userCode;
    private final String username;

    public UserPlatformInfo() {
        // Mask 1023 is 2^10 - 1, ten one-bits, so every parameter takes its null default.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * Parameter order differs from field declaration order: userCode comes first and username
     * last, and two adjacent string arguments can be swapped without any compile error.
     */
    public UserPlatformInfo(String userCode, String accessToken, String serviceTicket, String refreshToken, Integer expiresIn, String redirectUrl, String state, String proof, String email, String username) {
        this.userCode = userCode;
        this.accessToken = accessToken;
        this.serviceTicket = serviceTicket;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.redirectUrl = redirectUrl;
        this.state = state;
        this.proof = proof;
        this.email = email;
        this.username = username;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * Boxed, so it may be null; unboxing a null expiresIn throws NullPointerException.
     */
    public final Integer getExpiresIn() {
        return this.expiresIn;
    }

    public final String getProof() {
        return this.proof;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getServiceTicket() {
        return this.serviceTicket;
    }

    public final String getState() {
        return this.state;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    public final String getUsername() {
        return this.username;
    }

    // Default-argument constructor: each set bit in mask selects the default value for that parameter.
    public UserPlatformInfo(String userCode, String accessToken, String serviceTicket, String refreshToken, Integer expiresIn, String redirectUrl, String state, String proof, String email, String username, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 userCode, 2 accessToken, 4 serviceTicket, 8 refreshToken,
        // 16 expiresIn, 32 redirectUrl, 64 state, 128 proof, 256 email, 512 username.
        this((mask & 1) != 0 ? null : userCode, (mask & 2) != 0 ? null : accessToken, (mask & 4) != 0 ? null : serviceTicket, (mask & 8) != 0 ? null : refreshToken, (mask & 16) != 0 ? null : expiresIn, (mask & 32) != 0 ? null : redirectUrl, (mask & 64) != 0 ? null : state, (mask & 128) != 0 ? null : proof, (mask & 256) != 0 ? null : email, (mask & 512) != 0 ? null : username);
    }
}
