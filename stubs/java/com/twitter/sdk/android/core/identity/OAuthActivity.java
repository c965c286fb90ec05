package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Twitter Kit's OAuthActivity (com.twitter.sdk.android.core, not served by any
 * registry here): the web page where a user signs in to Twitter. It can't be reached here, so
 * the screen returns at once as cancelled.
 */
public class OAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
