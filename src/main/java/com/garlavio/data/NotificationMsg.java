/*
 * Represents one notification: its source, the content action and target it concerns, when it was
 * sent, and where it redirects. Every field is mutable and nullable except sendTime, a primitive
 * long that always has a value. An instance comes from the full constructor, from the mask
 * constructor that defaults chosen arguments, or from the no-argument constructor that defaults
 * all of them. writeToParcel writes all fourteen fields in constructor order.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationMsg implements Parcelable {
    public static final int $stable = 8;
    /**
     * Every String field is nullable and can be changed through a setter, and none is checked for
     * format or emptiness.
     */
    @Nullable()
    private String notificationId;
    @Nullable()
    private String type;
    @Nullable()
    private String sourceType;
    @Nullable()
    private String sourceId;
    @Nullable()
    private String sourceName;
    @Nullable()
    private String sourceImageUrl;
    @Nullable()
    private String sourceIdentityType;
    @Nullable()
    private String contentAction;
    @Nullable()
    private String contentTarget;
    @Nullable()
    private String contentSource;
    /**
     * This is a primitive, so it can never be null. An unset time reads as 0L, which looks the
     * same as a real value of 0.
     */
    private long sendTime;
    @Nullable()
    private String redirectType;
    @Nullable()
    private String redirectTarget;
    @Nullable()
    private String redirectTip;
    @NotNull()
    public static final Parcelable.Creator<NotificationMsg> CREATOR = new ParcelCreatorFactory(22);
    
    public NotificationMsg() {
        // Mask 16383 is 0x3FFF, fourteen set bits for the fourteen arguments. Every string becomes
        // null and sendTime becomes 0L.
        this(null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 16383, null);
    }
    
    @Nullable()
    public final String getContentAction() {
        return contentAction;
    }
    
    @Nullable()
    public final String getContentSource() {
        return contentSource;
    }
    
    @Nullable()
    public final String getContentTarget() {
        return contentTarget;
    }
    
    @Nullable()
    public final String getNotificationId() {
        return notificationId;
    }
    
    @Nullable()
    public final String getRedirectTarget() {
        return redirectTarget;
    }
    
    @Nullable()
    public final String getRedirectTip() {
        return redirectTip;
    }
    
    @Nullable()
    public final String getRedirectType() {
        return redirectType;
    }
    
    public final long getSendTime() {
        return sendTime;
    }
    
    @Nullable()
    public final String getSourceId() {
        return sourceId;
    }
    
    @Nullable()
    public final String getSourceIdentityType() {
        return sourceIdentityType;
    }
    
    @Nullable()
    public final String getSourceImageUrl() {
        return sourceImageUrl;
    }
    
    @Nullable()
    public final String getSourceName() {
        return sourceName;
    }
    
    @Nullable()
    public final String getSourceType() {
        return sourceType;
    }
    
    @Nullable()
    public final String getType() {
        return type;
    }
    
    public final void setContentAction(@Nullable()
    String contentAction) {
        this.contentAction = contentAction;
    }
    
    public final void setContentSource(@Nullable()
    String contentSource) {
        this.contentSource = contentSource;
    }
    
    public final void setContentTarget(@Nullable()
    String contentTarget) {
        this.contentTarget = contentTarget;
    }
    
    public final void setNotificationId(@Nullable()
    String notificationId) {
        this.notificationId = notificationId;
    }
    
    public final void setRedirectTarget(@Nullable()
    String redirectTarget) {
        this.redirectTarget = redirectTarget;
    }
    
    public final void setRedirectTip(@Nullable()
    String redirectTip) {
        this.redirectTip = redirectTip;
    }
    
    public final void setRedirectType(@Nullable()
    String redirectType) {
        this.redirectType = redirectType;
    }
    
    public final void setSendTime(long sendTime) {
        // There is no validation, so negative times are stored as given.
        this.sendTime = sendTime;
    }
    
    public final void setSourceId(@Nullable()
    String sourceId) {
        this.sourceId = sourceId;
    }
    
    public final void setSourceIdentityType(@Nullable()
    String sourceIdentityType) {
        this.sourceIdentityType = sourceIdentityType;
    }
    
    public final void setSourceImageUrl(@Nullable()
    String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }
    
    public final void setSourceName(@Nullable()
    String sourceName) {
        this.sourceName = sourceName;
    }
    
    public final void setSourceType(@Nullable()
    String sourceType) {
        this.sourceType = sourceType;
    }
    
    public final void setType(@Nullable()
    String type) {
        // The field named type is separate from sourceType and sourceIdentityType, and setting one
        // leaves the others unchanged.
        this.type = type;
    }
    
    /**
     * The parameter order sets the parcel layout, because writeToParcel writes the fields in this
     * same sequence.
     */
    public NotificationMsg(String notificationId, String type, String sourceType, String sourceId, String sourceName,
            String sourceImageUrl, String sourceIdentityType, String contentAction, String contentTarget,
            String contentSource, long sendTime, String redirectType, String redirectTarget, String redirectTip) {
        // Assigns each argument directly with no checks, so nulls and empty strings are kept as
        // given.
        this.notificationId = notificationId;
        this.type = type;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.sourceImageUrl = sourceImageUrl;
        this.sourceIdentityType = sourceIdentityType;
        this.contentAction = contentAction;
        this.contentTarget = contentTarget;
        this.contentSource = contentSource;
        this.sendTime = sendTime;
        this.redirectType = redirectType;
        this.redirectTarget = redirectTarget;
        this.redirectTip = redirectTip;
    }
    
    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public NotificationMsg(String notificationId, String type, String sourceType, String sourceId, String sourceName,
            String sourceImageUrl, String sourceIdentityType, String contentAction, String contentTarget,
            String contentSource, long sendTime, String redirectType, String redirectTarget, String redirectTip,
            int mask, DefaultConstructorMarker marker) {
        // Each mask bit maps to one argument: bit 0x1 is notificationId, 0x400 is sendTime, and
        // 0x2000 is redirectTip. For instance, mask 0x401 sets notificationId to null and sendTime
        // to 0L, and keeps the other twelve arguments.
        this((mask & 1) != 0 ? null : notificationId, (mask & 2) != 0 ? null : type,
                (mask & 4) != 0 ? null : sourceType, (mask & 8) != 0 ? null : sourceId,
                (mask & 0x10) != 0 ? null : sourceName, (mask & 0x20) != 0 ? null : sourceImageUrl,
                (mask & 0x40) != 0 ? null : sourceIdentityType, (mask & 0x80) != 0 ? null : contentAction,
                (mask & 0x100) != 0 ? null : contentTarget, (mask & 0x200) != 0 ? null : contentSource,
                (mask & 0x400) != 0 ? 0L : sendTime, (mask & 0x800) != 0 ? null : redirectType,
                (mask & 0x1000) != 0 ? null : redirectTarget, (mask & 0x2000) == 0 ? redirectTip : null);
    }
    
    @Override()
    public int describeContents() {
        // 0 means the written values include no file descriptors.
        return 0;
    }
    
    @Override()
    public void writeToParcel(@NotNull()
    android.os.Parcel out, int i) {
        // The first ten fields are strings written with writeString, which stores null itself, so
        // no presence flags are needed.
        out.writeString(notificationId);
        out.writeString(type);
        out.writeString(sourceType);
        out.writeString(sourceId);
        out.writeString(sourceName);
        out.writeString(sourceImageUrl);
        out.writeString(sourceIdentityType);
        out.writeString(contentAction);
        out.writeString(contentTarget);
        out.writeString(contentSource);
        // sendTime sits between contentSource and redirectType. A reader must take a long at
        // exactly this point, or every later field shifts.
        out.writeLong(sendTime);
        // The three redirect fields end the parcel, matching the last three constructor
        // parameters.
        out.writeString(redirectType);
        out.writeString(redirectTarget);
        out.writeString(redirectTip);
    }
}
