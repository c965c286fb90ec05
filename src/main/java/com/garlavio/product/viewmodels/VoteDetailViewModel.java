/*
 * Loads pages of vote comments for a product, sorted by orderCode, which defaults to
 * "POPULAR_DESC". loadComments checks the guard flags, builds JSON request parameters and launches
 * LoadVoteComments in viewModelScope. handleCommentsResult ends paging by clearing the inherited
 * hasMore flag. refresh separately launches LoadVoteProductState with only this model.
 */
package com.garlavio.product.viewmodels;

import com.garlavio.data.VoteCommentsResult;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;


import org.json.JSONObject;

import app.remote.QuizRepository;

import app.vote.LoadVoteComments;
import app.vote.LoadVoteProductState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoteDetailViewModel extends BaseViewModel {

    public final QuizRepository repository;

    public long productId;
    public String orderCode;
    public boolean isRequesting;

    public final MutableLiveData votesLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();

    public VoteDetailViewModel(QuizRepository repository) {
        this.repository = repository;
        orderCode = "POPULAR_DESC";
    }

    public static void loadComments(VoteDetailViewModel model, boolean loadMore) {
        try {
            // Requires a product id other than 0 and no request in flight. A first load (loadMore
            // false) always passes, while a load-more needs hasMore. For example, with hasMore
            // false, loadMore true is skipped but loadMore false proceeds.
            if (model.productId != 0L && !model.isRequesting && (model.hasMore || !loadMore)) {
                // Set before launching so a second call before the job finishes is rejected;
                // nothing in this class clears it.
                model.isRequesting = true;
                JSONObject params = new JSONObject();
                params.put("productId", model.productId);
                params.put("orderCode", model.orderCode);
                // The inherited appendPageParams adds the paging fields for either the first page
                // or the next page.
                model.appendPageParams(params, loadMore);
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVoteComments(model, params, null));
            }
        } catch (Throwable error) {
            // JSONObject.put declares the checked JSONException; it is rethrown as is instead of
            // being wrapped.
            throw sneakyThrow(error);
        }
    }

    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVoteProductState(this, null));
    }

    /**
     * A page that comes back shorter than pageSize is the last one; later load-more calls are then
     * skipped until a first load resets hasMore.
     */
    public final void handleCommentsResult(VoteCommentsResult result) {
        if (result.isSucceed()) {
            VoteCommentsResult.Data data = result.getData();
            List list = data != null ? data.getList() : null;
            // A null data object or list also ends paging. A failed result leaves hasMore
            // unchanged, so a load-more can retry.
            if (list == null || list.size() < pageSize) {
                hasMore = false;
            }
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original throwable
        // propagates. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
