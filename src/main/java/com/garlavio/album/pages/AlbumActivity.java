/*
 * Builds the album picker screen in a single onCreate pass. It inflates the layout, looks up every
 * required view by id, and throws a NullPointerException naming the first id it cannot find. It
 * then copies selection limits and counts from the launch intent into the view model and wires a
 * four-column grid to an AlbumAdapter. On Android 14 and later it checks media read permissions to
 * show or hide the toolbar layout. It then observes the view model's live data and starts a
 * coroutine that loads the album list.
 */
package com.garlavio.album.pages;

import utils.ToastUtils;

import app.binding.IconLabelBinding;

import decoration.HorizontalSpacingDecoration;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.ReviewsObserverFactory;

import com.garlavio.DonnerApplication;
import com.garlavio.R;
import com.garlavio.album.viewmodels.AlbumViewModel;
import com.garlavio.base.loading.LoadingLayout;

import androidx.viewbinding.ViewBindings;
import app.album.adapter.AlbumAdapter;


import album.callbacks.AlbumClickListener;
import album.callbacks.AlbumResultHandler;
import album.callbacks.ViewModelFactoryProvider;
import album.callbacks.ViewModelStoreProvider;

import java.util.Arrays;

import app.forms.FormItemsBinding;

import album.loader.AlbumListLoader;

import appcontext.AppContextHolder;

import visibility.ViewVisibility;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.pm.PackageManager;

/**
 * The Hilt base class supplies injection and the default view model factory used by
 * viewModel$delegate.
 */
public final class AlbumActivity extends Hilt_AlbumActivity {
    public static final int INITIAL_INDEX = 0;

    /**
     * Assigned once in onCreate, after every required view is found; each later read checks for
     * null and throws Kotlin's uninitialized-property exception, so this field must not be read
     * before onCreate runs.
     */
    public FormItemsBinding binding;

    /**
     * ViewModelLazy creates the view model on the first getValue and caches it, so every
     * getViewModel call during onCreate returns the same instance.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AlbumViewModel.class), new ViewModelStoreProvider(this, 0), new ViewModelFactoryProvider(this), new ViewModelStoreProvider(this, 1));
    /**
     * Built in onCreate with two result handlers and attached to the album list; it shares the
     * view model with this activity.
     */
    public AlbumAdapter adapter;

    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown before the layout is inflated, so it is already visible while views are looked up
        // and bound.
        showProgressDialog();
        // Inflated with no parent and attachToRoot false; the root is attached later through
        // setContentView.
        View inflate = LayoutInflater.from(this).inflate(2131492901, null, false);
        // i always holds the id currently being looked up, so if a lookup returns null, control
        // falls through to the final throw with the missing id; for example, a missing
        // loading_layout leaves i at R.id.loading_layout.
        int i = R.id.album_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.album_list);
        if (recyclerView != null) {
            i = R.id.loading_layout;
            LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(inflate, R.id.loading_layout);
            if (loadingLayout != null) {
                i = R.id.preview;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.preview);
                if (textView != null) {
                    i = R.id.tool_bar_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.tool_bar_layout);
                    if (constraintLayout != null) {
                        i = R.id.tool_bar_nav;
                        // The toolbar nav is a nested layout; its children are looked up inside
                        // labelLayout, and childId tracks them separately so that the inner throw
                        // reports the right child.
                        View labelLayout = ViewBindings.findChildViewById(inflate, R.id.tool_bar_nav);
                        if (labelLayout != null) {
                            int childId = R.id.label_text;
                            TextView labelText = (TextView) ViewBindings.findChildViewById(labelLayout, R.id.label_text);
                            if (labelText != null) {
                                childId = R.id.nav_icon;
                                ImageView labelIcon = (ImageView) ViewBindings.findChildViewById(labelLayout, R.id.nav_icon);
                                if (labelIcon != null) {
                                    childId = R.id.title_txt;
                                    // title_txt is only checked for presence; it is not kept in
                                    // any binding.
                                    if (((TextView) ViewBindings.findChildViewById(labelLayout, R.id.title_txt)) != null) {
                                        // The cast assumes the nested layout's root is a
                                        // ConstraintLayout; labelRoot is not used after this.
                                        ConstraintLayout labelRoot = (ConstraintLayout) labelLayout;
                                        IconLabelBinding itemLabelLayout = new IconLabelBinding(labelText, labelIcon);
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        // Only after this assignment do the later binding null
                                        // checks pass.
                                        this.binding = new FormItemsBinding(root, recyclerView, textView, constraintLayout, itemLabelLayout);
                                        setContentView(root);
                                        AlbumViewModel viewModel = getViewModel();
                                        Intent startIntent = getIntent();
                                        // The four extras default to 9 images, 1 video, 0 selected
                                        // images and 0 selected videos, whether the extra is
                                        // absent or getIntent returns null.
                                        viewModel.imagesLimitedCount = startIntent != null ? startIntent.getIntExtra("images_limited_count", 9) : 9;
                                        AlbumViewModel viewModel2 = getViewModel();
                                        Intent startIntent2 = getIntent();
                                        viewModel2.videosLimitedCount = startIntent2 != null ? startIntent2.getIntExtra("videos_limited_count", 1) : 1;
                                        AlbumViewModel viewModel3 = getViewModel();
                                        Intent startIntent3 = getIntent();
                                        viewModel3.imagesSelectedCount = startIntent3 != null ? startIntent3.getIntExtra("images_selected_count", 0) : 0;
                                        AlbumViewModel viewModel4 = getViewModel();
                                        Intent startIntent4 = getIntent();
                                        viewModel4.videoSelectedCount = startIntent4 != null ? startIntent4.getIntExtra("video_selected_count", 0) : 0;
                                        AlbumViewModel adapterViewModel = getViewModel();
                                        // The two handlers differ only by their integer tag, 0 and
                                        // 1, and are passed to the adapter as its image and video
                                        // callbacks.
                                        AlbumResultHandler imageOpen = new AlbumResultHandler(this, 0);
                                        AlbumResultHandler videoOpen = new AlbumResultHandler(this, 1);
                                        this.adapter = new AlbumAdapter(adapterViewModel, imageOpen, videoOpen);
                                        FormItemsBinding formItemsBinding = this.binding;
                                        // The same null check guards every read of binding below;
                                        // each check passes because binding was just assigned
                                        // above.
                                        if (formItemsBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView textView2 = ((IconLabelBinding) formItemsBinding.toolBarNav).label;
                                        String string = getString(2131886737);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        // Arrays.copyOf builds a one-element varargs array, so the
                                        // format string receives the single argument 0; the label
                                        // is then hidden on the next statement.
                                        textView2.setText(String.format(string, Arrays.copyOf(new Object[]{0}, 1)));
                                        FormItemsBinding formItemsBinding2 = this.binding;
                                        if (formItemsBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((IconLabelBinding) formItemsBinding2.toolBarNav).label.setVisibility(View.GONE);
                                        FormItemsBinding formItemsBinding3 = this.binding;
                                        if (formItemsBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The grid uses 4 spans, and the spacing decoration below
                                        // is also built with 4.
                                        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
                                        ((RecyclerView) formItemsBinding3.albumList).setLayoutManager(layoutManager);
                                        FormItemsBinding formItemsBinding4 = this.binding;
                                        if (formItemsBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        HorizontalSpacingDecoration horizontalSpacingDecoration = new HorizontalSpacingDecoration(4);
                                        ((RecyclerView) formItemsBinding4.albumList).addItemDecoration(horizontalSpacingDecoration);
                                        FormItemsBinding formItemsBinding5 = this.binding;
                                        if (formItemsBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((RecyclerView) formItemsBinding5.albumList).setAdapter(this.adapter);
                                        FormItemsBinding formItemsBinding6 = this.binding;
                                        if (formItemsBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((IconLabelBinding) formItemsBinding6.toolBarNav).icon.setOnClickListener(new AlbumClickListener(this, 0));
                                        FormItemsBinding formItemsBinding7 = this.binding;
                                        if (formItemsBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((IconLabelBinding) formItemsBinding7.toolBarNav).label.setOnClickListener(new AlbumClickListener(this, 1));
                                        // Runs only on API 34 (UPSIDE_DOWN_CAKE) or later; on
                                        // older versions the toolbar layout keeps its inflated
                                        // visibility and the preview text gets no click listener.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                            String[] list = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                                            int i2 = 0;
                                            int length = list.length;
                                            // first permission that is not granted yet, or null
                                            String missingPermission = null;
                                            // Stops at the first permission that is not granted;
                                            // for example, if images are granted and video is
                                            // denied, missingPermission ends as READ_MEDIA_VIDEO,
                                            // and if both are granted, the index reaches length
                                            // and the value stays null.
                                            while (true) {
                                                if (i2 < length) {
                                                    String it = list[i2];
                                                    DonnerApplication donnerApplication = DonnerApplication.instance;
                                                    // Permission is checked against the context from
                                                    // AppContextHolder rather than against this
                                                    // activity.
                                                    if (AppContextHolder.getContext().checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                                                        missingPermission = it;
                                                        break;
                                                    }
                                                    i2++;
                                                } else {
                                                    break;
                                                }
                                            }
                                            // When all permissions are granted, the toolbar layout
                                            // is hidden; when any is missing, it is shown.
                                            if (missingPermission == null) {
                                                FormItemsBinding formItemsBinding8 = this.binding;
                                                if (formItemsBinding8 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ViewVisibility.hide((ConstraintLayout) formItemsBinding8.toolBarLayout);
                                            } else {
                                                FormItemsBinding formItemsBinding9 = this.binding;
                                                if (formItemsBinding9 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ViewVisibility.show((ConstraintLayout) formItemsBinding9.toolBarLayout);
                                            }
                                            FormItemsBinding formItemsBinding10 = this.binding;
                                            if (formItemsBinding10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextView) formItemsBinding10.preview).setOnClickListener(new AlbumClickListener(this, 2));
                                        }
                                        // LiveData stops delivering updates to this observer when
                                        // the activity is destroyed, because the activity is
                                        // passed as the lifecycle owner; the handler is tagged 2.
                                        getViewModel().liveData.observe(this, new ReviewsObserverFactory(new AlbumResultHandler(this, 2), 25));
                                        // The loading state is shown on loading_layout before the
                                        // load coroutine starts.
                                        ToastUtils.showLoading(this, R.id.loading_layout);
                                        AlbumViewModel loadViewModel = getViewModel();
                                        // Launched in the view model's scope with the default
                                        // start, so the load runs after onCreate returns and is
                                        // cancelled when the view model is cleared rather than
                                        // when the activity is recreated.
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(loadViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumListLoader(loadViewModel, null));
                                        // Returning here skips both throws below; the method only
                                        // reaches them when a required view is missing.
                                        return;
                                    }
                                }
                            }
                            // Reached when a child of the toolbar nav layout is missing; the
                            // resource name is resolved from childId.
                            throw new NullPointerException("Missing required view with ID: ".concat(labelLayout.getResources().getResourceName(childId)));
                        }
                    }
                }
            }
        }
        // Reached when a direct child of the inflated root is missing; the resource name is
        // resolved from i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
