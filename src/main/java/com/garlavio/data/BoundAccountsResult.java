/*
 * A response that lists the sign-in methods tied to the account: one identifier per method plus
 * passwordState. Each getter returns its field as stored. passwordState is the only field that can
 * change after the object exists, through setPasswordState.
 */
package com.garlavio.data;

public final class BoundAccountsResult extends BaseResult {
    public static final int $stable = 8;
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {
        public static final int $stable = 8;
        /**
         * Each identifier below is null while unset, independently of the others.
         */
        private String phoneIdentifier;
        private String emailIdentifier;
        /**
         * An int state, not a boolean, whose values this class does not interpret; it is 0 until
         * something sets it.
         */
        private int passwordState;
        private String googleIdentifier;
        private String twitterIdentifier;
        private String redditIdentifier;
        private String wechatIdentifier;

        public final String getPhoneIdentifier() {
            return this.phoneIdentifier;
        }

        public final String getEmailIdentifier() {
            return this.emailIdentifier;
        }

        public final int getPasswordState() {
            return this.passwordState;
        }

        public final void setPasswordState(int passwordState) {
            this.passwordState = passwordState;
        }

        public final String getGoogleIdentifier() {
            return this.googleIdentifier;
        }

        public final String getTwitterIdentifier() {
            return this.twitterIdentifier;
        }

        public final String getRedditIdentifier() {
            return this.redditIdentifier;
        }

        public final String getWechatIdentifier() {
            return this.wechatIdentifier;
        }
    }
}
