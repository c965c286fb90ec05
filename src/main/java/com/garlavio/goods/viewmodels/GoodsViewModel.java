/*
 * View model for the goods screens: it holds live data for classifies, goods detail and the goods
 * list, and runs searches through requestGoods, which starts a SearchGoods coroutine.
 * handleGoodsList clears hasMore when a successful page comes back short.
 */
package com.garlavio.goods.viewmodels;

import com.garlavio.data.GoodsListResult;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import app.remote.PracticeRepository;

import base.BaseViewModel;

import app.goods.viewmodel.SearchGoods;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GoodsViewModel extends BaseViewModel {
    public final PracticeRepository repository;
    public boolean loading;
    public final MutableLiveData classifies;
    public final MutableLiveData goodsDetail;
    public final MutableLiveData goodsList;

    public GoodsViewModel(PracticeRepository practiceRepository) {
        super();
        Intrinsics.checkNotNullParameter(practiceRepository, "repository");
        this.repository = practiceRepository;
        this.classifies = new MutableLiveData();
        this.goodsDetail = new MutableLiveData();
        this.goodsList = new MutableLiveData();
    }

    public static void requestGoods(GoodsViewModel goodsViewModel, String keyword, String classifyCode, boolean loadMore, int defaultsMask) {
        // Bit 4 of the mask means loadMore was left at its default.
        if ((defaultsMask & 4) != 0) {
            loadMore = false;
        }
        // A request is dropped while one is loading, or when it asks for more after the last page.
        // Example: loading false, hasMore false, loadMore true is dropped; the same call with
        // loadMore false starts a new search.
        if (!goodsViewModel.loading && (goodsViewModel.hasMore || !loadMore)) {
            // Set before launching, so a second call made before the coroutine runs is dropped.
            goodsViewModel.loading = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(goodsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchGoods(goodsViewModel, loadMore, keyword, classifyCode, null));
        }
    }

    /**
     * A page shorter than pageSize is the last one, so later load-more calls are dropped until a
     * fresh search resets hasMore.
     */
    public final void handleGoodsList(GoodsListResult result) {
        if (result.isSucceed()) {
            GoodsListResult.Data data = result.getData();
            List list = data != null ? data.getList() : null;
            // Example with a pageSize of 20: a list of 20 items keeps hasMore, while 7 items or a
            // null list clear it; a failed result leaves it unchanged.
            if (list == null || list.size() < pageSize) {
                hasMore = false;
            }
        }
    }
}
