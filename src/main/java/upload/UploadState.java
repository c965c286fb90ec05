package upload;

/**
 * Upload state of one picked photo or video (review and post editors), keyed by the media's tag;
 * the editors' upload listeners get it as the upload event. status: 1 waiting, 2 uploading
 * (progress 0..100), 3 uploaded, 4 failed.
 */
public final class UploadState {
    public String tag;
    public int status;
    public int progress;

    public UploadState() {
    }

    // tag and status under the names the post editor's view model reads (key, state)
    public String getKey() {
        return tag;
    }

    public void setKey(String key) {
        this.tag = key;
    }

    public int getState() {
        return status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public UploadState(String tag) {
        this.tag = tag;
        this.status = 1;
    }
}
