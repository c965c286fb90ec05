/*
 * Adds a UserPlatformInfo payload, held in data, to what BaseResult carries; data is null until
 * setData is called.
 */
package com.garlavio.data;

public final class UserPlatformInfoResult extends BaseResult {
    public static final int $stable = 8;
    private UserPlatformInfo data;

    public final UserPlatformInfo getData() {
        return this.data;
    }

    public final void setData(UserPlatformInfo userPlatformInfo) {
        this.data = userPlatformInfo;
    }
}
