/*
 * Holds the full view of one post as a mutable record: author, challenge, group, text and media,
 * counters, like state, comments, subtitles and related goods, each read and written through a
 * plain getter and setter with no validation. The media type is derived only by isImage and
 * isVideo, which compare postType with null-safe equality. A post typed TEXT therefore makes both
 * return false, because this class has no text check. Lists and the player info are kept by
 * reference as passed in, and some counters are primitives while others are boxed and may be null.
 */
package com.garlavio.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/*
 *
 * 帖子详情
 *
 *
 */
public final class PostDetail {
    private String postId;
    private String userId;
    private String userIdentityType;
    private String userAvatarUrl;
    private String userNickName;
    private String challengeId;
    private String challengeRecommendImageUrl;
    private String challengeTopicId;
    private String challengeTopicName;
    private String groupFrontUrl;
    private String groupName;
    private String groupStatus;
    private String groupId;
    private String postTitle;
    /**
     * Compared case-sensitively by isImage and isVideo; any other value, including null, makes
     * both return false.
     */
    private String postType; // IMAGE, VIDEO
    /**
     * Boxed Long initialised to 0L, so it reads as 0 when never set, but setPostTime(null) still
     * leaves it null.
     */
    private Long postTime = 0L;
    /**
     * Primitive count, 0 when unset; unlike likeCount it can never be null.
     */
    private int commentCount;
    private String contentText;
    private String videoVodId;
    private String videoS3Url;
    private List<String> imageUrls;
    /**
     * Primitive long, 0 until set; this class fixes no unit for it.
     */
    private long videoDuration;
    private SuperPlayerInfo playerInfo;
    /**
     * Primitive flag, false until set.
     */
    private boolean hasFollow;
    private int shareCount;

    private List<Topic> topicList;
    private Boolean isTop;
    private Boolean isRecommended;
    /**
     * Boxed here, unlike the primitive like flag in Post, so callers must handle null before
     * treating it as true or false.
     */
    private Boolean isPostLike;
    /**
     * Nullable Integer; unboxing it while it is unset throws a NullPointerException.
     */
    private Integer likeCount;
    private String postLikeType;
    private List<PostLike> likeList;

    /**
     * Nothing in this class keeps this list in step with commentCount; each is set on its own.
     */
    private List<Comment> commentList;

    private String challengeTitle;

    private List<SubtitleItem> videoSubtitleList;

    /**
     * Goods linked to this post, stored as given and possibly null.
     */
    private List<Goods> relatedGoodsList;

    public final String getChallengeId() {
        return challengeId;
    }

    public final String getChallengeRecommendImageUrl() {
        return challengeRecommendImageUrl;
    }

    public final String getChallengeTitle() {
        return challengeTitle;
    }

    public final String getChallengeTopicId() {
        return challengeTopicId;
    }

    public final String getChallengeTopicName() {
        return challengeTopicName;
    }

    public final int getCommentCount() {
        return commentCount;
    }

    /**
     * Returns the stored list reference itself, so edits through it change this object.
     */
    public final List<Comment> getCommentList() {
        return commentList;
    }

    public final String getContentText() {
        return contentText;
    }

    public final String getGroupFrontUrl() {
        return groupFrontUrl;
    }

    public final String getGroupId() {
        return groupId;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getGroupStatus() {
        return groupStatus;
    }

    public final boolean getHasFollow() {
        return hasFollow;
    }

    public final List<String> getImageUrls() {
        return imageUrls;
    }

    public final Integer getLikeCount() {
        return likeCount;
    }

    public final List<PostLike> getLikeList() {
        return likeList;
    }

    public final SuperPlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    public final String getPostId() {
        return postId;
    }

    /**
     * Can return null if setPostTime was passed null, despite the 0L default.
     */
    public final Long getPostTime() {
        return postTime;
    }

    public final String getPostLikeType() {
        return this.postLikeType;
    }

    public final String getPostTitle() {
        return postTitle;
    }

    public final String getPostType() {
        return postType;
    }

    public final List<Goods> getRelatedGoodsList() {
        return relatedGoodsList;
    }

    public final int getShareCount() {
        return shareCount;
    }

    public final List<Topic> getTopicList() {
        return topicList;
    }

    public final List<SubtitleItem> getVideoSubtitleList() {
        return videoSubtitleList;
    }

    public final String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserIdentityType() {
        return userIdentityType;
    }

    public final String getUserNickName() {
        return userNickName;
    }

    public final long getVideoDuration() {
        return videoDuration;
    }

    public final String getVideoS3Url() {
        return videoS3Url;
    }

    public final String getVideoVodId() {
        return videoVodId;
    }

    public final boolean isImage() {
        // A null postType yields false rather than an exception, because Intrinsics.areEqual
        // handles null on either side.
        return Intrinsics.areEqual(this.postType, "IMAGE");
    }

    public final Boolean isPostLike() {
        return isPostLike;
    }

    public final Boolean isRecommended() {
        return isRecommended;
    }

    public final Boolean isTop() {
        return isTop;
    }

    public final boolean isVideo() {
        return Intrinsics.areEqual(this.postType, "VIDEO");
    }

    public final void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public final void setChallengeRecommendImageUrl(String challengeRecommendImageUrl) {
        this.challengeRecommendImageUrl = challengeRecommendImageUrl;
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

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public final void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public final void setGroupFrontUrl(String groupFrontUrl) {
        this.groupFrontUrl = groupFrontUrl;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public final void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public final void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public final void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public final void setLikeList(List<PostLike> likeList) {
        this.likeList = likeList;
    }

    public final void setPlayerInfo(SuperPlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * Takes a nullable Boolean and writes the field that isPostLike() returns.
     */
    public final void setPostLike(Boolean isPostLike) {
        this.isPostLike = isPostLike;
    }

    public final void setPostLikeType(String postLikeType) {
        this.postLikeType = postLikeType;
    }

    public final void setPostTime(Long postTime) {
        this.postTime = postTime;
    }

    public final void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public final void setPostType(String postType) {
        this.postType = postType;
    }

    public final void setRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public final void setRelatedGoodsList(List<Goods> relatedGoodsList) {
        this.relatedGoodsList = relatedGoodsList;
    }

    public final void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Setter for isTop; the is prefix is dropped, as it also is in setPostLike and setRecommended.
     */
    public final void setTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public final void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }

    public final void setVideoSubtitleList(List<SubtitleItem> videoSubtitleList) {
        this.videoSubtitleList = videoSubtitleList;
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

    public final void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final void setVideoS3Url(String videoS3Url) {
        this.videoS3Url = videoS3Url;
    }

    public final void setVideoVodId(String videoVodId) {
        this.videoVodId = videoVodId;
    }
}
