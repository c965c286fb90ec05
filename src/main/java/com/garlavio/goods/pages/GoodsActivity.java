/*
 * Screen that browses goods by classify, with a search panel layered over it. onCreate inflates
 * the layout and checks each required view. It wires the back and search buttons and the keyboard
 * search action, subscribes to the view model's classifies and goodsList live data, and starts the
 * first load in the view model's coroutine scope. getClassifies and updateTabStyle serve the tab
 * strip, and onBackPressed closes an open search panel before leaving. The binding field must be
 * set by onCreate before any other member reads it.
 */
package com.garlavio.goods.pages;

import app.clicks.FunctionObserverAdapter;

import instructor.InstructorItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.GoodsClassify;
import com.garlavio.data.GoodsClassifyResult;
import com.garlavio.goods.viewmodels.GoodsViewModel;
import com.google.android.material.tabs.TabLayout;


import app.goods.ui.GoodsActionClickListener;
import app.goods.ui.SearchEditorActionListener;
import app.goods.ui.GoodsClassifyResultHandler;
import app.goods.ui.GoodsDefaultViewModelFactoryLambda;
import app.goods.ui.GoodsViewModelStoreLambda;
import app.goods.viewmodel.LoadGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class GoodsActivity extends Hilt_GoodsActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null until onCreate builds it; each read checks it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public InstructorItemBinding binding;
    public final ViewModelLazy viewModel;

    public GoodsActivity() {
        GoodsDefaultViewModelFactoryLambda factory = new GoodsDefaultViewModelFactoryLambda(this);
        // The view model is created on the first getValue call: the first lambda supplies the
        // ViewModelStore, the factory lambda the factory, and the second lambda the creation
        // extras.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GoodsViewModel.class), new GoodsViewModelStoreLambda(this, 0), factory, new GoodsViewModelStoreLambda(this, 1));
    }

    /**
     * Reads the latest classify result and falls back to a new empty list when the result, its
     * data or its list is null.
     */
    public final List getClassifies() {
        GoodsClassifyResult value = (GoodsClassifyResult) ((GoodsViewModel) this.viewModel.getValue()).classifies.getValue();
        GoodsClassifyResult.Data data;
        List<GoodsClassify> list;
        if (value == null || (data = value.getData()) == null || (list = data.getList()) == null) {
            list = new ArrayList<>();
        }
        // Make sure the list starts with an entry without a classify code.
        if (list.isEmpty() || !TextUtils.isEmpty(list.get(0).getClassifyCode())) {
            // Example: an empty list becomes a single new GoodsClassify; a list whose first code
            // is "A" gains a new entry at index 0 ahead of it; a list already starting with an
            // empty code is returned as is.
            list.add(0, new GoodsClassify());
        }
        return list;
    }

    /**
     * A null tab or a tab without a custom TextView is ignored; otherwise the selected tab gets
     * the first color resource and a bold face, and the others the second color with the default
     * face.
     */
    public final void updateTabStyle(TabLayout.Tab it, boolean isSelect) {
        Typeface typeface;
        TextView textView = (TextView) (it != null ? it.getCustomView() : null);
        if (textView != null) {
            textView.setTextColor(getColor(isSelect ? 2131100480 : 2131100488));
            if (isSelect) {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            } else {
                typeface = Typeface.DEFAULT;
            }
            textView.setTypeface(typeface);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible search panel and empties its query, consuming the press;
        // only when the panel is hidden does the default back handling run.
        InstructorItemBinding binding22 = this.binding;
        if (binding22 != null) {
            if (((FrameLayout) binding22.searchLayout).getVisibility() == View.VISIBLE) {
                InstructorItemBinding binding23 = this.binding;
                if (binding23 != null) {
                    ((FrameLayout) binding23.searchLayout).setVisibility(View.GONE);
                    InstructorItemBinding binding24 = this.binding;
                    if (binding24 != null) {
                        ((EditText) binding24.etSearch).setText("");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            super.onBackPressed();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout's views by hand; a missing view ends in an exception naming its ID.
        View view = LayoutInflater.from(this).inflate(2131492923, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null the exception at
        // the end names that view.
        int missingId = 2131296377;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296377);
        if (imageView != null) {
            missingId = 2131297152;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131297152);
            if (frameLayout != null) {
                missingId = 2131297153;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297153);
                if (textView != null) {
                    missingId = 2131297158;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131297158);
                    if (editText != null) {
                        missingId = 2131297327;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131297327);
                        if (tabLayout != null) {
                            missingId = 2131297388;
                            // This ConstraintLayout is only checked for presence; the binding does
                            // not keep it.
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131297388) != null) {
                                missingId = 2131297537;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131297537);
                                if (viewPager != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // The binding is assigned before setContentView and before the
                                    // listeners below, which read the views back through the
                                    // field.
                                    this.binding = new InstructorItemBinding(root, imageView, frameLayout, textView, editText, tabLayout, viewPager);
                                    setContentView(root);
                                    showErrorToast();
                                    InstructorItemBinding binding2 = this.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) binding2.btnBack).setOnClickListener(new GoodsActionClickListener(this, 0));
                                    InstructorItemBinding binding3 = this.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) binding3.btnSearch).setOnClickListener(new GoodsActionClickListener(this, 1));
                                    InstructorItemBinding binding4 = this.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((EditText) binding4.etSearch).setOnEditorActionListener(new SearchEditorActionListener(this, 0));
                                    ((GoodsViewModel) this.viewModel.getValue()).classifies.observe(this, new FunctionObserverAdapter(13, new GoodsClassifyResultHandler(this, 0)));
                                    ((GoodsViewModel) this.viewModel.getValue()).goodsList.observe(this, new FunctionObserverAdapter(13, new GoodsClassifyResultHandler(this, 1)));
                                    // The classifies and goodsList observers registered just above
                                    // are tied to this activity's lifecycle, so they receive
                                    // values only while it is started and are removed when it is
                                    // destroyed.
                                    GoodsViewModel goodsViewModel = (GoodsViewModel) this.viewModel.getValue();
                                    // The load runs in the view model's scope, so it is cancelled
                                    // when the view model is cleared rather than when this
                                    // activity is recreated.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(goodsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadGoodsInfo(goodsViewModel, null));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; getResourceName turns missingId into the
        // view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
