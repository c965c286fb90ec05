package com.garlavio.scancode;

import android.content.Intent;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;

/**
 * Camera scan of a product's bar or QR code (the profile tab's authenticity check). The first
 * code read stops the analysis and goes back to the caller as the SCAN_RESULT extra of an OK
 * result; the camera preview and decoding are zxing-lite's.
 */
public final class ScanCodeActivity extends Hilt_ScanCodeActivity {

    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        getCameraScan().setAnalyzeImage(false);
        Intent data = new Intent();
        data.putExtra(CameraScan.SCAN_RESULT, result.getResult().getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
