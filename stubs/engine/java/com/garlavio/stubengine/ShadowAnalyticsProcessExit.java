package com.garlavio.stubengine;

import com.sensorsdata.analytics.android.sdk.exceptions.SensorsDataExceptionHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's process: after an uncaught exception the analytics SDK's crash handler kills the
 * app's process; under Robolectric that process is the test JVM, so here the handler leaves it running (the
 * exception is still reported to the log by the thread that threw it).
 */
@Implements(value = SensorsDataExceptionHandler.class, isInAndroidSdk = false)
public class ShadowAnalyticsProcessExit {
    @Implementation
    protected void killProcessAndExit() {
    }
}
