/*
 * Dialog that shows the result of a serial-code lookup. The constructor chooses between two
 * layouts. When the result's data is present and reports that the code exists, it inflates a
 * details layout, checks every required child view and fills four value fields, hiding each group
 * whose value is empty. Otherwise it inflates a not-found layout with only a close button. Either
 * way the close button gets a DismissClickListener, and the dialog is made non-cancelable and not
 * closed by outside touches, so the close button or code calling cancel or dismiss ends it. show()
 * resizes the window to 288dp wide after the superclass shows it.
 */
package ui.dialog2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.garlavio.data.SnCodeResult;

import androidx.viewbinding.ViewBindings;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.views.ResultKt;

import app.util.DensityUtils;

public final class SnCodeDialog
        extends Dialog {
    /**
     * codeResult must be non-null, which is checked, but its getData() may return null. A null
     * data value selects the not-found layout.
     */
    public SnCodeDialog(ViewComponentManager.FragmentContextWrapper context, SnCodeResult snCodeResult) {
        super(context, 2131951916);
        Intrinsics.checkNotNullParameter(snCodeResult, "codeResult");
        FrameLayout layout;
        // Both successful paths assign layout and leave through break block, while every failed
        // lookup throws. Code after the block therefore always runs with layout set.
        block:
        {
            SnCodeResult.Data data = snCodeResult.getData();
            // Set before each lookup to the ID about to be checked, so the exception names the
            // first required view that is absent.
            int missingId;
            // Known code: show its details; otherwise show the not-found layout
            if (data != null && data.getSnCodeExists()) {
                View view = LayoutInflater.from(context).inflate(2131493007, null, false);
                missingId = 2131296933;
                TextView skuNameView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (skuNameView != null) {
                    missingId = 2131296935;
                    Group skuNameGroup = (Group) ViewBindings.findChildViewById(view, missingId);
                    if (skuNameGroup != null) {
                        missingId = 2131297021;
                        TextView closeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (closeView != null) {
                            missingId = 2131297132;
                            TextView channelView = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (channelView != null) {
                                missingId = 2131297133;
                                Group channelGroup = (Group) ViewBindings.findChildViewById(view, missingId);
                                if (channelGroup != null) {
                                    missingId = 2131297249;
                                    Group skuNoGroup = (Group) ViewBindings.findChildViewById(view, missingId);
                                    if (skuNoGroup != null) {
                                        missingId = 2131297250;
                                        TextView skuNoView = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (skuNoView != null) {
                                            missingId = 2131297256;
                                            TextView snCodeView = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (snCodeView != null) {
                                                missingId = 2131297257;
                                                Group snCodeGroup = (Group) ViewBindings.findChildViewById(view, missingId);
                                                if (snCodeGroup != null) {
                                                    missingId = 2131297347;
                                                    // The views checked from here to the Barrier are
                                                    // never used afterwards. They are looked up only so
                                                    // that a layout lacking any of them fails at
                                                    // construction instead of showing a partial dialog.
                                                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                        missingId = 2131297481;
                                                        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                            missingId = 2131297484;
                                                            if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                missingId = 2131297485;
                                                                if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                    missingId = 2131297486;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                        missingId = 2131297488;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                            missingId = 2131297489;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                missingId = 2131297490;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                    missingId = 2131297491;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                        missingId = 2131297510;
                                                                                        if ((Barrier) ViewBindings.findChildViewById(view, missingId) != null) {
                                                                                            layout = (FrameLayout) view;
                                                                                            this.setCancelable(false);
                                                                                            // Data is read again and checked for null. If it
                                                                                            // were null, every value field would keep the text
                                                                                            // from the layout and all groups would stay visible.
                                                                                            SnCodeResult.Data resultData = snCodeResult.getData();
                                                                                            if (resultData != null) {
                                                                                                // Example: a sku name of null or "" counts as empty
                                                                                                // under TextUtils.isEmpty, so its group is hidden,
                                                                                                // while "A1" is shown as text. The same rule applies
                                                                                                // to sku number, serial code and channel.
                                                                                                boolean empty = TextUtils.isEmpty(resultData.getSkuName());
                                                                                                String fallback = "";
                                                                                                if (empty) {
                                                                                                    // The whole group is hidden rather than showing an
                                                                                                    // empty value next to its label.
                                                                                                    ResultKt.hide(skuNameGroup);
                                                                                                } else {
                                                                                                    String skuName = resultData.getSkuName();
                                                                                                    // The getter is called a second time here, and a
                                                                                                    // null from that call is shown as "" instead of
                                                                                                    // failing.
                                                                                                    skuNameView.setText(skuName == null ? "" : skuName);
                                                                                                }
                                                                                                if (TextUtils.isEmpty(resultData.getSkuNo())) {
                                                                                                    ResultKt.hide(skuNoGroup);
                                                                                                } else {
                                                                                                    String skuNo = resultData.getSkuNo();
                                                                                                    skuNoView.setText(skuNo == null ? "" : skuNo);
                                                                                                }
                                                                                                if (TextUtils.isEmpty(resultData.getSnCode())) {
                                                                                                    ResultKt.hide(snCodeGroup);
                                                                                                } else {
                                                                                                    String snCode = resultData.getSnCode();
                                                                                                    snCodeView.setText(snCode == null ? "" : snCode);
                                                                                                }
                                                                                                if (TextUtils.isEmpty(resultData.getChannel())) {
                                                                                                    ResultKt.hide(channelGroup);
                                                                                                } else {
                                                                                                    String channel = resultData.getChannel();
                                                                                                    // Same null-to-empty rule as the fields above,
                                                                                                    // written with the shared fallback string.
                                                                                                    channelView.setText(channel != null ? channel : fallback);
                                                                                                }
                                                                                            }
                                                                                            // Mode 0 marks the close listener as installed by
                                                                                            // the details layout. It only cancels the dialog.
                                                                                            closeView.setOnClickListener(new DismissClickListener(this, 0));
                                                                                            break block;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any details lookup fails. getResourceName turns the numeric ID into
                // its resource name for the message, which is thrown as a NullPointerException.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The not-found path, taken when data is null or the code does not exist. It needs
            // only the close button and one text view.
            View view = LayoutInflater.from(context).inflate(2131493008, null, false);
            missingId = 2131297021;
            TextView closeView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (closeView != null) {
                missingId = 2131297347;
                // This text view ID is also required by the details layout, so both layouts must
                // contain it.
                if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                    layout = (FrameLayout) view;
                    // Mode 1 marks the listener as installed by the not-found layout. It has the
                    // same cancel-only behaviour as mode 0.
                    closeView.setOnClickListener(new DismissClickListener(this, 1));
                    break block;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Always passes, because the labeled block either assigns layout or throws.
        Intrinsics.checkNotNull(layout);
        this.setContentView(layout);
        // Non-cancelable means back presses do not close the dialog. Together with the next line,
        // only the close button or an explicit cancel or dismiss call ends it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        // The window is sized after super.show(), so the width and height are applied each time
        // the dialog is shown.
        super.show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // The fixed width of 288dp is converted to pixels by DensityUtils, while height
                // follows the content.
                layoutParams.width = DensityUtils.dpToPx(288);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The window is fetched again before writing, and setAttributes is skipped if it
                // has become null.
                Window currentWindow = this.getWindow();
                if (currentWindow != null) {
                    currentWindow.setAttributes(layoutParams);
                }
            }
        }
        // The background is set independently of the size step, so it still applies when the
        // attributes were null, and is skipped only when there is no window.
        if ((window = this.getWindow()) != null) {
            window.setBackgroundDrawableResource(2131100509);
        }
    }
}
