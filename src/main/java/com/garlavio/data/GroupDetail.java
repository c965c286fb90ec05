/*
 * A mutable holder for one group: its identity, admin details, background and front images, intro,
 * joined and private flags, post count, and lists of challenges, topics and top posts. Every field
 * starts null and changes only through its own setter, so a caller can fill an instance one piece
 * at a time. The Boolean and Integer fields are boxed, which lets null stand for a value that was
 * never supplied, separate from false or 0.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class GroupDetail implements Parcelable {
    public static final int $stable = 8;
    @Nullable()
    private String groupId;
    @Nullable()
    private String groupAdminUid;
    @Nullable()
    private String groupAdminImageUrl;
    @Nullable()
    private String groupAdminNickName;
    @Nullable()
    private String groupAdminUserId;
    @Nullable()
    private String groupBackgroundUrl;
    @Nullable()
    private String groupFrontUrl;
    @Nullable()
    private String groupIntro;
    @Nullable()
    private Boolean groupIsJoined;
    @Nullable()
    private String groupName;
    @Nullable()
    private Integer groupPostCount;
    @Nullable()
    private Boolean isPrivate;
    @Nullable()
    private List<Challenge> challengeList;
    @Nullable()
    private List<Topic> topicList;
    /**
     * The wildcard type lets setTopPostList accept a list of any Post subtype.
     */
    @Nullable()
    private List<? extends Post> topPostList;
    @NotNull()
    public static final Parcelable.Creator<GroupDetail> CREATOR = new ParcelCreatorFactory(20);
    
    @Nullable()
    public final List<Challenge> getChallengeList() {
        return challengeList;
    }
    
    @Nullable()
    public final String getGroupAdminImageUrl() {
        return groupAdminImageUrl;
    }
    
    @Nullable()
    public final String getGroupAdminNickName() {
        return groupAdminNickName;
    }
    
    @Nullable()
    public final String getGroupAdminUid() {
        return groupAdminUid;
    }
    
    @Nullable()
    public final String getGroupAdminUserId() {
        return groupAdminUserId;
    }
    
    @Nullable()
    public final String getGroupBackgroundUrl() {
        return groupBackgroundUrl;
    }
    
    @Nullable()
    public final String getGroupFrontUrl() {
        return groupFrontUrl;
    }
    
    @Nullable()
    public final String getGroupId() {
        return groupId;
    }
    
    @Nullable()
    public final String getGroupIntro() {
        return groupIntro;
    }
    
    /**
     * Null means the value was never set, which is not the same as false. Code that tests
     * membership must handle all three states.
     */
    @Nullable()
    public final Boolean getGroupIsJoined() {
        return groupIsJoined;
    }
    
    @Nullable()
    public final String getGroupName() {
        return groupName;
    }
    
    /**
     * This count is boxed, so it is null when unset rather than 0.
     */
    @Nullable()
    public final Integer getGroupPostCount() {
        return groupPostCount;
    }
    
    @Nullable()
    public final List<Post> getTopPostList() {
        // This is an unchecked cast of the stored wildcard list. The same list object is returned,
        // not a copy, so adding elements through it changes this GroupDetail's list.
        return (List<Post>) topPostList;
    }
    
    @Nullable()
    public final List<Topic> getTopicList() {
        return topicList;
    }
    
    /**
     * The getter takes its name from the field, isPrivate, while the setter is named setPrivate.
     * Both work on the same nullable Boolean.
     */
    @Nullable()
    public final Boolean isPrivate() {
        return isPrivate;
    }
    
    public final void setChallengeList(@Nullable()
    List<Challenge> challengeList) {
        this.challengeList = challengeList;
    }
    
    public final void setGroupAdminImageUrl(@Nullable()
    String groupAdminImageUrl) {
        this.groupAdminImageUrl = groupAdminImageUrl;
    }
    
    public final void setGroupAdminNickName(@Nullable()
    String groupAdminNickName) {
        this.groupAdminNickName = groupAdminNickName;
    }
    
    public final void setGroupAdminUid(@Nullable()
    String groupAdminUid) {
        this.groupAdminUid = groupAdminUid;
    }
    
    public final void setGroupAdminUserId(@Nullable()
    String groupAdminUserId) {
        this.groupAdminUserId = groupAdminUserId;
    }
    
    public final void setGroupBackgroundUrl(@Nullable()
    String groupBackgroundUrl) {
        this.groupBackgroundUrl = groupBackgroundUrl;
    }
    
    public final void setGroupFrontUrl(@Nullable()
    String groupFrontUrl) {
        this.groupFrontUrl = groupFrontUrl;
    }
    
    public final void setGroupId(@Nullable()
    String groupId) {
        this.groupId = groupId;
    }
    
    public final void setGroupIntro(@Nullable()
    String groupIntro) {
        this.groupIntro = groupIntro;
    }
    
    public final void setGroupIsJoined(@Nullable()
    Boolean groupIsJoined) {
        this.groupIsJoined = groupIsJoined;
    }
    
    public final void setGroupName(@Nullable()
    String groupName) {
        this.groupName = groupName;
    }
    
    public final void setGroupPostCount(@Nullable()
    Integer groupPostCount) {
        this.groupPostCount = groupPostCount;
    }
    
    public final void setPrivate(@Nullable()
    Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
    
    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getTopPostList.
     */
    public final void setTopPostList(@Nullable()
    List<? extends Post> topPostList) {
        this.topPostList = topPostList;
    }
    
    public final void setTopicList(@Nullable()
    List<Topic> topicList) {
        this.topicList = topicList;
    }
    
    @Override()
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }
    
    @Override()
    public void writeToParcel(@NotNull()
    android.os.Parcel out, int i) {
        // Only a marker value is written; the fields are not parceled.
        out.writeInt(1);
    }
}
