/*
 * Holds one comment on a post as a mutable bean, with fields for the comment itself, for a reply
 * shown alongside it, and for a user. Each field is read and written through its own getter and
 * setter, with no checks. Nested replies sit in a list of CommentReply objects. The class is
 * Parcelable and takes its CREATOR from the shared ParcelCreatorFactory, but writeToParcel puts
 * only the int 1 into the parcel, so no field value travels through it.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Comment implements Parcelable {
    public static final int $stable = 8;
    /**
     * Unmarshalling is handed to ParcelCreatorFactory, built here with 13, and how it treats this
     * class is decided inside that factory.
     */
    public static final Creator<Comment> CREATOR = new ParcelCreatorFactory(13);
    private String commentContent;

    private String commentId;
    /**
     * Boxed, so a like count that was never set stays null instead of reading as 0, and callers
     * that unbox it must check for null first.
     */
    private Integer commentLikeCount;
    private String commentStatus;
    /**
     * Starts at 0 rather than null, so getCommentTime returns 0 until a time is set.
     */
    private Long commentTime = 0L;
    private String commentUserAvatarUrl;
    private String commentUserId;
    private String commentUserIdentityType;
    private String commentUserNickName;
    /**
     * Has three states: true, false, or null when unset, and isCommentLike returns the box as it
     * is.
     */
    private Boolean isCommentLike;
    /**
     * Unlike isCommentLike, this flag and isShowAll are primitives, so they start false and can
     * never be null.
     */
    private boolean isReplying;

    private boolean isShowAll;
    /**
     * Starts at -1 rather than 0, so an unset count can be told apart from a real count of zero,
     * and setMoreReplyCount accepts any int, negatives included.
     */
    private int moreReplyCount = -1;
    private String postId;
    private int postingType;
    private String replyContent;
    private String replyId;
    /**
     * Null until setReplyList is called, after which the getter and setter pass the same list
     * reference back and forth, so edits made through either side show up in this object.
     */
    private List<CommentReply> replyList;
    private Long replyTime;
    private String replyUserAvatarUrl;
    private String replyUserId;
    private String replyUserIdentityType;
    private String replyUserNickName;
    private String userAvatarUrl;
    private String userId;
    private String userNickName;

    public final String getCommentContent() {
        return this.commentContent;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final Integer getCommentLikeCount() {
        return this.commentLikeCount;
    }

    public final String getCommentStatus() {
        return this.commentStatus;
    }

    public final Long getCommentTime() {
        return this.commentTime;
    }

    public final String getCommentUserAvatarUrl() {
        return this.commentUserAvatarUrl;
    }

    public final String getCommentUserId() {
        return this.commentUserId;
    }

    public final String getCommentUserIdentityType() {
        return this.commentUserIdentityType;
    }

    public final String getCommentUserNickName() {
        return this.commentUserNickName;
    }

    public final int getMoreReplyCount() {
        return this.moreReplyCount;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final int getPostingType() {
        return this.postingType;
    }

    public final String getReplyContent() {
        return this.replyContent;
    }

    public final String getReplyId() {
        return this.replyId;
    }

    public final List<CommentReply> getReplyList() {
        return this.replyList;
    }

    public final Long getReplyTime() {
        return this.replyTime;
    }

    public final String getReplyUserAvatarUrl() {
        return this.replyUserAvatarUrl;
    }

    public final String getReplyUserId() {
        return this.replyUserId;
    }

    public final String getReplyUserIdentityType() {
        return this.replyUserIdentityType;
    }

    public final String getReplyUserNickName() {
        return this.replyUserNickName;
    }

    public final String getUserAvatarUrl() {
        return this.userAvatarUrl;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserNickName() {
        return this.userNickName;
    }

    public final Boolean isCommentLike() {
        return this.isCommentLike;
    }

    public final boolean isReplying() {
        return this.isReplying;
    }

    public final boolean isShowAll() {
        return this.isShowAll;
    }

    public final void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * Writes the isCommentLike field, and the setter name drops the is prefix that the getter
     * keeps.
     */
    public final void setCommentLike(Boolean isCommentLike) {
        this.isCommentLike = isCommentLike;
    }

    public final void setCommentLikeCount(Integer commentLikeCount) {
        this.commentLikeCount = commentLikeCount;
    }

    public final void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    /**
     * Accepts null, which replaces the 0 default, so getCommentTime can return null afterwards.
     */
    public final void setCommentTime(Long commentTime) {
        this.commentTime = commentTime;
    }

    public final void setCommentUserAvatarUrl(String commentUserAvatarUrl) {
        this.commentUserAvatarUrl = commentUserAvatarUrl;
    }

    public final void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public final void setCommentUserIdentityType(String commentUserIdentityType) {
        this.commentUserIdentityType = commentUserIdentityType;
    }

    public final void setCommentUserNickName(String commentUserNickName) {
        this.commentUserNickName = commentUserNickName;
    }

    public final void setMoreReplyCount(int moreReplyCount) {
        this.moreReplyCount = moreReplyCount;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    public final void setPostingType(int postingType) {
        this.postingType = postingType;
    }

    public final void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public final void setReplyList(List<CommentReply> replyList) {
        this.replyList = replyList;
    }

    public final void setReplyTime(Long replyTime) {
        this.replyTime = replyTime;
    }

    public final void setReplyUserAvatarUrl(String replyUserAvatarUrl) {
        this.replyUserAvatarUrl = replyUserAvatarUrl;
    }

    public final void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public final void setReplyUserIdentityType(String replyUserIdentityType) {
        this.replyUserIdentityType = replyUserIdentityType;
    }

    public final void setReplyUserNickName(String replyUserNickName) {
        this.replyUserNickName = replyUserNickName;
    }

    public final void setReplying(boolean isReplying) {
        this.isReplying = isReplying;
    }

    public final void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public final void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    @Override
    public int describeContents() {
        // A value of 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws before anything is written when parcel is null, and the message names the
        // parameter out.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The whole payload is the int 1, flags is not read, and none of the fields are written,
        // so a reader of this parcel sees only that value.
        parcel.writeInt(1);
    }
}
