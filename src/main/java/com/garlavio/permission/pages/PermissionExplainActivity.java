/*
 * Explains a runtime permission request before it is made. onCreate reads the requested permission
 * names from the intent and leaves at once if there are none. It records an analytics event when
 * camera or media access is asked for from the post editor. It then fills a four-view layout whose
 * icon and text depend on the requested permissions. The close and allow views hand off to
 * PermissionExplainClickListener, which reads the same permissions field and stack check to choose
 * its own events and to launch the system request.
 */
package com.garlavio.permission.pages;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garlavio.post.pages.EditPostActivity;

import app.forms.FormItemsBinding;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.common2.SharedState;
import app.tracking.Analytics;

public final class PermissionExplainActivity extends Hilt_PermissionExplainActivity {
    public static final int $stable = 0;
    public FormItemsBinding binding;
    /**
     * Set from the intent in onCreate and read later by the click listener; null or empty makes
     * the screen finish before any layout is built.
     */
    public String[] permissions;

    // whether the screen two entries down the activity stack is the post editor
    public static boolean isFromEditPost() {
        ArrayList activities = SharedState.store.activities;
        // The size check runs first, so the lookup is skipped on a stack with fewer than two
        // entries; with only this screen open, the result is false.
        return activities.size() >= 2 && (Analytics.elementFromEnd(2, activities) instanceof EditPostActivity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        Intent intent = getIntent();
        // A missing intent and a missing extra both leave permissions null.
        this.permissions = intent == null ? null : intent.getStringArrayExtra("permissions");
        if (this.permissions == null || this.permissions.length == 0) {
            // finish only schedules the close, so the return is needed to stop the rest of
            // onCreate from inflating the layout.
            finish();
            return;
        }
        // Camera is checked first, so a request that names both camera and storage records only
        // the camera event.
        if (this.permissions != null && ArraysKt.contains(this.permissions, "android.permission.CAMERA") && isFromEditPost()) {
            Analytics.trackEvent("Publish_camera_permit_show");
        } else {
            // Storage here means READ_EXTERNAL_STORAGE on any version, or either media permission
            // on API 33 and later; on older versions the media names alone do not count.
            if (this.permissions != null && (ArraysKt.contains(this.permissions, "android.permission.READ_EXTERNAL_STORAGE") || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ArraysKt.contains(this.permissions, "android.permission.READ_MEDIA_IMAGES") || ArraysKt.contains(this.permissions, "android.permission.READ_MEDIA_VIDEO")))) && isFromEditPost()) {
                Analytics.trackEvent("Publish_album_permit_show");
            }
        }
        View inflate = LayoutInflater.from(this).inflate(2131492936, null, false);
        // missingId is set to each id before its lookup, so the error below names the first view
        // that was not found.
        int missingId = 2131296349;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296349);
        if (textView != null) {
            missingId = 2131296459;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296459);
            if (imageView != null) {
                missingId = 2131296693;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131296693);
                if (imageView2 != null) {
                    missingId = 2131297382;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297382);
                    if (textView2 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // All four lookups have passed here, so the binding never holds a null
                        // view.
                        this.binding = new FormItemsBinding(constraintLayout, textView, imageView, imageView2, textView2);
                        setContentView(constraintLayout);
                        FormItemsBinding formItemsBinding = this.binding;
                        if (formItemsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) formItemsBinding.second).setOnClickListener(new PermissionExplainClickListener(this, 0));
                        FormItemsBinding formItemsBinding2 = this.binding;
                        if (formItemsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) formItemsBinding2.first).setOnClickListener(new PermissionExplainClickListener(this, 1));
                        FormItemsBinding formItemsBinding3 = this.binding;
                        if (formItemsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) formItemsBinding3.third).setImageResource(2131623936);
                        FormItemsBinding formItemsBinding4 = this.binding;
                        if (formItemsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) formItemsBinding4.fourth).setText(2131886147);
                        // The three checks run in order and each overwrites the icon and text, so
                        // the last match wins; a request for both CAMERA and RECORD_AUDIO shows
                        // the audio icon and text.
                        if (this.permissions != null && ArraysKt.contains(this.permissions, "android.permission.CAMERA")) {
                            FormItemsBinding formItemsBinding5 = this.binding;
                            if (formItemsBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageView) formItemsBinding5.third).setImageResource(2131231318);
                            FormItemsBinding formItemsBinding6 = this.binding;
                            if (formItemsBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) formItemsBinding6.fourth).setText(2131886197);
                        }
                        String[] requested = this.permissions;
                        // on API 33+ the per-media permissions also count as storage access
                        if (requested != null && (ArraysKt.contains(requested, "android.permission.READ_EXTERNAL_STORAGE") || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ArraysKt.contains(requested, "android.permission.READ_MEDIA_IMAGES") || ArraysKt.contains(requested, "android.permission.READ_MEDIA_VIDEO"))))) {
                            FormItemsBinding formItemsBinding7 = this.binding;
                            if (formItemsBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageView) formItemsBinding7.third).setImageResource(2131231316);
                            FormItemsBinding formItemsBinding8 = this.binding;
                            if (formItemsBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) formItemsBinding8.fourth).setText(2131886139);
                        }
                        if (this.permissions != null && ArraysKt.contains(this.permissions, "android.permission.RECORD_AUDIO")) {
                            FormItemsBinding formItemsBinding9 = this.binding;
                            if (formItemsBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageView) formItemsBinding9.third).setImageResource(2131231317);
                            FormItemsBinding formItemsBinding10 = this.binding;
                            if (formItemsBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) formItemsBinding10.fourth).setText(2131886153);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the missing
        // view.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
