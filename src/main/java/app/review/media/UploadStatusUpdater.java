/*
 * Forwards one upload state to the view model's upload listener when run. MultiRoleDelegate
 * creates it with kind 0 after a failure, 1 on progress and 2 after success.
 */
package app.review.media;

import com.garlavio.product.review.viewmodels.AddReviewViewModel;

import app.dispatch.CallbackDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import upload.UploadState;

public final class UploadStatusUpdater extends Lambda implements Function0 {

    /**
     * Chooses the branch in invoke; every value currently leads to the same forwarding.
     */
    public final int kind;
    public final AddReviewViewModel viewModel;

    public final UploadState uploadItem;

    public UploadStatusUpdater(AddReviewViewModel viewModel, UploadState uploadItem, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
        this.uploadItem = uploadItem;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CallbackDispatcher listener = this.viewModel.uploadListener;
                if (listener != null) {
                    listener.onUploadEvent(this.uploadItem);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CallbackDispatcher listener = this.viewModel.uploadListener;
                if (listener != null) {
                    listener.onUploadEvent(this.uploadItem);
                }
                return Unit.INSTANCE;
            }
            default: {
                CallbackDispatcher listener = this.viewModel.uploadListener;
                if (listener != null) {
                    listener.onUploadEvent(this.uploadItem);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
