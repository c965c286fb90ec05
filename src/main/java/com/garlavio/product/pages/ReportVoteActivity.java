/*
 * Lets the user pick one of seven report reasons for the comment whose ID arrives in the
 * "comment_id" extra. onCreate reads that ID and finishes at once when it is missing or empty.
 * Otherwise it inflates the layout, fills the header, builds a SelectorAdapter from seven string
 * resources and passes the same reason array to the submit button's click listener.
 * updateSubmitButton mirrors the adapter's selectedIndex into the button's alpha and enabled state
 * and runs on every onResume, so binding and adapter must already be set. The ViewModel is
 * resolved lazily through the ViewModelLazy built in the constructor.
 */
package com.garlavio.product.pages;

import app.dispatch3.ImagePreviewBinding;

import app.metronome.ui.SelectorAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.menu.MenuItems;

import voteui.ReportVoteResultHandler;
import app.guide.DefaultFactoryProvider;
import votepages.ReportVoteProducer;

import app.clicks.SwitchClickListener;

import app.widgets.AlbumItemBinding;

import com.garlavio.product.viewmodels.ReportVoteViewModel;

import java.util.ArrayList;

public final class ReportVoteActivity extends Hilt_ReportVoteActivity {
    public ImagePreviewBinding binding;
    public SelectorAdapter adapter;
    /**
     * Built in the constructor but resolved only on first getValue, so the Hilt factory from
     * DefaultFactoryProvider is ready by then.
     */
    public final ViewModelLazy viewModel;
    public String commentId;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public ReportVoteActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ReportVoteViewModel.class), new ReportVoteProducer(this, 0), factoryProducer, new ReportVoteProducer(this, 1));
    }

    // Submit is only enabled while one of the seven report reasons is selected.
    public final void updateSubmitButton() {
        SelectorAdapter selectorAdapter = this.adapter;
        // Calling this before onCreate builds the adapter throws instead of returning a default.
        if (selectorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        int selectedIndex = selectorAdapter.selectedIndex;
        boolean selected = false;
        // Only indexes 0..6 count as a choice. For example, selectedIndex 3 gives alpha 1.0 and an
        // enabled button, while -1 or 7 gives alpha 0.5 and a disabled button.
        if (selectedIndex >= 0 && selectedIndex < 7) {
            selected = true;
        }
        ImagePreviewBinding previewBinding = this.binding;
        if (previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        float alpha = selected ? 1.0f : 0.5f;
        ((TextView) previewBinding.submitButton).setAlpha(alpha);
        ImagePreviewBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) currentBinding.submitButton).setEnabled(selected);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.showProgressDialog();
        Intent intent = this.getIntent();
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("comment_id");
        } else {
            stringExtra = null;
        }
        // Turning null into "" lets the single isEmpty check cover both a missing intent and a
        // missing extra.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.commentId = stringExtra;
        if (TextUtils.isEmpty(stringExtra)) {
            // Finishing inside onCreate skips onResume, so updateSubmitButton never runs against
            // an unset adapter or binding.
            this.finish();
            return;
        }
        this.binding = ImagePreviewBinding.inflate(LayoutInflater.from(this));
        this.setContentView((ConstraintLayout) this.binding.root);
        ImagePreviewBinding headerBinding = this.binding;
        if (headerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) ((AlbumItemBinding) headerBinding.header).icon).setImageResource(2131231104);
        ImagePreviewBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) ((AlbumItemBinding) titleBinding.header).title).setText(2131886858);
        ImagePreviewBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) listBinding.recyclerView).setLayoutManager(manager);
        // The first seven entries of MenuItems.resourceIds are read, so that array must hold at
        // least seven IDs or the loop throws ArrayIndexOutOfBoundsException.
        Integer[] resourceIds = MenuItems.resourceIds;
        ArrayList<String> list = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            list.add(this.getString(resourceIds[i].intValue()));
        }
        String[] reasons = list.toArray(new String[0]);
        // The ReportVoteResultHandler receives the adapter's selection events; adapter is assigned
        // before onResume first calls updateSubmitButton.
        SelectorAdapter selectorAdapter = this.adapter = new SelectorAdapter(reasons, new ReportVoteResultHandler(this, 0));
        ImagePreviewBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) adapterBinding.recyclerView).setAdapter(selectorAdapter);
        ImagePreviewBinding submitBinding = this.binding;
        if (submitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener gets the same reasons array the adapter shows, so a selected index maps to
        // the same string in both.
        SwitchClickListener listener = new SwitchClickListener(this, 28, reasons);
        ((TextView) submitBinding.submitButton).setOnClickListener(listener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-run on each resume so the button matches the current selection, including one kept
        // across a pause.
        this.updateSubmitButton();
    }
}
