/*
 * Shows the notification list. onCreate inflates the layout, checks that each required child view
 * exists, and wires a vertical RecyclerView to a MultiTypeAdapter. It then subscribes to the view
 * model's notifications LiveData and asks for the first page. A load-more listener on the list
 * fires a callback. Results reach the screen only through the observer, not as return values, so
 * the screen and the view model meet only through that LiveData and the load calls.
 */
package com.garlavio.notification.pages;

import app.course.ui.MultiTypeAdapter;
import app.dispatch3.ImagePreviewBinding;
import app.dispatch3.MainBinding;
import app.clicks.FunctionObserverAdapter;
import app.decor.ListSpacingDecoration;
import extensions.RecyclerViewExtensions;
import app.notification.NotificationFactoryLambda;
import app.notification.NotificationLoadHandler;
import utils.ToastUtils;
import app.widgets.AlbumItemBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.notification.viewmodels.NotificationViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class NotificationActivity extends Hilt_NotificationActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_CODE = 0;
    public MainBinding binding;
    public MultiTypeAdapter adapter;
    /**
     * ViewModelLazy creates the view model on the first getValue call and reuses it after that;
     * the three lambdas produce the store, the factory and the creation extras, in that order.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new NotificationFactoryLambda(this, 2), new NotificationFactoryLambda(this), new NotificationFactoryLambda(this, 3));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        // Inflated without a parent; the root is cast to ConstraintLayout below and becomes the
        // content view.
        View inflate = LayoutInflater.from(this).inflate(2131492935, null, false);
        // missingId names the view reported if a lookup fails. It starts at the first lookup's id,
        // and checkedId moves to each later id before that lookup. For example, if the
        // RecyclerView is absent, checkedId still holds its id and is copied into missingId at the
        // end.
        int missingId = 2131296597;
        View imagePreviewView = ViewBindings.findChildViewById(inflate, 2131296597);
        if (imagePreviewView != null) {
            ImagePreviewBinding imagePreviewBinding = ImagePreviewBinding.bind(imagePreviewView);
            int checkedId = 2131296817;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296817);
            if (recyclerView != null) {
                checkedId = 2131296828;
                LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(inflate, 2131296828);
                if (loadingLayout != null) {
                    checkedId = 2131296951;
                    NetWorkErrorLayout netWorkErrorLayout = (NetWorkErrorLayout) ViewBindings.findChildViewById(inflate, 2131296951);
                    if (netWorkErrorLayout != null) {
                        checkedId = 2131297384;
                        View albumItemView = ViewBindings.findChildViewById(inflate, 2131297384);
                        if (albumItemView != null) {
                            AlbumItemBinding albumItemBinding = AlbumItemBinding.bind(albumItemView);
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            // This line runs only after all five lookups succeed, so every view
                            // passed to the binding is non-null.
                            this.binding = new MainBinding(constraintLayout, imagePreviewBinding, recyclerView, albumItemBinding, 11);
                            setContentView(constraintLayout);
                            MainBinding mainBinding = this.binding;
                            // binding was assigned just above, so this check passes here; it
                            // throws only if the field is read before it is set.
                            if (mainBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) ((AlbumItemBinding) mainBinding.fourth).sixth).setText(2131886731);
                            MainBinding mainBinding2 = this.binding;
                            if (mainBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) mainBinding2.third).setLayoutManager(new LinearLayoutManager(this));
                            MainBinding mainBinding3 = this.binding;
                            if (mainBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) mainBinding3.third).addItemDecoration(new ListSpacingDecoration(3));
                            // The adapter is kept in a field as well as attached to the list.
                            MultiTypeAdapter adapter = this.adapter = new MultiTypeAdapter(this);
                            MainBinding mainBinding4 = this.binding;
                            if (mainBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) mainBinding4.third).setAdapter(adapter);
                            Lazy viewModelLazy = this.viewModel$delegate;
                            LiveData notifications = ((NotificationViewModel) viewModelLazy.getValue()).notifications;
                            // With the activity as lifecycle owner, updates arrive only while it
                            // is at least started, and the observer is removed on destroy, so no
                            // clean-up is needed here.
                            notifications.observe(this, new FunctionObserverAdapter(7, new NotificationLoadHandler(this)));
                            MainBinding mainBinding5 = this.binding;
                            if (mainBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerViewExtensions.addLoadMoreListener((RecyclerView) mainBinding5.third, new NotificationFactoryLambda(this, 1));
                            // the loading layout's view id
                            ToastUtils.showLoading(this, 2131296828);
                            ((NotificationViewModel) viewModelLazy.getValue()).loadNotifications(false);
                            return;
                        }
                    }
                }
            }
            missingId = checkedId;
        }
        // Reached only when a lookup returned null; the resource name of missingId reports which
        // view was absent.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
