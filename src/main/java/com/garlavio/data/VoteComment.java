/*
 * Holds one comment on a vote: who wrote it, whom it answers, its like state, and a nested list of
 * replies that are themselves VoteComment objects, forming a tree. Plain getters and setters
 * expose every field without validation. writeToParcel flattens the comment and recurses into each
 * reply, and CREATOR supplies the object that rebuilds it. The write sequence and that reader must
 * therefore stay in step.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.interaction.CommentCreator;

import java.util.Iterator;
import java.util.List;

/**
 * 投票评论
 * */
public final class VoteComment implements Parcelable {

    public static final int $stable = 8;
    private String commentId;    //评论id
    private long productId;       //商品id
    private String userUid;      //用户uid
    private String userNickName;     //用户昵称
    private String userAvatarUrl;    //用户头像
    private String userId;       //用户id

    private String commentContent; //评论内容
    private String commentType;  //评论类型

    private long commentTime;   //评论时间
    private String parentId;  //评论的回复的父级id

    /**
     * May be null. writeToParcel tells null apart from an empty list with a leading flag, so both
     * states survive parceling as written.
     */
    private List<VoteComment> replyList;    //当前评论下的回复列表
    /**
     * Stays zero unless the constructor or a setter sets it; nothing here derives it from the size
     * of replyList.
     */
    private int moreReplyCount = 0;   //更多回复数量
    private boolean isReplying;  //是否正在回复别人的评论内容

    private String toUserId;       //回复对象
    private String toUserUid;      //回复对象uid
    private String toUserNickName; //回复对象昵称
    private String toUserAvatarUrl;    //回复对象头像

    private String voteResult;   //WANT 选择想要 NOT_WANT 选择不想要 NONE 未投票

    private boolean currentUserIsLike; //用户点赞
    private int likeCount = 0;  //点赞数量
    private int postingType; //发帖类型
    /**
     * Starts with productId -1 and every other field null, zero or false. The argument order
     * follows the full constructor, not the order the fields are declared in.
     */
    public VoteComment() {
        this(null, -1L, null, null, null, null, null, null, 0, null, false,
                0, 0, null, null, null, null, null, null, false, 0);
    }

    /**
     * Stores each argument as given, including the replyList reference itself, so later changes to
     * the caller's list show up in this comment.
     */
    public VoteComment(String commentId, long productId, String userNickName, String userAvatarUrl, String userId, String userUid, String voteResult, String commentContent, int likeCount, String commentType, boolean currentUserIsLike,
                       long commentTime, int moreReplyCount, String parentId, List<VoteComment> replyList, String toUserId, String toUserUid, String toUserNickName, String toUserAvatarUrl, boolean isReplying, int postingType) {
        this.commentId = commentId;
        this.productId = productId;
        this.userNickName = userNickName;
        this.userAvatarUrl = userAvatarUrl;
        this.userId = userId;
        this.userUid = userUid;
        this.voteResult = voteResult;
        this.commentContent = commentContent;
        this.likeCount = likeCount;
        this.commentType = commentType;
        this.currentUserIsLike = currentUserIsLike;
        this.commentTime = commentTime;
        this.moreReplyCount = moreReplyCount;
        this.parentId = parentId;
        this.replyList = replyList;
        this.toUserId = toUserId;
        this.toUserUid = toUserUid;
        this.toUserNickName = toUserNickName;
        this.toUserAvatarUrl = toUserAvatarUrl;
        this.isReplying = isReplying;
        this.postingType = postingType;
    }

    public final String getCommentContent() {
        return commentContent;
    }

    public final String getCommentId() {
        return commentId;
    }

    public final long getCommentTime() {
        return commentTime;
    }

    public final String getCommentType() {
        return commentType;
    }

    public final boolean getCurrentUserIsLike() {
        return currentUserIsLike;
    }

    public final int getLikeCount() {
        return likeCount;
    }

    public final int getMoreReplyCount() {
        return moreReplyCount;
    }

    public final String getParentId() {
        return parentId;
    }

    public final int getPostingType() {
        return postingType;
    }

    public final long getProductId() {
        return productId;
    }

    /**
     * Returns the stored reference, which may be null. Edits made through it change this comment's
     * replies.
     */
    public final List<VoteComment> getReplyList() {
        return replyList;
    }

    public final String getToUserAvatarUrl() {
        return toUserAvatarUrl;
    }

    public final String getToUserId() {
        return toUserId;
    }

    public final String getToUserNickName() {
        return toUserNickName;
    }

    public final String getToUserUid() {
        return toUserUid;
    }

    public final String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserNickName() {
        return userNickName;
    }

    public final String getUserUid() {
        return userUid;
    }

    public final String getVoteResult() {
        return voteResult;
    }

    public final boolean isReplying() {
        return isReplying;
    }

    public final void setCommentContent(String str) {
        this.commentContent = str;
    }

    public final void setCommentId(String str) {
        this.commentId = str;
    }

    public final void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public final void setCommentType(String str) {
        this.commentType = str;
    }

    public final void setCurrentUserIsLike(boolean currentUserIsLike) {
        this.currentUserIsLike = currentUserIsLike;
    }

    public final void setLikeCount(int i) {
        this.likeCount = i;
    }

    public final void setMoreReplyCount(int i) {
        this.moreReplyCount = i;
    }

    public final void setParentId(String str) {
        this.parentId = str;
    }

    public final void setPostingType(int i) {
        this.postingType = i;
    }

    public final void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Replaces the reference. Null is accepted and is later parceled with the absent flag.
     */
    public final void setReplyList(List<VoteComment> list) {
        this.replyList = list;
    }

    public final void setReplying(boolean isReplying) {
        this.isReplying = isReplying;
    }

    public final void setToUserAvatarUrl(String str) {
        this.toUserAvatarUrl = str;
    }

    public final void setToUserId(String str) {
        this.toUserId = str;
    }

    public final void setToUserNickName(String str) {
        this.toUserNickName = str;
    }

    public final void setToUserUid(String str) {
        this.toUserUid = str;
    }

    public final void setUserAvatarUrl(String str) {
        this.userAvatarUrl = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final void setUserNickName(String str) {
        this.userNickName = str;
    }

    public final void setUserUid(String str) {
        this.userUid = str;
    }

    public final void setVoteResult(String str) {
        this.voteResult = str;
    }

    /**
     * True only when voteResult is exactly "WANT". Null or any other value, including "NOT_WANT"
     * and "NONE", gives false.
     */
    public final boolean wanted() {
        return "WANT".equals(voteResult);
    }

    @Override
    public int describeContents() {
        // Zero signals that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Values are written in constructor parameter order rather than field declaration order.
        // Any reader must consume them in exactly this sequence, or every later value shifts.
        parcel.writeString(this.commentId);
        parcel.writeLong(this.productId);
        parcel.writeString(this.userNickName);
        parcel.writeString(this.userAvatarUrl);
        parcel.writeString(this.userId);
        parcel.writeString(this.userUid);
        parcel.writeString(this.voteResult);
        parcel.writeString(this.commentContent);
        parcel.writeInt(this.likeCount);
        parcel.writeString(this.commentType);
        // The boolean is written as the int 1 or 0.
        parcel.writeInt(this.currentUserIsLike ? 1 : 0);
        parcel.writeLong(this.commentTime);
        parcel.writeInt(this.moreReplyCount);
        parcel.writeString(this.parentId);
        List<VoteComment> list = this.replyList;
        // A null list writes only the flag 0. A non-null list writes 1, its size, then each reply
        // in full: for example, two replies give 1, 2 and two nested records.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<VoteComment> it = list.iterator();
            while (it.hasNext()) {
                // Each reply also writes its own replies, so the whole tree below this comment is
                // flattened depth first with the same flags.
                it.next().writeToParcel(parcel, i);
            }
        }
        // These values follow the reply records, so a reader must finish all nested replies before
        // it can reach them.
        parcel.writeString(this.toUserId);
        parcel.writeString(this.toUserUid);
        parcel.writeString(this.toUserNickName);
        parcel.writeString(this.toUserAvatarUrl);
        parcel.writeInt(this.isReplying ? 1 : 0);
        parcel.writeInt(this.postingType);
    }

    /**
     * Rebuilding is delegated to a CommentCreator constructed with the argument 3.
     */
    public static final Parcelable.Creator<VoteComment> CREATOR = new CommentCreator(3);
}
