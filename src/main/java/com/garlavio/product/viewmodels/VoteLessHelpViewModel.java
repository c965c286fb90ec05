/*
 * Loads pages of vote comments for one product through VoteCommentsFetcher, with no sort
 * parameter. loadComments checks the guards, builds JSON parameters with productId and the
 * inherited paging fields, and launches the fetch in viewModelScope. handleRequestSuccess clears
 * hasMore when a page ends the list.
 */
package com.garlavio.product.viewmodels;

import com.garlavio.data.VoteCommentsResult;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;


import org.json.JSONObject;

import app.remote.QuizRepository;

import app.vote.VoteCommentsFetcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoteLessHelpViewModel extends BaseViewModel {

    public final QuizRepository repository;

    public long productId;
    public boolean isRequesting;

    public final MutableLiveData loadingLiveData = new MutableLiveData<>();

    public VoteLessHelpViewModel(QuizRepository repository) {
        this.repository = repository;
    }

    public static void loadComments(VoteLessHelpViewModel model, boolean loadMore) {
        try {
            // A product id of 0 counts as unset. Only one request may run at a time, and a
            // load-more needs hasMore while a first load ignores it.
            if (model.productId != 0L && !model.isRequesting && (model.hasMore || !loadMore)) {
                // Set before launching so overlapping calls are dropped; this class never resets
                // it.
                model.isRequesting = true;
                JSONObject params = new JSONObject();
                params.put("productId", model.productId);
                model.appendPageParams(params, loadMore);
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoteCommentsFetcher(model, params, null));
            }
        } catch (Throwable error) {
            // Rethrows the checked JSONException that JSONObject.put may throw, without wrapping
            // it.
            throw sneakyThrow(error);
        }
    }

    /**
     * A page that comes back shorter than pageSize is the last one; later load-more calls are then
     * skipped until a first load resets hasMore.
     */
    public final void handleRequestSuccess(VoteCommentsResult result) {
        if (result.isSucceed()) {
            VoteCommentsResult.Data data = result.getData();
            List list = data != null ? data.getList() : null;
            // A missing data object or list is treated like a short page. A failed result leaves
            // hasMore as it was.
            if (list == null || list.size() < pageSize) {
                hasMore = false;
            }
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape without a throws clause on the
        // callers.
        throw (T) thrown;
    }
}
