/*
 * Shows a list of report reasons for one review and lets the user pick one; the review comes from
 * the "review_id" intent extra, and the activity finishes at once when that extra is absent or 0.
 * onCreate inflates the layout and checks each required child view in turn, then builds the
 * ListHeaderHolder binding. It fills a SelectorAdapter with seven localized strings and gives the
 * same array to the click listener on the title text view. updateSubmitButton reads the adapter's
 * selectedIndex to enable or dim that view, and onResume calls it each time the screen returns.
 */
package com.garlavio.product.review.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.metronome.ui.SelectorAdapter;

import app.binding.ListHeaderHolder;

import com.garlavio.R;
import com.garlavio.product.review.viewmodels.ReportReviewViewModel;

import app.widgets.AlbumItemBinding;

import kotlin.jvm.internal.Reflection;

import app.review.ui.DispatchClickListener;

import app.profile.menu.MenuItems;

import app.review.main.ReportReviewFactoryFunction;
import app.review.main.ReportReviewResultHandler;
import app.review.main.ReportReviewStoreFunction;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;

public final class ReportReviewActivity extends Hilt_ReportReviewActivity {

    public static final int DEFAULT_POSITION = 0;

    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ReportReviewViewModel.class),
        new ReportReviewStoreFunction(this, 0), new ReportReviewFactoryFunction(this),
        new ReportReviewStoreFunction(this, 1));

    public long reviewId;

    public ListHeaderHolder binding;

    public SelectorAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        // getLongExtra falls back to 0 when the extra is missing, so a missing intent and a
        // missing id both take the finish path.
        reviewId = getIntent() != null ? getIntent().getLongExtra("review_id", 0) : 0;
        if (reviewId == 0) {
            finish();
            return;
        }

        // Inflate the layout; every required child view must be present.
        View root = LayoutInflater.from(this).inflate(2131492943, null, false);
        // missingId always holds the id being checked, so the exception at the end names the first
        // required view that was not found.
        int missingId = 2131296817;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296817);
        if (listView != null) {
            missingId = 2131297312;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131297312);
            if (titleText != null) {
                missingId = 2131297314;
                // This RelativeLayout is only checked for presence and is not kept in the binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131297314) != null) {
                    missingId = 2131297384;
                    View toolbar = ViewBindings.findChildViewById(root, 2131297384);
                    if (toolbar != null) {
                        AlbumItemBinding dataSource = AlbumItemBinding.bind(toolbar);
                        // Like the RelativeLayout, this TextView must exist but is not stored;
                        // when it is absent, control reaches the line that sets missingId to its
                        // id.
                        if ((TextView) ViewBindings.findChildViewById(root, 2131297484) != null) {
                            ConstraintLayout layout = (ConstraintLayout) root;
                            binding = new ListHeaderHolder(layout, listView, titleText, dataSource);
                            setContentView(layout);
                            ((ImageView) binding.dataSource.iconView).setImageResource(R.mipmap.close);
                            ((TextView) binding.dataSource.titleView).setText(R.string.app_REPORT);

                            binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            // Takes the first seven entries of MenuItems.resourceIds; a shorter
                            // array would throw ArrayIndexOutOfBoundsException here.
                            final ArrayList<String> names = new ArrayList<>(7);
                            for (int index = 0; index < 7; index++) {
                                names.add(getString(MenuItems.resourceIds[index].intValue()));
                            }
                            final String[] items = names.toArray(new String[0]);
                            adapter = new SelectorAdapter(items, new ReportReviewResultHandler(this, 0));
                            binding.listView.setAdapter(adapter);
                            // The listener gets the same items array as the adapter, so its
                            // entries line up with the adapter's indexes.
                            binding.titleText.setOnClickListener(new DispatchClickListener(this, 6, items));
                            return;
                        }
                        missingId = 2131297484;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecks the selection on every resume, not just once after onCreate.
        updateSubmitButton();
    }

    public final void updateSubmitButton() {
        // Only an index in 0..6 counts as a choice. For example, selectedIndex -1 leaves the title
        // view at alpha 0.5 and disabled, while 3 gives alpha 1 and enables it.
        final boolean show = adapter.selectedIndex >= 0 && adapter.selectedIndex < 7;
        binding.titleText.setAlpha(show ? 1f : 0.5f);
        binding.titleText.setEnabled(show);
    }
}
