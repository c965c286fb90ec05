/*
 * Mutable Parcelable for the full description of one challenge: ids, topic, image, rule text and
 * intro, title, participant and post counts, end and system times, a list of ChallengeLabel and a
 * list of ChallengeBanner. It is the payload carried by ChallengeDetailResult. Both lists are
 * parcelled by nesting each element's own writeToParcel output. The layout of this class therefore
 * depends on ChallengeLabel and ChallengeBanner, and through ChallengeBanner on SuperPlayerInfo
 * and SubtitleItem as well.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 挑战赛说明
 */
public final class ChallengeDetail implements Parcelable {
    public static final Creator<ChallengeDetail> CREATOR = new ParcelCreatorFactory(10);
    public static final int $stable = 8;
    private String challengeId;
    private String challengeTopicId;
    private String challengeTopicName;
    private String imageUrl;
    private String challengeRuleIntro;
    private String title;
    private String challengeRule;
    private int involveUserCount;
    private int postCount;
    private long endTime;
    private List<ChallengeLabel> labelList;
    private long systemTime;
    private List<ChallengeBanner> extraInfoList;

    public ChallengeDetail() {
        // Mask 8191 is 2^13 - 1, which covers all thirteen parameters, so every field starts as
        // null, 0 or 0L.
        this(null, null, null, null, null, null, null, 0, 0, 0L, null, 0L, null, 8191, null);
    }

    /**
     * Keeps the list references exactly as passed, so later changes the caller makes to those
     * lists show through this object.
     */
    public ChallengeDetail(String challengeId, String challengeTopicId,
                           String challengeTopicName, String imageUrl,
                           String challengeRuleIntro, String title, String challengeRule,
                           int involveUserCount, int postCount, long endTime, List<ChallengeLabel> labelList,
                           long systemTime, List<ChallengeBanner> extraInfoList) {
        this.challengeId = challengeId;
        this.challengeTopicId = challengeTopicId;
        this.challengeTopicName = challengeTopicName;
        this.imageUrl = imageUrl;
        this.challengeRuleIntro = challengeRuleIntro;
        this.title = title;
        this.challengeRule = challengeRule;
        this.involveUserCount = involveUserCount;
        this.postCount = postCount;
        this.endTime = endTime;
        this.labelList = labelList;
        this.systemTime = systemTime;
        this.extraInfoList = extraInfoList;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public ChallengeDetail(String challengeId, String challengeTopicId,
                           String challengeTopicName, String imageUrl,
                           String challengeRuleIntro, String title, String challengeRule,
                           int involveUserCount, int postCount, long endTime, List labelList,
                           long systemTime, List extraInfoList, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 is challengeId, 1024 is labelList and 4096 is
        // extraInfoList. For example, mask 1536 (1024 + 512) clears labelList and endTime and
        // leaves the rest. Both lists arrive here as raw List and are handed on to the typed
        // constructor as they are.
        this((mask & 1) != 0 ? null : challengeId,
                (mask & 2) != 0 ? null : challengeTopicId,
                (mask & 4) != 0 ? null : challengeTopicName,
                (mask & 8) != 0 ? null : imageUrl,
                (mask & 16) != 0 ? null : challengeRuleIntro,
                (mask & 32) != 0 ? null : title,
                (mask & 64) != 0 ? null : challengeRule,
                (mask & 128) != 0 ? 0 : involveUserCount,
                (mask & 256) != 0 ? 0 : postCount,
                (mask & 512) != 0 ? 0L : endTime,
                (mask & 1024) != 0 ? null : labelList,
                (mask & 2048) != 0 ? 0L : systemTime,
                (mask & 4096) != 0 ? null : extraInfoList);
    }

    public final String getChallengeId() {
        return this.challengeId;
    }

    public final String getChallengeRule() {
        return this.challengeRule;
    }

    public final String getChallengeRuleIntro() {
        return this.challengeRuleIntro;
    }

    public final String getChallengeTopicId() {
        return this.challengeTopicId;
    }

    public final String getChallengeTopicName() {
        return this.challengeTopicName;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final List<ChallengeBanner> getExtraInfoList() {
        return this.extraInfoList;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getInvolveUserCount() {
        return this.involveUserCount;
    }

    public final List<ChallengeLabel> getLabelList() {
        return this.labelList;
    }

    public final int getPostCount() {
        return this.postCount;
    }

    public final long getSystemTime() {
        return this.systemTime;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public final void setChallengeRule(String challengeRule) {
        this.challengeRule = challengeRule;
    }

    public final void setChallengeRuleIntro(String challengeRuleIntro) {
        this.challengeRuleIntro = challengeRuleIntro;
    }

    public final void setChallengeTopicId(String challengeTopicId) {
        this.challengeTopicId = challengeTopicId;
    }

    public final void setChallengeTopicName(String challengeTopicName) {
        this.challengeTopicName = challengeTopicName;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setExtraInfoList(List<ChallengeBanner> list) {
        this.extraInfoList = list;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setInvolveUserCount(int involveUserCount) {
        this.involveUserCount = involveUserCount;
    }

    public final void setLabelList(List<ChallengeLabel> list) {
        this.labelList = list;
    }

    public final void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public final void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.challengeId);
        parcel.writeString(this.challengeTopicId);
        parcel.writeString(this.challengeTopicName);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.challengeRuleIntro);
        parcel.writeString(this.title);
        parcel.writeString(this.challengeRule);
        parcel.writeInt(this.involveUserCount);
        parcel.writeInt(this.postCount);
        parcel.writeLong(this.endTime);
        List<ChallengeLabel> list = this.labelList;
        // A null label list writes presence flag 0. Otherwise the parcel gets 1, the size and each
        // label's two strings, so three labels give 1, 3 and six strings.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (ChallengeLabel challengeLabel : list) {
                challengeLabel.writeToParcel(parcel, flags);
            }
        }
        parcel.writeLong(this.systemTime);
        List<ChallengeBanner> extraInfoList = this.extraInfoList;
        // Presence flag for extraInfoList. A null list writes 0 and returns at once, since nothing
        // follows it. Each banner writes its full nested layout, including its own presence flags
        // for player info and subtitles.
        if (extraInfoList == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(extraInfoList.size());
        for (ChallengeBanner challengeBanner : extraInfoList) {
            challengeBanner.writeToParcel(parcel, flags);
        }
    }
}
