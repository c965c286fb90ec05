/*
 * Shows the in-app language list. onCreate inflates the layout, looks up the header text, the list
 * and the title bar by ID, and stores them in a ListHeaderHolder. It then sets the title and fills
 * the list with a LanguageAdapter built from AppConfig's languages and its current language. If
 * any of the three views is absent, creation stops with a NullPointerException that names the
 * missing resource.
 */
package com.garlavio.settings.pages;

import config.AppConfig;

import app.binding.ListHeaderHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.ui.ActionHandler;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import adapters.LanguageAdapter;

import list.decoration.ListDividerDecoration;

/**
 * A settings screen to let user pick an in-app language.
 */
public final class LanguagesActivity extends Hilt_LanguagesActivity {

    public ListHeaderHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent. Its root is cast to ConstraintLayout below, so
        // the layout's root must be one.
        View view = getLayoutInflater().inflate(2131492930, null, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it still
        // holds that view's ID. For example, a missing list leaves 2131296817 for the error
        // message.
        int missingId = 2131296522;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296522);
        if (textView != null) {
            missingId = 2131296817;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
            if (recyclerView != null) {
                missingId = 2131297384;
                View titleBarView = ViewBindings.findChildViewById(view, 2131297384);
                if (titleBarView != null) {
                    // The title bar is its own bound sub-layout, so it is bound from its root view
                    // instead of being looked up field by field.
                    AlbumItemBinding titleBar = AlbumItemBinding.bind(titleBarView);
                    ConstraintLayout layout = (ConstraintLayout) view;
                    binding = new ListHeaderHolder(layout, textView, recyclerView, titleBar);
                    setContentView(layout);

                    showProgressDialog();
                    ((TextView) binding.titleBar.titleView).setText(getString(2131886525));

                    binding.textView.setText("TODO 待确定");

                    // Lays the rows out in a vertical, non-reversed list, with
                    // ListDividerDecoration drawing the separators.
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    binding.recyclerView.addItemDecoration(new ListDividerDecoration(this));

                    // The adapter gets the full language list, the current selection and an
                    // ActionHandler bound to this activity.
                    LanguageAdapter adapter = new LanguageAdapter(
                            AppConfig.languages(),
                            AppConfig.currentLanguage(),
                            new ActionHandler(26, this));

                    binding.recyclerView.setAdapter(adapter);
                    // Returning here skips the missing-view error below, which is reached only
                    // when a lookup failed.
                    return;
                }
            }
        }
        // Resolves the recorded ID to its resource name so the exception says which view the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
