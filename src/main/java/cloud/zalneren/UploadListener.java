/*
 * Per-tag callbacks from CloudUploader for failure, progress from 0 to 100, and success.
 */
package cloud.zalneren;

public interface UploadListener {
    void onFailure(String fileTag, String filePath, String error);

    void onProgress(int progress, String fileTag, String filePath);

    void onSuccess(String fileTag, String filePath, String remoteUrl);
}
