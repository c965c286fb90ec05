/*
 * Lets the user pick a reason for reporting another user. onCreate reads the target's user_id
 * extra and finishes at once when it is missing or empty. Otherwise it inflates the screen, lists
 * seven reason strings in a selector and wires the submit button. updateSubmitState keeps submit
 * enabled and fully opaque only while a valid reason is selected, and it runs on each resume.
 */
package com.garlavio.user.pages;

import app.dispatch3.ImagePreviewBinding;

import app.clicks.SwitchClickListener;

import app.metronome.ui.SelectorAdapter;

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

import app.user.ui.ReportUserFactoryProvider;
import app.user.ui.ReportUserResultHandler;
import app.user.ui.ReportUserViewModelProvider;

import com.garlavio.R;
import com.garlavio.user.viewmodels.ReportUserViewModel;

import app.widgets.AlbumItemBinding;

import java.util.ArrayList;

public final class ReportUserActivity extends Hilt_ReportUserActivity {
    public static final int DEFAULT_REASON_INDEX = 0;
    public static final int DEFAULT_INT = 0;
    public ImagePreviewBinding binding;
    public SelectorAdapter adapter;
    /**
     * Never null after onCreate, because a missing extra becomes an empty string, which then
     * finishes the activity.
     */
    public String userId;

    /**
     * The view model is created on first getValue, with this activity supplying its store, factory
     * and extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReportUserViewModel.class), new ReportUserViewModelProvider(this, 0), new ReportUserFactoryProvider(this), new ReportUserViewModelProvider(this, 1));
    /**
     * The selected index must fall in 0..6, one of the seven listed reasons. An index of -1 leaves
     * submit disabled at alpha 0.5, while 3 enables it at alpha 1.
     */
    public final void updateSubmitState() {
        SelectorAdapter selectorAdapter = this.adapter;
        int selectedIndex = selectorAdapter.selectedIndex;
        boolean enabled = false;
        // submitting needs one of the seven reasons selected
        if (selectedIndex >= 0 && selectedIndex < 7) {
            enabled = true;
        }
        ImagePreviewBinding imagePreviewBinding = this.binding;
        float alpha = 1.0f;
        if (!enabled) {
            alpha = 0.5f;
        }
        ((TextView) imagePreviewBinding.submitButton).setAlpha(alpha);
        ImagePreviewBinding imagePreviewBinding2 = this.binding;
        ((TextView) imagePreviewBinding2.submitButton).setEnabled(enabled);
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String userIdExtra = null;
        setupWindow();
        Intent intent = getIntent();
        if (intent != null) {
            userIdExtra = intent.getStringExtra("user_id");
        }
        if (userIdExtra == null) {
            userIdExtra = "";
        }
        this.userId = userIdExtra;
        // finish() here returns before the binding and adapter are created. The platform skips
        // onResume for an activity finished in onCreate, so updateSubmitState is not reached while
        // they are null.
        if (TextUtils.isEmpty(userIdExtra)) {
            finish();
            return;
        }
        this.binding = ImagePreviewBinding.inflate(LayoutInflater.from(this));
        setContentView((ConstraintLayout) this.binding.root);
        ImagePreviewBinding imagePreviewBinding = this.binding;
        ((ImageView) ((AlbumItemBinding) imagePreviewBinding.toolbarLayout).icon).setImageResource(R.drawable.btn_back_dark);
        ImagePreviewBinding imagePreviewBinding2 = this.binding;
        ((TextView) ((AlbumItemBinding) imagePreviewBinding2.toolbarLayout).title).setText(R.string.report_user_reason_title);
        ImagePreviewBinding imagePreviewBinding3 = this.binding;
        ((RecyclerView) imagePreviewBinding3.recyclerView).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Only the first seven ids are read, so resourceIds must hold at least seven entries or
        // the loop throws ArrayIndexOutOfBoundsException.
        Integer[] reportReasonStringIds = MenuItems.resourceIds;
        ArrayList reasonList = new ArrayList(7);
        for (int i = 0; i < 7; i++) {
            reasonList.add(getString(reportReasonStringIds[i].intValue()));
        }
        Object[] array = reasonList.toArray(new String[0]);
        final String[] strArr = (String[]) array;
        // Selection events go to a ReportUserResultHandler bound to this activity.
        SelectorAdapter selectorAdapter = new SelectorAdapter(strArr, new ReportUserResultHandler(this, 0));
        this.adapter = selectorAdapter;
        ImagePreviewBinding imagePreviewBinding4 = this.binding;
        ((RecyclerView) imagePreviewBinding4.recyclerView).setAdapter(selectorAdapter);
        ImagePreviewBinding imagePreviewBinding5 = this.binding;
        ((TextView) imagePreviewBinding5.submitButton).setOnClickListener(new SwitchClickListener(this, 26, strArr));
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing here makes the button reflect the adapter's current selection each time the
        // activity returns to the foreground.
        updateSubmitState();
    }
}
