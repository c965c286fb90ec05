package com.garlavio.product.review.viewmodels;

import androidx.lifecycle.ViewModelKt;

import app.click.ResultHandler;
import app.review.media.FetchReviewListJob;

import com.garlavio.data.ReviewListResult;
import com.garlavio.data.ReviewSummary;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import base.BaseViewModel;

import app.remote.WalletRepository;

/**
 * Holds the repository and a loading flag for the review main screen.
 */
public final class ReviewMainViewModel extends BaseViewModel {

    public final WalletRepository repository;
    public boolean isLoading;

    public ReviewMainViewModel(WalletRepository repository) {
        this.repository = repository;
    }

    /**
     * Loads a page of the product's reviews (the next one when loadMore, else the first), sorted by
     * orderCode and filtered by the "|"-joined spec values and ratings (null for no filter). A call
     * while a load runs, or a load-more after the last page, is dropped.
     */
    public final void loadReviews(boolean loadMore, long productId, String orderCode, String specs, String ratings, ResultHandler callback) {
        if (this.isLoading || (loadMore && !this.hasMore)) {
            return;
        }
        this.isLoading = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchReviewListJob(this, loadMore, productId, orderCode, specs, ratings, callback, null));
    }

    /** A page shorter than pageSize is the last one. */
    public final void onReviewListLoaded(ReviewListResult result) {
        if (result.isSucceed()) {
            ReviewSummary data = result.getData();
            List list = data != null ? data.getList() : null;
            if (list == null || list.size() < pageSize) {
                hasMore = false;
            }
        }
    }
}
