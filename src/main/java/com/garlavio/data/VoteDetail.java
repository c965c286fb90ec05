/*
 * Holds one vote's summary and the current user's choice. The title, counts, percentages and
 * noUseCommentCount are fixed at construction, while the vote flag, result string and comment list
 * can change. The percentages are stored strings and are never computed from the counts here.
 * Casting a vote through the setters does not update the counts.
 */
package com.garlavio.data;

import android.text.TextUtils;

import java.util.List;

/*
* 投票详情
* */
public final class VoteDetail {

    public static final int $stable = 8;
    private final String voteTitle;    //投票标题
    private final int wantCount;    //想要个数
    private final int notWantCount;   //不想要个数
    private final String wantPercentage; //想要比例
    private final String notWantPercentage; //不想要比例
    private boolean currentUserIsVote;  //当前是否已经投票
    private String currentUserVoteResult;   //WANT 选择想要 NOT_WANT 选择不想要 NONE 未投票

    private List<VoteComment> voteCommentList; //投票下的评论列表
    private final int noUseCommentCount;

    public VoteDetail() {
        // Leaves every field null, zero or false, so isVoted starts out false.
        this(null, 0, 0, null, null, false, null, null,0);
    }

    public VoteDetail(String voteTitle, int wantCount, int notWantCount, String wantPercentage, String notWantPercentage, boolean currentUserIsVote, String currentUserVoteResult, List<VoteComment> voteCommentList, int noUseCommentCount) {
        this.voteTitle = voteTitle;
        this.wantCount = wantCount;
        this.notWantCount = notWantCount;
        this.wantPercentage = wantPercentage;
        this.notWantPercentage = notWantPercentage;
        this.currentUserIsVote = currentUserIsVote;
        this.currentUserVoteResult = currentUserVoteResult;
        this.voteCommentList = voteCommentList;
        this.noUseCommentCount = noUseCommentCount;
    }

    public final boolean getCurrentUserIsVote() {
        return this.currentUserIsVote;
    }

    public final String getCurrentUserVoteResult() {
        return this.currentUserVoteResult;
    }

    public final int getNoUseCommentCount() {
        return this.noUseCommentCount;
    }

    public final int getNotWantCount() {
        return this.notWantCount;
    }

    public final String getNotWantPercentage() {
        return this.notWantPercentage;
    }

    public final List<VoteComment> getVoteCommentList() {
        return this.voteCommentList;
    }

    public final String getVoteTitle() {
        return this.voteTitle;
    }

    public final int getWantCount() {
        return this.wantCount;
    }

    public final String getWantPercentage() {
        return this.wantPercentage;
    }

    /**
     * Like isVoteWanted, this compares the exact string, so a null result gives false.
     */
    public final boolean isDoNotWant() {
        return "NOT_WANT".equals(this.currentUserVoteResult);
    }

    public final boolean isVoteWanted() {
        return "WANT".equals(this.currentUserVoteResult);
    }

    /**
     * All three conditions must hold. With currentUserIsVote true but a result of "NONE", null or
     * empty, this returns false; with the flag true and "WANT", it returns true.
     */
    public final boolean isVoted() {
        return this.currentUserIsVote
                && !TextUtils.isEmpty(this.currentUserVoteResult)
                && !"NONE".equals(this.currentUserVoteResult);
    }

    public final void setCurrentUserIsVote(boolean currentUserIsVote) {
        this.currentUserIsVote = currentUserIsVote;
    }

    /**
     * Does not touch currentUserIsVote, so setting "WANT" here alone leaves isVoted false until
     * the flag is also set.
     */
    public final void setCurrentUserVoteResult(String str) {
        this.currentUserVoteResult = str;
    }

    public final void setVoteCommentList(List<VoteComment> list) {
        this.voteCommentList = list;
    }

    /**
     * Sets the flag and the result together, so isVoted and isDoNotWant both become true in one
     * call.
     */
    public final void setVoteDoNotWant() {
        this.currentUserIsVote = true;
        this.currentUserVoteResult = "NOT_WANT";
    }

    /**
     * Counterpart of setVoteDoNotWant. The counts and percentages stay as they were constructed.
     */
    public final void setVoteWanted() {
        this.currentUserIsVote = true;
        this.currentUserVoteResult = "WANT";
    }
}
