/*
 * Click handler for the add-review screen whose index picks the action: index 0 checks and submits
 * the review, and any other index opens the options for adding media. A submission combines the
 * typed text, the star rating from the spec list's adapter, and the first spec name paired with
 * the activity's specValue. These go into a SubmitReviewJob launched in the view model's coroutine
 * scope. After the switch, the click is passed to the auto-tracking helper, including when the
 * text was too long.
 */
package app.review.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.Product;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.product.review.viewmodels.AddReviewViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import app.binding.AddReviewBinding;


import app.review.media.SubmitReviewJob;
import app.review.ui.StarRatingAdapter;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddReviewClickListener implements View.OnClickListener {
    public final int index;
    public final AddReviewActivity activity;

    public AddReviewClickListener(AddReviewActivity addReviewActivity, int i) {
        this.index = i;
        this.activity = addReviewActivity;
    }

    @Override
    public final void onClick(View v) {
        AddReviewActivity activity = this.activity;
        switch(this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AddReviewBinding b = activity.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                // review text is limited to 1000 characters
                if (StringsKt.trim(((AppCompatEditText) b.inputText).getEditableText().toString()).toString().length() > 1000) {
                    // The length is measured on the trimmed text, so surrounding whitespace does
                    // not count. For example, 998 characters plus 5 spaces still passes.
                    ToastUtils.showResToast(activity, 2131886878, 1000);
                    // break rather than return, so the click is still tracked even though nothing
                    // is submitted.
                    break;
                }

                AddReviewViewModel viewModel = activity.getViewModel();
                Product product = activity.product;
                // The activity's product must already be set when this button is pressed, or
                // checkNotNull throws.
                Intrinsics.checkNotNull(product);
                long productId = product.getProductId();
                b = activity.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }

                // The untrimmed text is submitted; trimming was used only for the length check.
                String content = ((AppCompatEditText) b.inputText).getEditableText().toString();
                b = activity.binding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) b.specList).getAdapter();
                StarRatingAdapter starRatingAdapter = adapter instanceof StarRatingAdapter ? (StarRatingAdapter) adapter : null;
                // If the spec list's adapter is not a StarRatingAdapter, the rating defaults to 5.
                // The rating is sent as a string, for example "4".
                String rating = String.valueOf(starRatingAdapter != null ? starRatingAdapter.rating : 5);
                Product specProduct = activity.product;
                Intrinsics.checkNotNull(specProduct);
                List<Product.Spec> specs = specProduct.getSpecs();
                Product.Spec spec;
                String name;
                // A null or empty spec list, or a first spec that is null or has no name, gives an
                // empty name, so the single pair always has a non-null key.
                if (specs == null || specs.isEmpty() || (spec = specs.get(0)) == null || (name = spec.getName()) == null) {
                    name = "";
                }

                Pair[] pairs = new Pair[1];

                String value = activity.specValue;
                // The single pair maps the first spec's name to the activity's current specValue.
                pairs[0] = new Pair(name, value);
                ArrayList params = CollectionsKt.arrayListOf(pairs);
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(content, "content");
                Intrinsics.checkNotNullParameter(rating, "rating");
                // Running in the view model's scope lets the job continue after this click returns
                // and cancels it when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitReviewJob(productId, content, rating, viewModel, params, null));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showAddMediaOptions();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
