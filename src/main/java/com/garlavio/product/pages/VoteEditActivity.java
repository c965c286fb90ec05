/*
 * Edits a text entry that has a submit button and two option boxes, wanted and unwanted, of which
 * at most one is highlighted. onCreate binds the layout and copies the "product_id" and
 * "comment_id" extras into the view model. It may seed wanted and the text from the intent, then
 * paints the boxes through applyWantedState and wires the click listeners. The wanted field has
 * three states: null for no choice, true or false for a chosen box. applyWantedState is where that
 * state becomes background colours and rounded corners.
 */
package com.garlavio.product.pages;


import com.garlavio.R;
import app.dispatch3.AccountDeleteBinding;

import app.logging.CodecAdapterFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.ViewBackgrounds;
import com.garlavio.product.viewmodels.VoteEditViewModel;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBindings;
import app.vote.comment.VoteEditClickListener;
import app.vote.comment.VoteEditFactoryProvider;
import app.vote.comment.VoteEditStoreProvider;

import app.widgets.AlbumItemBinding;

import logs.LogBuffer;

import java.util.ArrayList;

import app.util.DensityUtils;

/**
 * binding is assigned in onCreate. applyWantedState reads it, so it must not run before the
 * binding exists or it throws UninitializedPropertyAccessException.
 */
public final class VoteEditActivity extends Hilt_VoteEditActivity {

    public static final int DEFAULT_POSITION;

    public final ViewModelLazy viewModelLazy;
    public AccountDeleteBinding binding;
    /**
     * null means neither box is chosen, true means the wanted box, false means the unwanted box.
     */
    public Boolean wanted;

    public final VoteEditViewModel getViewModel() {
        return (VoteEditViewModel) viewModelLazy.getValue();
    }

    /**
     * Stores wanted and repaints both boxes. Each box first gets a 2 dp corner radius on its
     * user-defined background, reapplied with ViewBackgrounds.apply, and then a fill colour. With
     * null, both boxes get vote_unwanted_bg. With true, the wanted box gets
     * vote_wanted_selected_bg and the unwanted box gets vote_unwanted_bg. With false, the unwanted
     * box gets vote_unwanted_selected_bg and the wanted box gets vote_unwanted_bg.
     */
    public final void applyWantedState(Boolean wanted) {
        this.wanted = wanted;
        AccountDeleteBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        YYLinearLayout unwantedLayout = (YYLinearLayout) binding.unwantedLayout;
        int radiusPx = DensityUtils.dpToPx(2);
        unwantedLayout.getUserDefinedBackground$ui_release().cornerRadius = radiusPx;
        ViewBackgrounds.apply(unwantedLayout, unwantedLayout.getUserDefinedBackground$ui_release());
        AccountDeleteBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        YYLinearLayout wantedLayout = (YYLinearLayout) binding1.wantedLayout;
        int radiusPx2 = DensityUtils.dpToPx(2);
        wantedLayout.getUserDefinedBackground$ui_release().cornerRadius = radiusPx2;
        ViewBackgrounds.apply(wantedLayout, wantedLayout.getUserDefinedBackground$ui_release());
        Boolean wanted2 = this.wanted;
        if (wanted2 == null) {
            AccountDeleteBinding binding3 = this.binding;
            if (binding3 != null) {
                ViewBackgrounds.applyColor((YYLinearLayout) binding3.wantedLayout, getColor(R.color.vote_unwanted_bg));
                AccountDeleteBinding binding4 = this.binding;
                if (binding4 != null) {
                    ViewBackgrounds.applyColor((YYLinearLayout) binding4.unwantedLayout, getColor(R.color.vote_unwanted_bg));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (wanted2) {
            AccountDeleteBinding binding5 = this.binding;
            if (binding5 != null) {
                ViewBackgrounds.applyColor((YYLinearLayout) binding5.wantedLayout, getColor(R.color.vote_wanted_selected_bg));
                AccountDeleteBinding binding6 = this.binding;
                if (binding6 != null) {
                    ViewBackgrounds.applyColor((YYLinearLayout) binding6.unwantedLayout, getColor(R.color.vote_unwanted_bg));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            AccountDeleteBinding binding7 = this.binding;
            if (binding7 != null) {
                ViewBackgrounds.applyColor((YYLinearLayout) binding7.unwantedLayout, getColor(R.color.vote_unwanted_selected_bg));
                AccountDeleteBinding binding8 = this.binding;
                if (binding8 != null) {
                    ViewBackgrounds.applyColor((YYLinearLayout) binding8.wantedLayout, getColor(R.color.vote_unwanted_bg));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Views are looked up in order, with missingId naming the one being sought. Any missing view
     * sends control to the NullPointerException at the end, which names it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        View root = getLayoutInflater().inflate(R.layout.activity_vote_edit, null, false);
        int missingId = R.id.content_edit;
        AppCompatEditText contentEdit = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.content_edit);
        if (contentEdit != null) {
            missingId = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar != null) {
                // The toolbar is bound, and the text view and barrier are looked up only to
                // require that they exist; none of them is stored.
                AlbumItemBinding.bind(toolbar);
                missingId = R.id.text_view;
                if ((TextView) ViewBindings.findChildViewById(root, R.id.text_view) != null) {
                    missingId = R.id.bottom;
                    View bottomView = ViewBindings.findChildViewById(root, R.id.bottom);
                    if (bottomView != null) {
                        missingId = R.id.barrier;
                        if ((Barrier) ViewBindings.findChildViewById(root, R.id.barrier) != null) {
                            missingId = R.id.submit_button;
                            YYButton submitButton = (YYButton) ViewBindings.findChildViewById(root, R.id.submit_button);
                            if (submitButton != null) {
                                missingId = R.id.unwanted_layout;
                                YYLinearLayout unwantedLayout = (YYLinearLayout) ViewBindings.findChildViewById(root, R.id.unwanted_layout);
                                if (unwantedLayout != null) {
                                    missingId = R.id.wanted_layout;
                                    YYLinearLayout wantedLayout = (YYLinearLayout) ViewBindings.findChildViewById(root, R.id.wanted_layout);
                                    if (wantedLayout != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                        binding = new AccountDeleteBinding(rootLayout, contentEdit, bottomView, submitButton, unwantedLayout, wantedLayout);
                                        setContentView(rootLayout);
                                        // Both extras fall back when absent: 0 for the id and null
                                        // for content.
                                        getViewModel().voteId = getIntent().getLongExtra("product_id", 0L);
                                        getViewModel().content = getIntent().getStringExtra("comment_id");
                                        // A missing "is_selected" counts as true, and wanted is
                                        // then read with default false. Only an explicit false
                                        // leaves wanted null, so that neither box is highlighted.
                                        if (getIntent().getBooleanExtra("is_selected", true)) {
                                            wanted = getIntent().getBooleanExtra("wanted", false);
                                        }
                                        // The screen closes only when both values are missing;
                                        // either a non-zero id or non-empty content is enough to
                                        // go on. TextUtils.isEmpty treats null and an empty string
                                        // alike.
                                        if (getViewModel().voteId == 0L && TextUtils.isEmpty(getViewModel().content)) {
                                            ArrayList entries = LogBuffer.entries;
                                            CodecAdapterFactory.logTrace("id 为空");
                                            finish();
                                            return;
                                        }
                                        // The text box is filled from "comment_content" only when
                                        // content is set and that extra is non-empty.
                                        if (!TextUtils.isEmpty(getViewModel().content) && !TextUtils.isEmpty(getIntent().getStringExtra("comment_content"))) {
                                            AccountDeleteBinding binding6 = binding;
                                            if (binding6 != null) {
                                                String commentContent = getIntent().getStringExtra("comment_content");
                                                ((AppCompatEditText) binding6.contentEdit).setText(commentContent);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        AccountDeleteBinding binding7 = binding;
                                        if (binding7 != null) {
                                            ((YYButton) binding7.submitButton).setOnClickListener(new VoteEditClickListener(this, 0));
                                            // Paints the initial state before the option listeners
                                            // exist, so the boxes reflect the intent even when
                                            // they stay without listeners.
                                            applyWantedState(wanted);
                                            // The boxes get click listeners (variants 1 and 2)
                                            // only when content is empty. Otherwise the choice
                                            // taken from the intent is shown but cannot be changed
                                            // on this screen.
                                            if (TextUtils.isEmpty(getViewModel().content)) {
                                                AccountDeleteBinding binding8 = binding;
                                                if (binding8 != null) {
                                                    VoteEditClickListener voteEditClickListener = new VoteEditClickListener(this, 1);
                                                    ((YYLinearLayout) binding8.wantedLayout).setOnClickListener(voteEditClickListener);
                                                    AccountDeleteBinding binding9 = binding;
                                                    if (binding9 != null) {
                                                        VoteEditClickListener voteEditClickListener2 = new VoteEditClickListener(this, 2);
                                                        ((YYLinearLayout) binding9.unwantedLayout).setOnClickListener(voteEditClickListener2);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed view lookup; the message names the resource held in
        // missingId.
        String prefix = "Missing required view with ID: ";
        String name = root.getResources().getResourceName(missingId);
        String message = prefix + name;
        throw new NullPointerException(message);
    }

    static {
        DEFAULT_POSITION = 0;
    }

    public VoteEditActivity() {
        super();
        VoteEditFactoryProvider provider = new VoteEditFactoryProvider(this);
        VoteEditStoreProvider store = new VoteEditStoreProvider(this, 0);
        VoteEditStoreProvider extras = new VoteEditStoreProvider(this, 1);
        // Arguments in ViewModelLazy order: store producer VoteEditStoreProvider 0, factory
        // producer, and extras producer VoteEditStoreProvider 1. Creation waits for the first
        // getViewModel call.
        ViewModelLazy lazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VoteEditViewModel.class), store, provider, extras);
        viewModelLazy = lazy;
    }
}
