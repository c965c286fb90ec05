package app.upload;

/**
 * The state of one media upload, as the editors' upload listeners receive it: the tag of the media
 * item it belongs to and its status (3 uploaded, 4 failed).
 */
public final class UploadEvent {
    public final String mediaTag;
    public final int status;

    public UploadEvent(String mediaTag, int status) {
        this.mediaTag = mediaTag;
        this.status = status;
    }
}
