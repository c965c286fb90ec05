/*
 * Enumerates two media kinds, image and video, with no further data or behavior.
 */
package app.album.data;

public enum MediaType { IMAGE, VIDEO }
