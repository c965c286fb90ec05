/*
 * Holds one reply under a comment as a mutable bean, with the reply text, id, time, status, like
 * state and count, author fields, and a list of ReplyReply objects for further replies. Every
 * field moves in and out through its getter and setter without checks. Like Comment, it is
 * Parcelable through a ParcelCreatorFactory creator, and writeToParcel stores only the int 1.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentReply implements Parcelable {
    public static final int $stable = 8;
    /**
     * Comes from the same factory as the one in Comment, but built with 14 instead of 13.
     */
    public static final Creator<CommentReply> CREATOR = new ParcelCreatorFactory(14);
    /**
     * Null until set, and the setter keeps the reference the caller gives it, so later edits to
     * that list are seen here.
     */
    private List<ReplyReply> moreReplyList;
    private String postId;
    private String replyContent;
    private String replyId;
    /**
     * Null means unknown, which is kept distinct from false.
     */
    private Boolean isReplyLike;

    /**
     * Has no initializer, so an unset count reads as null rather than 0.
     */
    private Integer replyLikeCount;
    private String replyStatus;
    /**
     * Null until set, unlike commentTime in Comment, which starts at 0.
     */
    private Long replyTime;
    private String replyUserAvatarUrl;
    private String replyUserId;
    private String replyUserIdentityType;
    private String replyUserNickName;

    /**
     * A primitive, so it starts false and cannot be null.
     */
    private boolean isShowAll;

    public final List<ReplyReply> getMoreReplyList() {
        return this.moreReplyList;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final String getReplyContent() {
        return this.replyContent;
    }

    public final String getReplyId() {
        return this.replyId;
    }

    public final Integer getReplyLikeCount() {
        return this.replyLikeCount;
    }

    public final String getReplyStatus() {
        return this.replyStatus;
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

    public final Boolean isReplyLike() {
        return this.isReplyLike;
    }

    public final boolean isShowAll() {
        return this.isShowAll;
    }

    public final void setMoreReplyList(List<ReplyReply> moreReplyList) {
        this.moreReplyList = moreReplyList;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    public final void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public final void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * Sets isReplyLike, and the getter keeps the is prefix that this setter drops.
     */
    public final void setReplyLike(Boolean isReplyLike) {
        this.isReplyLike = isReplyLike;
    }

    public final void setReplyLikeCount(Integer replyLikeCount) {
        this.replyLikeCount = replyLikeCount;
    }

    public final void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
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

    public final void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel throws here before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the int 1 is written, and no field value goes into the parcel.
        parcel.writeInt(1);
    }
}
