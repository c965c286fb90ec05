/*
 * Lets the user pick a reason for reporting a post and submit it. onCreate copies the post_id
 * extra into the view model and inflates the binding. It fills the list with a SelectorAdapter
 * over ReactionLabels.LABELS, whose selection callback is a ReportPostHandler, and routes the
 * submit button's clicks to a ClickDispatcher. updateSubmitButton keeps the button's look and
 * enabled state in step with the adapter's selected index, and onResume runs it each time the
 * screen comes back.
 */
package com.garlavio.post.pages;

import app.dispatch3.ImagePreviewBinding;

import app.metronome.ui.SelectorAdapter;

import app.reaction.ReactionLabels;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.post.ReportPostHandler;
import app.post.ReportPostFactoryProvider;
import app.post.ReportPostStoreProvider;

import app.clicks.ClickDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;
import com.garlavio.post.viewmodel.ReportPostViewModel;

import app.widgets.AlbumItemBinding;

public final class ReportPostActivity extends Hilt_ReportPostActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;

    public final ViewModelLazy viewModel$delegate;
    /**
     * binding and adapter are both set in onCreate; updateSubmitButton throws
     * UninitializedPropertyAccessException if either is read first.
     */
    public ImagePreviewBinding binding;
    public SelectorAdapter adapter;

    public ReportPostActivity() {
        ReportPostFactoryProvider factoryProducer = new ReportPostFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReportPostViewModel.class), new ReportPostStoreProvider(this, 0), factoryProducer, new ReportPostStoreProvider(this, 1));
    }

    /**
     * Enables submit only when the selected index falls inside LABELS. With four labels, for
     * example, index -1 or 4 gives a half-transparent, disabled button, while 0 to 3 gives a fully
     * opaque, enabled one.
     */
    public final void updateSubmitButton() {
        String[] strArr = ReactionLabels.LABELS;
        int length = strArr.length;
        SelectorAdapter selectorAdapter = this.adapter;
        if (selectorAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        int selectedIndex = selectorAdapter.selectedIndex;
        boolean canSubmit = true;
        if (selectedIndex < 0 || selectedIndex >= length) {
            canSubmit = false;
        }
        ImagePreviewBinding imagePreviewBinding = this.binding;
        if (imagePreviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) imagePreviewBinding.submitButton).setAlpha(canSubmit ? 1.0f : 0.5f);
        ImagePreviewBinding imagePreviewBinding2 = this.binding;
        if (imagePreviewBinding2 != null) {
            ((TextView) imagePreviewBinding2.submitButton).setEnabled(canSubmit);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgressDialog();
        ReportPostViewModel reportPostViewModel = (ReportPostViewModel) this.viewModel$delegate.getValue();
        Intent intent = getIntent();
        // A missing intent leaves postId null, and a missing extra also yields null.
        reportPostViewModel.postId = intent != null ? intent.getStringExtra("post_id") : null;
        this.binding = ImagePreviewBinding.inflate(LayoutInflater.from(this));
        setContentView((ConstraintLayout) this.binding.root);
        ((ImageView) ((AlbumItemBinding) this.binding.titleBar).backView).setImageResource(R.drawable.ic_close);
        ((TextView) ((AlbumItemBinding) this.binding.titleBar).titleView).setText(R.string.post_report_title);
        ImagePreviewBinding imagePreviewBinding = this.binding;
        ((RecyclerView) imagePreviewBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ReportPostHandler reasonSelectedListener = new ReportPostHandler(this, 0);
        // Kept in a field because updateSubmitButton reads its selectedIndex.
        SelectorAdapter selectorAdapter = new SelectorAdapter(ReactionLabels.LABELS, reasonSelectedListener);
        this.adapter = selectorAdapter;
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
        ImagePreviewBinding imagePreviewBinding2 = this.binding;
        TextView textView = (TextView) imagePreviewBinding2.submitButton;
        ClickDispatcher clickDispatcher = new ClickDispatcher(22, this);
        textView.setOnClickListener(clickDispatcher);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate has set adapter and binding, so the button state is rebuilt from the
        // current selection on every resume.
        updateSubmitButton();
    }
}
