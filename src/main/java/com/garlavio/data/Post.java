/*
 * Holds one post as a plain mutable record: author, challenge, group, content, counters, like
 * state, topics and subtitles, each read and written through a direct getter and setter with no
 * validation. The only derived values are isImage, isText and isVideo, which compare postType with
 * fixed uppercase strings using null-safe equality. Lists and the player info are stored by
 * reference, so this object shares them with whoever passed them in. Some fields are primitives
 * with fixed defaults, while others are boxed and stay null until set, and callers must handle the
 * two kinds differently.
 */
package com.garlavio.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class Post {
    private String postId;
    private String type;
    /**
     * Primitive flag, so it reads false until set and cannot record a missing value as null.
     */
    private boolean showRank;
    /**
     * Primitive int, 0 until setRankNumber is called.
     */
    private int rankNumber;
    private String userId;
    private String userIdentityType;
    private String userAvatarUrl;
    private String userNickName;
    private String challengeId;
    private String challengeTopicId;
    private String challengeTopicName;

    private String challengeTitle;

    private String groupId;
    private String groupName;
    private String groupStatus;
    private String groupImageUrl;
    /**
     * Compared case-sensitively by isImage, isText and isVideo; a null or unlisted value, such as
     * lowercase image, makes all three return false.
     */
    private String postType; // IMAGE, VIDEO, TEXT
    private String postTitle;
    private String contentOutline;
    private String postTime;
    private List<String> postCoverImageUrls;
    /**
     * The counters are boxed Integer and stay null until set, so unboxing a missing count into an
     * int throws a NullPointerException.
     */
    private Integer readCount;
    private Integer likeCount;
    private Integer commentCount;
    /**
     * Primitive like flag, false by default, unlike the nullable isTop and isRecommended below.
     */
    private boolean isPostLike;
    private Integer postCount;
    private SuperPlayerInfo playerInfo;

    private List<Topic> topicList;
    /**
     * Held as a String rather than a boolean; the isJoined getter returns that string as-is, which
     * may be null.
     */
    private String isJoined;
    /**
     * Nullable Boolean with three states: null when never set, true or false.
     */
    private Boolean isTop;
    private Boolean isRecommended;
    private String postLikeType;
    private List<PostLike> likeList;
    /**
     * Starts at -1 rather than 0; setLikeTouchType overwrites it with any int, with no range
     * check.
     */
    private int likeTouchType = -1;
    private List<SubtitleItem> videoSubtitleList;


    public final String getChallengeId() {
        return this.challengeId;
    }

    public final String getChallengeTitle() {
        return this.challengeTitle;
    }

    public final String getChallengeTopicId() {
        return this.challengeTopicId;
    }

    public final String getChallengeTopicName() {
        return this.challengeTopicName;
    }

    public final Integer getCommentCount() {
        return this.commentCount;
    }

    public final String getContentOutline() {
        return this.contentOutline;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getGroupImageUrl() {
        return this.groupImageUrl;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getGroupStatus() {
        return this.groupStatus;
    }

    public final String isJoined() {
        return this.isJoined;
    }

    public final Integer getLikeCount() {
        return this.likeCount;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it alter this post.
     */
    public final List<PostLike> getLikeList() {
        return this.likeList;
    }

    public final int getLikeTouchType() {
        return this.likeTouchType;
    }

    public final SuperPlayerInfo getPlayerInfo() {
        return this.playerInfo;
    }

    public final Integer getPostCount() {
        return this.postCount;
    }

    public final List<String> getPostCoverImageUrls() {
        return this.postCoverImageUrls;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final String getPostLikeType() {
        return this.postLikeType;
    }

    public final String getPostTime() {
        return this.postTime;
    }

    public final String getPostTitle() {
        return this.postTitle;
    }

    public final String getPostType() {
        return this.postType;
    }

    public final int getRankNumber() {
        return this.rankNumber;
    }

    public final Integer getReadCount() {
        return this.readCount;
    }

    public final boolean getShowRank() {
        return this.showRank;
    }

    public final List<Topic> getTopicList() {
        return this.topicList;
    }

    public final List<SubtitleItem> getVideoSubtitleList() {
        return this.videoSubtitleList;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserIdentityType() {
        return this.userIdentityType;
    }

    public final String getUserNickName() {
        return this.userNickName;
    }

    public final boolean isImage() {
        // Intrinsics.areEqual is null-safe, so a null postType returns false here instead of
        // throwing.
        return Intrinsics.areEqual(this.postType, "IMAGE");
    }

    public final boolean isPostLike() {
        return this.isPostLike;
    }

    public final Boolean isRecommended() {
        return this.isRecommended;
    }

    public final boolean isText() {
        return Intrinsics.areEqual(this.postType, "TEXT");
    }

    public final Boolean isTop() {
        return this.isTop;
    }

    public final boolean isVideo() {
        return Intrinsics.areEqual(this.postType, "VIDEO");
    }

    public final void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public final void setChallengeTitle(String challengeTitle) {
        this.challengeTitle = challengeTitle;
    }

    public final void setChallengeTopicId(String challengeTopicId) {
        this.challengeTopicId = challengeTopicId;
    }

    public final void setChallengeTopicName(String challengeTopicName) {
        this.challengeTopicName = challengeTopicName;
    }

    public final void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public final void setContentOutline(String contentOutline) {
        this.contentOutline = contentOutline;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setGroupImageUrl(String groupImageUrl) {
        this.groupImageUrl = groupImageUrl;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    /**
     * Setter for the isJoined field; the is prefix is dropped, as it also is in setPostLike,
     * setTop and setRecommended.
     */
    public final void setJoined(String isJoined) {
        this.isJoined = isJoined;
    }

    public final void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Stores the caller's list as given; null is accepted, so readers of getLikeList must check
     * for it.
     */
    public final void setLikeList(List<PostLike> likeList) {
        this.likeList = likeList;
    }

    public final void setLikeTouchType(int likeTouchType) {
        this.likeTouchType = likeTouchType;
    }

    public final void setPlayerInfo(SuperPlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public final void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public final void setPostCoverImageUrls(List<String> postCoverImageUrls) {
        this.postCoverImageUrls = postCoverImageUrls;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * Writes the isPostLike field that isPostLike() returns.
     */
    public final void setPostLike(boolean isPostLike) {
        this.isPostLike = isPostLike;
    }

    public final void setPostLikeType(String postLikeType) {
        this.postLikeType = postLikeType;
    }

    public final void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public final void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public final void setPostType(String postType) {
        this.postType = postType;
    }

    public final void setRankNumber(int rankNumber) {
        this.rankNumber = rankNumber;
    }

    public final void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public final void setRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public final void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public final void setTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public final void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserIdentityType(String userIdentityType) {
        this.userIdentityType = userIdentityType;
    }

    public final void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public final void setVideoSubtitleList(List<SubtitleItem> videoSubtitleList) {
        this.videoSubtitleList = videoSubtitleList;
    }
}
