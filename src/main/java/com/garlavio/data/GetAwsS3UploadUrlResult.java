/*
 * A response for one upload: data holds the addresses and the method, and signedHeaderList gives
 * the headers to send. Every getter returns its field as stored, which is null while unset.
 */
package com.garlavio.data;

import java.util.List;

/**
 * A presigned upload: the file is sent with signedMethod to signedUploadUrl with the signed headers,
 * and is then reachable at httpUrl.
 */
public final class GetAwsS3UploadUrlResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        private String httpUrl;
        private String signedUploadUrl;
        private String signedMethod;
        /**
         * One entry per header name. The values come as a list, so a single header can carry
         * several values.
         */
        private List<SignedHeader> signedHeaderList;
        /**
         * A further address kept beside httpUrl; this class gives no rule for how the two relate.
         */
        private String s3Url;

        public final String getHttpUrl() {
            return this.httpUrl;
        }

        public final String getS3Url() {
            return this.s3Url;
        }

        public final String getSignedUploadUrl() {
            return this.signedUploadUrl;
        }

        public final String getSignedMethod() {
            return this.signedMethod;
        }

        public final List<SignedHeader> getSignedHeaderList() {
            return this.signedHeaderList;
        }
    }

    /**
     * One signed header: its key and the list of values that go with it.
     */
    public static final class SignedHeader {
        public static final int $stable = 8;
        private String headerKey;
        private List<String> headerValues;

        public final String getHeaderKey() {
            return this.headerKey;
        }

        public final List<String> getHeaderValues() {
            return this.headerValues;
        }
    }
}
