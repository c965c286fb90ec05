package com.garlavio.data;

/**
 * One entry of the group list: which group, its name and its picture (handed back by the group
 * picker as an intent extra).
 */
public final class Group implements java.io.Serializable {
    public static final int $stable = 0;
    private String groupId;
    private String groupName;
    private String groupImageUrl;

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getGroupImageUrl() {
        return this.groupImageUrl;
    }
}
