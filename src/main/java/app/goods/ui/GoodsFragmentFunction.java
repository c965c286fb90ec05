/*
 * One no-argument function whose behaviour is picked by the index given at construction, so a
 * single class can serve GoodsSearchFragment in several roles. Index 0 asks the goods view model
 * for more results. Indexes 1 to 3 return the hosting activity's view-model store, creation extras
 * and provider factory, which the fragment passes to createViewModelLazy to scope a view model to
 * the activity. Index 4 and any other value return the fragment itself, which serves as the owner
 * for the fragment-scoped view model.
 */
package app.goods.ui;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.course.ui.MultiTypeAdapter;
import com.garlavio.goods.viewmodels.GoodsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsFragmentFunction extends Lambda implements Function0 {
    public final int index;
    public final GoodsSearchFragment fragment;

    public GoodsFragmentFunction(GoodsSearchFragment fragment, int i) {
        super(0);
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {

                MultiTypeAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    // Paging starts only after the first page has put items into the adapter and a
                    // keyword has been set from the arguments. With an empty list or a null or
                    // empty keyword, the call does nothing.
                    if (((List) adapter.items).size() > 0 && !TextUtils.isEmpty(fragment.keyword)) {
                        // This follow-up request passes true and 8, while the first request in
                        // onViewCreated passes false and 12.
                        GoodsViewModel.requestGoods((GoodsViewModel) fragment.goodsViewModel$delegate.getValue(), fragment.keyword, null, true, 8);
                    }

                    return Unit.INSTANCE;
                }
            }
            case 1: {
                // requireActivity throws when the fragment is not attached, so indexes 1 to 3 must
                // only be invoked while it is.
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 2: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 3: {
                ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
            case 4:
            default: {
                return this.fragment;
            }
        }
    }
}
