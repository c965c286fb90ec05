/*
 * Holds one favorited video's favorite id and type, and the video's id, title, cover image and tag
 * list. It is a plain mutable bean without equality or serialization. Both shorter constructors
 * end in the six-argument constructor.
 */
package com.garlavio.data;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavoriteVideo {
    public static final int $stable = 8;

    private String favoriteId;

    private String favoriteType;

    private String videoId;

    private String videoTitle;

    private String videoImageUrl;

    /**
     * Keeps the exact list reference passed to the constructor or setter. Nothing here copies it,
     * so changes made through the caller's list show up here too.
     */
    private List<String> videoTags;

    public FavoriteVideo() {
        // Mask 63 sets one bit for each of the six parameters, so every field starts null,
        // videoTags included, rather than as an empty list.
        this(null, null, null, null, null, null, 63, null);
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

    public final String getVideoId() {
        return videoId;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final String getVideoTitle() {
        return videoTitle;
    }

    public final void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public final String getVideoImageUrl() {
        return videoImageUrl;
    }

    public final void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public final List<String> getVideoTags() {
        return videoTags;
    }

    public final void setVideoTags(List<String> videoTags) {
        this.videoTags = videoTags;
    }

    public FavoriteVideo(String favoriteId, String favoriteType, String videoId, String videoTitle, String videoImageUrl, List<String> videoTags) {
        this.favoriteId = favoriteId;
        this.favoriteType = favoriteType;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoImageUrl = videoImageUrl;
        this.videoTags = videoTags;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public FavoriteVideo(String favoriteId, String favoriteType, String videoId, String videoTitle, String videoImageUrl, List videoTags, int mask, DefaultConstructorMarker marker) {
        // The raw List parameter is passed to the List<String> constructor unchecked, so element
        // types are not verified here. Example: mask 32 nulls only videoTags.
        this((mask & 1) != 0 ? null : favoriteId, (mask & 2) != 0 ? null : favoriteType, (mask & 4) != 0 ? null : videoId, (mask & 8) != 0 ? null : videoTitle, (mask & 16) != 0 ? null : videoImageUrl, (mask & 32) != 0 ? null : videoTags);
    }
}
