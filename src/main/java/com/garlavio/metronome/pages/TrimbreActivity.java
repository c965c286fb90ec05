/*
 * Timbre picker screen. onCreate validates the layout's required views, builds the binding and
 * titles the screen. It then reads the selected timbre key from multi-process MMKV and rebuilds
 * the options list. There is one inflated row for each key in the fixed order pluck, drums,
 * pluck_high, with a check image shown only on the selected row and thin dividers between rows.
 * Each row gets an ItemClickListener carrying the key list and that row's index. A missing view in
 * the screen or in any row aborts creation with a NullPointerException naming it.
 */
package com.garlavio.metronome.pages;


import com.garlavio.R;
import app.dispatch3.ImagePreviewBinding;

import app.metronome.ItemClickListener;


import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.base.view.Title;
import com.garlavio.ui.activity.QuarolioActivity;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import java.util.List;

import app.util.DensityUtils;
import com.tencent.mmkv.MMKV;
import kotlin.collections.CollectionsKt;

public final class TrimbreActivity extends Hilt_TrimbreActivity {
    public static final int DEFAULT_INDEX;
    public ImagePreviewBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        QuarolioActivity.setStatusBarColor(this, R.color.metron_theme_color);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_trimbre, (ViewGroup) null, false);
        // missingId tracks the view being looked up, so the final throw names whichever lookup
        // returned null.
        int missingId = R.id.options_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.options_layout);
        if (linearLayout != null) {
            missingId = R.id.title_binding;
            View viewFindRequiredView = ViewBindings.findChildViewById(viewInflate, R.id.title_binding);
            if (viewFindRequiredView != null) {
                AlbumItemBinding albumItemBindingBind = AlbumItemBinding.bind(viewFindRequiredView);
                // Held aside and copied into missingId only if this lookup fails, so the error
                // names volume_text_view.
                int nextId = R.id.volume_text_view;
                View viewFindRequiredView2 = ViewBindings.findChildViewById(viewInflate, R.id.volume_text_view);
                if (viewFindRequiredView2 != null) {
                    // The root is cast to ConstraintLayout; the volume view is stored only as a
                    // plain View.
                    this.binding = new ImagePreviewBinding((ConstraintLayout) viewInflate, linearLayout, albumItemBindingBind, viewFindRequiredView2);
                    setContentView((ConstraintLayout) getBinding().root);
                    ((AlbumItemBinding) getBinding().titleBinding).root.setBackgroundResource(R.color.metron_theme_color);
                    ((AlbumItemBinding) getBinding().titleBinding).titleText.setText(getString(R.string.trimbre));
                    // This order fixes both the on-screen order and the indexes handed to the
                    // click listeners.
                    List listW = CollectionsKt.arrayListOf(new String[]{"pluck", "drums", "pluck_high"});
                    String string = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("metronome_trimbre_selected", "");
                    if (string == null) {
                        string = "";
                    }
                    // indexOf returns -1 for an unknown or empty key, which falls back to 0. For
                    // example, "drums" selects index 1, while "" selects index 0 (pluck). This
                    // matches the settings screen, which shows the pluck label when nothing is
                    // stored.
                    int iIndexOf = listW.indexOf(string) >= 0 ? listW.indexOf(string) : 0;
                    ((LinearLayout) getBinding().optionsLayout).removeAllViews();
                    // The options layout was cleared just above, so building the rows again does
                    // not duplicate them.
                    int size = listW.size();
                    for (int index = 0; index < size; index++) {
                        // Each row is inflated without a parent and is added to the options layout
                        // only after its views are verified.
                        View viewInflate2 = getLayoutInflater().inflate(R.layout.item_trimbre_option, (ViewGroup) null, false);
                        // Per-row counterpart of missingId; one bad row aborts the whole screen
                        // via the throw below the row checks.
                        int missingOptionId = R.id.img_view_selected;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate2, R.id.img_view_selected);
                        if (appCompatImageView != null) {
                            missingOptionId = R.id.text_view_trimbre_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.text_view_trimbre_name);
                            if (textView != null) {
                                // The row's root must be a LinearLayout; it is both the added
                                // child and the click target.
                                LinearLayout linearLayout2 = (LinearLayout) viewInflate2;
                                String trimbreKey = (String) listW.get(index);
                                Intrinsics.checkNotNullParameter(trimbreKey, "key");
                                // Same key-to-label mapping as the settings screen, so labels
                                // agree between the two screens.
                                String trimbreName = getString(trimbreKey.equals("drums") ? R.string.trimbre_drums : trimbreKey.equals("pluck_high") ? R.string.trimbre_pluck_high : R.string.trimbre_pluck);
                                Intrinsics.checkNotNullExpressionValue(trimbreName, "getString(...)");
                                textView.setText(trimbreName);
                                // Only the selected row shows its
                                // check image.
                                appCompatImageView.setVisibility(iIndexOf == index ? View.VISIBLE : View.GONE);
                                ((LinearLayout) getBinding().optionsLayout).addView(linearLayout2);
                                // divider between options, not after the last one
                                if (index != listW.size() - 1) {
                                    // With three keys, dividers follow indexes 0 and 1 only,
                                    // giving five children in total: three rows and two dividers.
                                    View divider = new View(this);
                                    // The divider is full width and 1 dp tall, with its start
                                    // inset by 24 dp below.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp(Integer.valueOf(1)));
                                    layoutParams.setMarginStart(DensityUtils.dp(24));
                                    divider.setBackgroundColor(Color.parseColor("#1A2C3353"));
                                    divider.setLayoutParams(layoutParams);
                                    ((LinearLayout) getBinding().optionsLayout).addView(divider);
                                }
                                linearLayout2.setOnClickListener(new ItemClickListener(listW, index, this, 0));
                                // Moves on to the next key, skipping the per-row missing-view
                                // throw.
                                continue;
                            }
                        }
                        String optionResourceName = viewInflate2.getResources().getResourceName(missingOptionId);
                        throw new NullPointerException("Missing required view with ID: ".concat(optionResourceName));
                    }
                    // Reached once every key has a row.
                    return;
                }
                missingId = nextId;
            }
        }
        // Reached only when one of the screen-level lookups returned null.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fails with UninitializedPropertyAccessException if used before onCreate assigns binding.
     */
    public final ImagePreviewBinding getBinding() {
        ImagePreviewBinding imagePreviewBinding = this.binding;
        if (imagePreviewBinding != null) {
            return imagePreviewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
