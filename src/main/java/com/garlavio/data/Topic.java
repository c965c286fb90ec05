/*
 * Holds one topic's id, name, introduction, image URL and post count, each with a getter and
 * setter, and lets it travel through an Android Parcel. Identity rests on topicId alone: equals
 * and hashCode read no other field. formatTopicName derives a display label from the name.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.interaction.CommentCreator;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Topic implements Parcelable {
    public static final int $stable = 8;
    private String topicId;
    private String topicImageUrl;
    private String topicIntroduce;
    private String topicName;
    private int topicPostCount;

    /**
     * Reading a Topic back must follow the order writeToParcel uses: id, name, introduce, image
     * URL, then count.
     */
    public static final Creator<Topic> CREATOR = new CommentCreator(2);

    public Topic() {
        // Mask 31 is binary 11111, so every bit is set: all four strings become null and the count
        // 0.
        this(null, null, null, null, 0, 31, null);
    }

    public Topic(String topicId, String topicName, String topicIntroduce, String topicImageUrl, int topicPostCount) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.topicIntroduce = topicIntroduce;
        this.topicImageUrl = topicImageUrl;
        this.topicPostCount = topicPostCount;
    }

    // Default-argument constructor: each set bit in mask selects the default value for that parameter.
    public Topic(String topicId, String topicName, String topicIntroduce, String topicImageUrl, int topicPostCount, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 cover topicId, topicName, topicIntroduce, topicImageUrl and
        // topicPostCount; mask 6 nulls only the name and introduction.
        this((mask & 1) != 0 ? null : topicId, (mask & 2) != 0 ? null : topicName, (mask & 4) != 0 ? null : topicIntroduce, (mask & 8) != 0 ? null : topicImageUrl, (mask & 16) != 0 ? 0 : topicPostCount);
    }

    @Override
    public boolean equals(Object other) {
        Topic topic;
        // A topic with a null or empty topicId equals nothing, itself included; otherwise other
        // must be a Topic with an equal id, and null or a non-Topic gives false.
        return !TextUtils.isEmpty(this.topicId) && Intrinsics.areEqual(this.topicId, (other == null || (topic = (Topic) (!(other instanceof Topic) ? null : other)) == null) ? null : topic.topicId);
    }

    public final String formatTopicName() {
        // Name "Guitar" gives "# Guitar"; a null name gives "# null".
        String format = String.format("# %s", Arrays.copyOf(new Object[]{this.topicName}, 1));
        return format;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final String getTopicImageUrl() {
        return this.topicImageUrl;
    }

    public final String getTopicIntroduce() {
        return this.topicIntroduce;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final int getTopicPostCount() {
        return this.topicPostCount;
    }

    @Override
    public int hashCode() {
        String topicId = this.topicId;
        // Matches equals, which also reads only topicId; a null id hashes to 0.
        return topicId == null ? 0 : topicId.hashCode();
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setTopicImageUrl(String topicImageUrl) {
        this.topicImageUrl = topicImageUrl;
    }

    public final void setTopicIntroduce(String topicIntroduce) {
        this.topicIntroduce = topicIntroduce;
    }

    public final void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public final void setTopicPostCount(int topicPostCount) {
        this.topicPostCount = topicPostCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.topicId);
        parcel.writeString(this.topicName);
        parcel.writeString(this.topicIntroduce);
        parcel.writeString(this.topicImageUrl);
        parcel.writeInt(this.topicPostCount);
    }
}
