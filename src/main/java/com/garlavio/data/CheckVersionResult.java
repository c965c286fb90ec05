/*
 * A response whose data is a VersionUpdateInfo, or null while unset.
 */
package com.garlavio.data;

public final class CheckVersionResult extends BaseResult {
    public static final int $stable = 8;
    private VersionUpdateInfo data;

    public final VersionUpdateInfo getData() {
        return this.data;
    }
}
