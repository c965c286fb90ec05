/*
 * Shows a titled screen with a vertical list of fixed choices for the h5 page address. onCreate
 * inflates the layout, looks up the list and title children, wraps them in a ListHolder stored in
 * binding, then sets the title and hands a four-entry list to an ItemAdapter. If either child is
 * absent, it throws instead of showing the screen.
 */
package com.garlavio.fake.pages;

import app.binding.ListHolder;


import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.page.DonnerActivity;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.adapter.ItemAdapter;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class FakeUrlSettingsActivity extends DonnerActivity {

    public ListHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showLoading();
        View root = this.getLayoutInflater().inflate(2131492919, null, false);
        // missingId is updated before each lookup, so when a lookup returns null the error below
        // names that child; for example, if the list is found but the title is not, the message
        // names the title's id.
        int missingId = 2131296817;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296817);
        if (listView != null) {
            missingId = 2131297384;
            View titleView = ViewBindings.findChildViewById(root, 2131297384);
            if (titleView != null) {
                AlbumItemBinding titleBinding = AlbumItemBinding.bind(titleView);
                ConstraintLayout layout = (ConstraintLayout) root;
                this.binding = new ListHolder(layout, listView, titleBinding);
                setContentView(layout);

                ListHolder current = this.binding;
                // binding was assigned just above, so this check cannot fail here; it only guards
                // the field's uninitialized state.
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                current.divider.titleText.setText("Edit h5 url");
                // The first entry is the word default and the other three are fixed addresses,
                // listed in this order.
                ArrayList listData = CollectionsKt.arrayListOf(new String[]{"default", "http://192.168.153.217:3000", "http://192.168.20.58:3000", "http://192.168.137.1:3000"});

                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Entries stack top to bottom.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                current.listView.setLayoutManager(layoutManager);
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemAdapter adapter = new ItemAdapter(listData);
                current.listView.setAdapter(adapter);
                return;
            }
        }
        // a required child view is missing from the inflated layout
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
