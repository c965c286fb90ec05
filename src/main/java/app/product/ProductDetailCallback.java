/*
 * Supplies, by kind, either a fresh product load or the screen's view-model store and creation
 * extras, as a Kotlin function that takes no arguments.
 */
package app.product;

import com.garlavio.product.ProductDetailActivity;
import com.garlavio.product.viewmodels.ProductDetailViewModel;

import app.vote.ProductDetailLoader;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ToastUtils;

/**
 * Suppliers of the product detail screen, by kind: 0 is the retry of the request-failed overlay
 * (loads the product again), 1 the screen's view-model store, 2 its view-model creation extras.
 */
public final class ProductDetailCallback extends Lambda implements Function0 {
    public final ProductDetailActivity activity;
    public final int kind;

    public ProductDetailCallback(ProductDetailActivity activity, int kind) {
        // The arity passed up is 0, matching Function0's argument-free invoke.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The loading indicator is shown before the load starts; the loader runs in the
                // view model's scope, so it is cancelled if the view model is cleared.
                ToastUtils.showLoading(this.activity);
                ProductDetailViewModel model = this.activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductDetailLoader(model, null));
                // Unit is returned because the retry runs only for its effect.
                return Unit.INSTANCE;
            }
            case 1:
                return this.activity.getViewModelStore();
            // Any kind other than 0 and 1 returns the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
