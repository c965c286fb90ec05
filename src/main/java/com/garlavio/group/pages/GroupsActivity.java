/*
 * Screen that lists groups. onCreate shows a progress dialog, inflates the layout and checks the
 * list and title views. It then styles the title bar, sets up a vertical RecyclerView with spacing
 * and a GroupListAdapter that starts empty, and attaches a list helper action. Finally it observes
 * the view model's groups live data and asks for the first load. Group results go to
 * GroupsResultHandler, which is handed this activity. The binding and adapter fields stay null
 * until onCreate sets them.
 */
package com.garlavio.group.pages;

import app.guide.FunctionObserver;

import app.decor.ListSpacingDecoration;

import app.binding.ListHolder;

import widgets.GroupListAdapter;

import utils.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.view.Title;
import com.garlavio.group.viewmodels.GroupsViewModel;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import java.util.ArrayList;

import app.group.GroupsActivityAction;
import app.group.GroupsResultHandler;
import app.group.GroupsViewModelFactory;

import adapters.ListAdapterHelper;

public final class GroupsActivity extends Hilt_GroupsActivity {
    public static final int DEFAULT_INDEX = 0;
    public GroupListAdapter adapter;
    /**
     * Null until onCreate; each read in onCreate rechecks it and throws
     * UninitializedPropertyAccessException if it is unset.
     */
    public ListHolder binding;
    public final ViewModelLazy viewModel;

    public GroupsActivity() {
        GroupsViewModelFactory factory = new GroupsViewModelFactory(this);
        // The GroupsViewModel is resolved lazily; the GroupsActivityAction lambdas numbered 2 and
        // 3 supply its store and creation extras, and the factory lambda its factory.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GroupsViewModel.class), new GroupsActivityAction(this, 2), factory, new GroupsActivityAction(this, 3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgressDialog();
        View view = LayoutInflater.from(this).inflate(2131492925, null, false);
        // missingId tracks the view being looked up, so the exception at the end names the first
        // one not found.
        int missingId = 2131296817;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
        if (listView != null) {
            missingId = 2131297384;
            View titleView = ViewBindings.findChildViewById(view, 2131297384);
            if (titleView != null) {
                AlbumItemBinding titleBinding = AlbumItemBinding.bind(titleView);
                ConstraintLayout root = (ConstraintLayout) view;
                // Assigned before setContentView; every later step reads the views back through
                // this field.
                this.binding = new ListHolder(root, listView, titleBinding);
                setContentView(root);
                ListHolder listHolder = this.binding;
                if (listHolder != null) {
                    ((Title) listHolder.titleBar.title).setTitleText(2131886469);
                    ListHolder listHolder2 = this.binding;
                    // Within this check, a null outline provider gives the title bar no outline,
                    // so it casts no elevation shadow.
                    if (listHolder2 != null) {
                        ((Title) listHolder2.titleBar.title).setOutlineProvider(null);
                        ListHolder listHolder3 = this.binding;
                        if (listHolder3 != null) {
                            ((View) listHolder3.titleBar.divider).setVisibility(View.GONE);
                            ListHolder listHolder4 = this.binding;
                            if (listHolder4 != null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                RecyclerView recyclerView = listHolder4.recyclerView;
                                recyclerView.setLayoutManager(linearLayoutManager);
                                ListHolder listHolder5 = this.binding;
                                if (listHolder5 != null) {
                                    listHolder5.recyclerView.addItemDecoration(new ListSpacingDecoration(11));
                                    this.adapter = new GroupListAdapter(2, new ArrayList());
                                    ListHolder listHolder6 = this.binding;
                                    if (listHolder6 != null) {
                                        listHolder6.recyclerView.setAdapter(this.adapter);
                                        ListHolder listHolder7 = this.binding;
                                        if (listHolder7 != null) {
                                            ListAdapterHelper.bindList(listHolder7.recyclerView, new GroupsActivityAction(this, 0));
                                            ((GroupsViewModel) this.viewModel.getValue()).groups.observe(this, new FunctionObserver(new GroupsResultHandler(this), 28));
                                            // A loading indicator is placed over the activity's
                                            // content root, in addition to the progress dialog
                                            // shown at the start.
                                            ToastUtils.showLoading(this, android.R.id.content);
                                            // Called after the groups observer is registered, and
                                            // LiveData hands that observer the latest value while
                                            // this activity is started, so the first result
                                            // reaches it.
                                            GroupsViewModel.loadGroups((GroupsViewModel) this.viewModel.getValue(), false);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Reached when the list or title view is missing; the resource name of missingId goes into
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
