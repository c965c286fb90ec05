/*
 * Immutable pair of code and name strings; the defaulting constructors fill missing values with
 * empty strings rather than null.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Category {
    public static final int $stable = 0;
    private final String code;
    private final String name;

    public Category() {
        // Mask 3 sets both bits, so code and name both become "".
        this(null, null, 3, null);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public Category(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public Category(String code, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : name);
    }
}
