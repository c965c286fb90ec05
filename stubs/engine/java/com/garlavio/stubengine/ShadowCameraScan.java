package com.garlavio.stubengine;

import com.king.camera.scan.BaseCameraScan;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's camera behind the scan screen (com.garlavio.scancode.ScanCodeActivity):
 * this machine has none, so starting it binds no preview and no analyzer, and no frame is ever read;
 * a code is handed to the screen as the decoder would (its onScanResultCallback).
 */
@Implements(value = BaseCameraScan.class, isInAndroidSdk = false)
public class ShadowCameraScan {
    @Implementation
    protected void startCamera() {
    }
}
