package scan;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.home.flow.ActionDispatcher;
import app.permission.PermissionHelper;

import com.garlavio.base.page.DonnerActivity;

import com.king.camera.scan.CameraScan;

import kotlin.jvm.functions.Function1;

/**
 * The profile tab's code scanner: setCallback asks for the camera (PermissionHelper), the granted
 * permission opens ScanCodeActivity through launcher (ActionDispatcher's scan branch), and the code
 * it returns goes to the callback. Built while the fragment is created, as result launchers must be.
 */
public final class ScanHelper {
    public final Fragment fragment;
    public final ActivityResultLauncher<Intent> launcher;
    public Function1 callback;

    public ScanHelper(Fragment fragment) {
        this.fragment = fragment;
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onScanResult);
    }

    public final void setCallback(Function1 callback) {
        this.callback = callback;
        PermissionHelper.requestPermissions((DonnerActivity) this.fragment.requireActivity(),
                new String[]{"android.permission.CAMERA"}, new ActionDispatcher(12, this));
    }

    private void onScanResult(ActivityResult result) {
        String code = result.getResultCode() == Activity.RESULT_OK ? CameraScan.parseScanResult(result.getData()) : null;
        if (code != null && this.callback != null) {
            this.callback.invoke(code);
        }
    }
}
