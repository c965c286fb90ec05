package com.garlavio.data;

/**
 * The server's answer to a version check: whether a newer version exists, whether it must be
 * installed, what it brings and where to get it.
 */
public final class VersionUpdateInfo {
    public static final int $stable = 0;
    private boolean isUpdate;
    private boolean forceUpdate;
    private String updateDescription;
    private String playUrl;

    public final boolean isUpdate() {
        return this.isUpdate;
    }

    public final boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final String getUpdateDescription() {
        return this.updateDescription;
    }

    public final String getPlayUrl() {
        return this.playUrl;
    }
}
