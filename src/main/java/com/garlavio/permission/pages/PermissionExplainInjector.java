/*
 * Runs Hilt injection for the permission explanation screen once its context is available, guarded
 * by the activity's injected flag.
 */
package com.garlavio.permission.pages;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PermissionExplainInjector implements OnContextAvailableListener {
    public final PermissionExplainActivity activity;

    public PermissionExplainInjector(PermissionExplainActivity permissionExplainActivity) {
        this.activity = permissionExplainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PermissionExplainActivity hilt_PermissionExplainActivity = this.activity;
        // injection runs only once per activity instance
        if (hilt_PermissionExplainActivity.injected) {
            return;
        }
        // The flag is set before the component is built, so a repeat call returns early. The cast
        // throws ClassCastException if the component does not implement
        // PermissionExplainEntryPoint, and getClass only keeps the cast from being an unused
        // expression.
        hilt_PermissionExplainActivity.injected = true;
        ((PermissionExplainEntryPoint) hilt_PermissionExplainActivity.generatedComponent()).getClass();
    }
}
