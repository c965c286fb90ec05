/*
 * Backs a product detail screen with a QuizRepository, a WalletRepository, a product id field and
 * three LiveData holders. loadProduct and refresh each launch a job in viewModelScope, so both are
 * cancelled when the view model is cleared. loadProduct hands its id directly to
 * ProductStatusLoader. ProductSaleLoader receives only this model, so any id or state it needs
 * must come from these fields.
 */
package com.garlavio.product.viewmodels;

import androidx.lifecycle.MutableLiveData;
import com.garlavio.data.ProductDetailResult;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;


import app.remote.QuizRepository;
import app.remote.WalletRepository;

import app.vote.ProductSaleLoader;
import app.vote.ProductStatusLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProductDetailViewModel extends BaseViewModel {

    public final QuizRepository repository;
    public final WalletRepository productRepository;

    /**
     * loadProduct does not write this field; its argument goes straight to the job.
     */
    public long productId;

    public final MutableLiveData<ProductDetailResult> productLiveData = new MutableLiveData<>();
    public final MutableLiveData votesLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();

    public ProductDetailViewModel(QuizRepository repository, WalletRepository productRepository) {
        this.repository = repository;
        this.productRepository = productRepository;
    }

    public final void loadProduct(long productId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductStatusLoader(productId, this, null));
    }

    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductSaleLoader(this, null));
    }
}
