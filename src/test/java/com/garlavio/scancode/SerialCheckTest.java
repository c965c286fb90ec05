/*
 * Exercises the profile tab's serial check end to end: the stub server from start() signs a user
 * in, setUp grants the camera permission, and each test calls scan. scan taps the tab's menu item,
 * builds the scan activity from the intent it started, feeds it a decoded result directly in place
 * of the camera, and hands that activity's result back to MainActivity by hand. The answer appears
 * as a SnCodeDialog, whose fields the tests then read.
 */
package com.garlavio.scancode;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlavio.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.FrameMetadata;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ui.dialog2.SnCodeDialog;

/**
 * The profile tab's anti-counterfeiting menu: the camera scan of a product's code (the camera is a
 * device: the scanned code is handed to the scan screen as its decoder would), then the server's
 * answer whether that serial is genuine.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialCheckTest extends ServerTest {
    /**
     * Every test starts signed in as user 10001; the signed-out test signs out first.
     */
    @Override
    protected StubServer start() {
        return SignedIn.as("10001", "Mara Lind");
    }

    @Before
    public void setUp() {
        // Granted on the application's shadow so that permission checks in the scan screen report
        // the camera as allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    @Test
    public void aGenuineSerialShowsItsProductAndAnUnknownOneShowsNotFound() {
        MainActivity main = SignedIn.profileTab();
        await(() -> SignedIn.shown(main) instanceof ProfileLoggedInFragment);

        Dialog genuine = scan(main, "GV2024A0001");
        assertEquals("Travel acoustic guitar, natural", ((TextView) genuine.findViewById(R.id.sku_name_view)).getText().toString());
        assertEquals("Official store", ((TextView) genuine.findViewById(R.id.channel_view)).getText().toString());
        genuine.findViewById(R.id.close_view).performClick();
        assertTrue(!genuine.isShowing());

        Dialog unknown = scan(main, "GV1999Z9999");
        // The unknown serial's dialog has no product name view at all, so findViewById returns
        // null, while its price view is shown.
        assertNull(unknown.findViewById(R.id.sku_name_view));
        assertTrue(unknown.findViewById(R.id.price).isShown());
    }

    @Test
    public void signedOutTheSerialIsCheckedAsWell() {
        SignedIn.signOut();
        MainActivity main = SignedIn.profileTab();
        await(() -> SignedIn.shown(main) instanceof ProfileNotLoggedInFragment);

        // The serial is given in lower case and still resolves to a product, and this happens
        // without a signed-in user.
        Dialog genuine = scan(main, "gv2024b0002");
        assertEquals("Electronic drum kit", ((TextView) genuine.findViewById(R.id.sku_name_view)).getText().toString());
        // no sales channel on record: its row is hidden
        await(() -> !genuine.findViewById(R.id.channel_view).isShown());
    }

    /** Taps the menu, lets the scan screen read code and hands its result back to the tab. */
    private static Dialog scan(MainActivity main, String code) {
        // Clears dialogs from an earlier scan so that serialDialog cannot return a previous
        // answer.
        ShadowDialog.reset();
        Fragment tab = SignedIn.shown(main);
        tab.requireView().findViewWithTag("anti_counterfeiting").performClick();
        Intent opened = nextStarted();
        assertEquals(ScanCodeActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<ScanCodeActivity> camera = Robolectric.buildActivity(ScanCodeActivity.class, opened).setup();
        Result read = new Result(code, null, null, BarcodeFormat.QR_CODE);
        // Only the Result carries the code; the empty frame bytes and the 640x480 metadata only
        // fill the AnalyzeResult.
        camera.get().onScanResultCallback(new AnalyzeResult<>(new byte[0], ImageFormat.YUV_420_888, new FrameMetadata(640, 480, 0), read));
        assertTrue(camera.get().isFinishing());
        // Robolectric does not route activity results between activities, so the scan screen's
        // result code and intent are delivered to MainActivity against the intent it started.
        shadowOf(main).receiveResult(opened, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());

        // the main screen's own popups may show meanwhile: the answer is the serial dialog
        await(() -> serialDialog() != null);
        return serialDialog();
    }

    /**
     * Returns the first shown dialog that is a SnCodeDialog and still showing, or null while none
     * is.
     */
    private static Dialog serialDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SnCodeDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
