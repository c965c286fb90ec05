/*
 * Holds everything needed for one upload: the tag, the local path, the URL to report on success,
 * the request URL, method and headers, plus a listener and a Uri that stay mutable. CloudUploader
 * keys it by fileTag in its pending map and copies its request fields into an UploadTask. equals,
 * hashCode and toString all cover the same seven fields. fileUri is left out of all three, so two
 * params that differ only in fileUri are equal.
 */
package cloud.zalneren;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.dispatch2.DataSourceChecks;

import java.util.HashMap;

public final class UploadParam {
    public final String fileTag;
    public final String filePath;
    public final String fileUrl;
    /**
     * Not set by the constructor, and not part of equality or hashing.
     */
    public Uri fileUri;
    /**
     * UploadTask reads each value as a List and sends only its first element.
     */
    public final HashMap httpHeaders;
    public final String httpMethod;
    public final String httpUrl;
    /**
     * Set after construction; while it is null, every upload callback for this param is skipped.
     */
    public UploadListener listener;

    /**
     * fileTag and filePath must be non-null, or Intrinsics throws at once; the other fields may be
     * null.
     */
    public UploadParam(String fileTag, String filePath, String fileUrl, String httpUrl, String httpMethod, HashMap httpHeaders) {
        Intrinsics.checkNotNullParameter(fileTag, "fileTag");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.fileTag = fileTag;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.httpUrl = httpUrl;
        this.httpMethod = httpMethod;
        this.httpHeaders = httpHeaders;
        this.listener = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadParam)) {
            return false;
        }
        UploadParam uploadParam = (UploadParam) obj;
        if (!Intrinsics.areEqual(this.fileTag, uploadParam.fileTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, uploadParam.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileUrl, uploadParam.fileUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.httpUrl, uploadParam.httpUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.httpMethod, uploadParam.httpMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.httpHeaders, uploadParam.httpHeaders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listener, uploadParam.listener)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null fileUrl, httpHeaders or listener adds 0. The other fields are folded in through
        // DataSourceChecks.combineHash with factor 31, in the same order as equals.
        int tagPathHash = DataSourceChecks.combineHash(this.fileTag.hashCode() * 31, this.filePath, 31);
        String url = this.fileUrl;
        int urlsHash = DataSourceChecks.combineHash(DataSourceChecks.combineHash((tagPathHash + (url == null ? 0 : url.hashCode())) * 31, this.httpUrl, 31), this.httpMethod, 31);
        HashMap hashMap = this.httpHeaders;
        int headersHash = ((hashMap == null ? 0 : hashMap.hashCode()) + urlsHash) * 31;
        UploadListener uploadListener = this.listener;
        return headersHash + (uploadListener == null ? 0 : uploadListener.hashCode());
    }

    @Override
    public final String toString() {
        String tag = this.fileTag;
        String path = this.filePath;
        String url = this.fileUrl;
        String requestUrl = this.httpUrl;
        String method = this.httpMethod;
        HashMap hashMap = this.httpHeaders;
        UploadListener uploadListener = this.listener;
        // fileUrl is shown under the label fileUrlIfSuccessful.
        return "UploadParam(fileTag=" + tag + ", filePath=" + path + ", fileUrlIfSuccessful=" + url + ", httpUrl=" + requestUrl + ", httpMethod=" + method + ", httpHeaders=" + hashMap + ", listener=" + uploadListener + ")";
    }
}
