package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QQ Connect SDK's AssistActivity (com.tencent.connect, not served by any
 * registry here): the screen that hands a QQ share or sign-in over to the QQ app and returns its
 * result. QQ is not installed here, so it returns at once as cancelled.
 */
public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
