/*
 * Mutable holder for one reply's content, id, like state and count, status, time and post id, plus
 * two parallel groups of user id, nickname, avatar URL and identity fields. Each field has a plain
 * getter and setter with no validation or cross-checks, so any combination of values can be
 * stored. Every field starts null except moreReplyTime, which starts at 0, and isShowAll, which
 * starts false. The class has no declared constructor, so it is created empty and filled through
 * setters. It is Parcelable, with CREATOR taken from ParcelCreatorFactory.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReplyReply implements Parcelable {

    public static final int $stable = 8;

    private String moreReplyContent;

    private String moreReplyId;

    /**
     * Boxed, so it can be null as well as true or false; it is read through isMoreReplyLike and
     * written through setMoreReplyLike.
     */
    private Boolean isMoreReplyLike;

    /**
     * Nullable Integer, so callers must handle null before doing arithmetic with the count.
     */
    private Integer moreReplyLikeCount;

    private String moreReplyStatus;

    /**
     * The only boxed field given a starting value, so it reads as 0 rather than null until set,
     * although setMoreReplyTime can still store null.
     */
    private Long moreReplyTime = 0L;

    /**
     * Fields prefixed moreReplyToUser form a group separate from the moreReplyUser fields below,
     * and each group is set independently.
     */
    private String moreReplyToUserAvatarUrl;

    private String moreReplyToUserId;

    private String moreReplyToUserNickName;

    private String moreReplyUserAvatarUrl;

    private String moreReplyUserId;

    private String moreReplyUserIdentityType;

    private String moreReplyUserNickName;

    private String postId;
    /**
     * A primitive flag, so it starts false and can never be null, unlike isMoreReplyLike.
     */
    private boolean isShowAll;

    public final String getMoreReplyContent() {
        return this.moreReplyContent;
    }

    public final void setMoreReplyContent(String moreReplyContent) {
        this.moreReplyContent = moreReplyContent;
    }

    public final String getMoreReplyId() {
        return this.moreReplyId;
    }

    public final void setMoreReplyId(String moreReplyId) {
        this.moreReplyId = moreReplyId;
    }

    public final Integer getMoreReplyLikeCount() {
        return this.moreReplyLikeCount;
    }

    public final void setMoreReplyLikeCount(Integer moreReplyLikeCount) {
        this.moreReplyLikeCount = moreReplyLikeCount;
    }

    public final String getMoreReplyStatus() {
        return this.moreReplyStatus;
    }

    public final void setMoreReplyStatus(String moreReplyStatus) {
        this.moreReplyStatus = moreReplyStatus;
    }

    public final Long getMoreReplyTime() {
        return this.moreReplyTime;
    }

    public final void setMoreReplyTime(Long moreReplyTime) {
        this.moreReplyTime = moreReplyTime;
    }

    public final String getMoreReplyToUserAvatarUrl() {
        return this.moreReplyToUserAvatarUrl;
    }

    public final void setMoreReplyToUserAvatarUrl(String moreReplyToUserAvatarUrl) {
        this.moreReplyToUserAvatarUrl = moreReplyToUserAvatarUrl;
    }

    public final String getMoreReplyToUserId() {
        return this.moreReplyToUserId;
    }

    public final void setMoreReplyToUserId(String moreReplyToUserId) {
        this.moreReplyToUserId = moreReplyToUserId;
    }

    public final String getMoreReplyToUserNickName() {
        return this.moreReplyToUserNickName;
    }

    public final void setMoreReplyToUserNickName(String moreReplyToUserNickName) {
        this.moreReplyToUserNickName = moreReplyToUserNickName;
    }

    public final String getMoreReplyUserAvatarUrl() {
        return this.moreReplyUserAvatarUrl;
    }

    public final void setMoreReplyUserAvatarUrl(String moreReplyUserAvatarUrl) {
        this.moreReplyUserAvatarUrl = moreReplyUserAvatarUrl;
    }

    public final String getMoreReplyUserId() {
        return this.moreReplyUserId;
    }

    public final void setMoreReplyUserId(String moreReplyUserId) {
        this.moreReplyUserId = moreReplyUserId;
    }

    public final String getMoreReplyUserIdentityType() {
        return this.moreReplyUserIdentityType;
    }

    public final void setMoreReplyUserIdentityType(String moreReplyUserIdentityType) {
        this.moreReplyUserIdentityType = moreReplyUserIdentityType;
    }

    public final String getMoreReplyUserNickName() {
        return this.moreReplyUserNickName;
    }

    public final void setMoreReplyUserNickName(String moreReplyUserNickName) {
        this.moreReplyUserNickName = moreReplyUserNickName;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    public final Boolean isMoreReplyLike() {
        return this.isMoreReplyLike;
    }

    public final void setMoreReplyLike(Boolean isMoreReplyLike) {
        this.isMoreReplyLike = isMoreReplyLike;
    }

    public final boolean isShowAll() {
        return this.isShowAll;
    }

    public final void setShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Only a marker value is written; the fields are not parcelled.
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(1);
    }

    public static final Creator<ReplyReply> CREATOR = new ParcelCreatorFactory(28);
}
