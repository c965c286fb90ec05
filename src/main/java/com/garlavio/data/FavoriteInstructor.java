/*
 * Holds one favorited mentor entry: the favorite record's id and type, the mentor's id, name and
 * image, and how many courses the mentor has. It is a plain mutable bean with no equality or
 * serialization of its own. The no-argument and mask constructors both end in the six-argument
 * constructor, which stores values as given.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavoriteInstructor {
    public static final int $stable = 8;

    private String favoriteId;

    private String favoriteType;

    private String mentorId;

    private String mentorName;

    private String mentorImageUrl;

    /**
     * Stored as given, so nothing here keeps it non-negative; the default is 0L.
     */
    private long mentorCourseCount;

    public FavoriteInstructor() {
        // Mask 63 is 2^6 − 1, one bit for each of the six fields. All fields therefore start null
        // except mentorCourseCount, which starts at 0L.
        this(null, null, null, null, null, 0L, 63, null);
    }

    public final String getFavoriteId() {
        return favoriteId;
    }

    public final void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public final String getFavoriteType() {
        return favoriteType;
    }

    public final void setFavoriteType(String favoriteType) {
        this.favoriteType = favoriteType;
    }

    public final String getMentorId() {
        return mentorId;
    }

    public final void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public final String getMentorName() {
        return mentorName;
    }

    public final void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public final String getMentorImageUrl() {
        return mentorImageUrl;
    }

    public final void setMentorImageUrl(String mentorImageUrl) {
        this.mentorImageUrl = mentorImageUrl;
    }

    public final long getMentorCourseCount() {
        return mentorCourseCount;
    }

    public final void setMentorCourseCount(long mentorCourseCount) {
        this.mentorCourseCount = mentorCourseCount;
    }

    public FavoriteInstructor(String favoriteId, String favoriteType, String mentorId, String mentorName, String mentorImageUrl, long mentorCourseCount) {
        this.favoriteId = favoriteId;
        this.favoriteType = favoriteType;
        this.mentorId = mentorId;
        this.mentorName = mentorName;
        this.mentorImageUrl = mentorImageUrl;
        this.mentorCourseCount = mentorCourseCount;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public FavoriteInstructor(String favoriteId, String favoriteType, String mentorId, String mentorName, String mentorImageUrl, long mentorCourseCount, int mask, DefaultConstructorMarker marker) {
        // Example: mask 32 keeps the five strings and resets mentorCourseCount to 0L, while mask 1
        // only nulls favoriteId. marker is never read.
        this((mask & 1) != 0 ? null : favoriteId, (mask & 2) != 0 ? null : favoriteType, (mask & 4) != 0 ? null : mentorId, (mask & 8) != 0 ? null : mentorName, (mask & 16) != 0 ? null : mentorImageUrl, (mask & 32) != 0 ? 0L : mentorCourseCount);
    }
}
