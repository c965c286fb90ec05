/*
 * Drives the permission explanation screen under Robolectric, with no real dialog shown. The open
 * helper starts the screen with a one-element permissions extra, and a click on one view makes the
 * screen request that permission. The test then feeds a simulated answer back through
 * onRequestPermissionsResult. The first test checks that a denied answer ends the screen with
 * RESULT_OK and a false result extra. The second checks that a click on another view, or an intent
 * with no permissions, finishes the screen without requesting anything.
 */
package com.garlavio.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.garlavio.permission.pages.PermissionExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The permission explanation: it says why, asks when the user agrees, and reports the answer back. */
@RunWith(RobolectricTestRunner.class)
public class PermissionExplainTest {
    @Test
    public void agreeingAsksForThePermissionAndReturnsTheAnswer() {
        PermissionExplainActivity screen = open(Manifest.permission.RECORD_AUDIO);
        // the audio explanation
        assertEquals(screen.getString(2131886153), ((TextView) screen.findViewById(2131297382)).getText().toString());

        // The screen requests the permission only after this click, so the last requested
        // permission read next comes from this tap.
        screen.findViewById(2131296349).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        // The answer reuses the request's own code and permission array, so the screen matches it
        // to its request. The grant is PERMISSION_DENIED.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});

        assertTrue(screen.isFinishing());
        Intent answer = shadowOf(screen).getResultIntent();
        // A denial still comes back as RESULT_OK, so the caller has to read the extra to learn the
        // answer.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The default is true, so this passes only if the screen put the extra and set it to
        // false.
        assertFalse(answer.getBooleanExtra("result", true));
    }

    @Test
    public void closingOrNothingToExplainAsksForNothing() {
        PermissionExplainActivity screen = open(Manifest.permission.CAMERA);
        screen.findViewById(2131296459).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getLastRequestedPermission());

        // This intent has no permissions extra, which leaves nothing to explain.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), PermissionExplainActivity.class);
        assertTrue(Robolectric.buildActivity(PermissionExplainActivity.class, none).setup().get().isFinishing());
    }

    /**
     * Wraps the single permission in an array because the screen reads a String array under the
     * permissions key.
     */
    private static PermissionExplainActivity open(String permission) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionExplainActivity.class)
                .putExtra("permissions", new String[] {permission});
        return Robolectric.buildActivity(PermissionExplainActivity.class, intent).setup().get();
    }
}
