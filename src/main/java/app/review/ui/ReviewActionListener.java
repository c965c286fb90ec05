/*
 * Dialog action that dismisses the policy dialog and then starts ReviewService. It passes an
 * action and the review's id as intent extras. Mode 0 sends block; any other mode sends delete.
 */
package app.review.ui;

import android.content.Context;
import android.content.Intent;

import com.garlavio.data.Review;
import com.garlavio.product.review.services.ReviewService;

import app.privacy.dialog.PolicyDialog;

import widgets.DialogDismissListener;

public final class ReviewActionListener implements DialogDismissListener {
    public final Context context;
    public final int mode;
    public final Review review;

    public ReviewActionListener(Context context, Review review, int mode) {
        this.mode = mode;
        this.context = context;
        this.review = review;
    }

    @Override // widgets.DialogDismissListener
    public final void onAction(PolicyDialog policyDialog) {
        switch (mode) {
            case 0: {
                // Dismissing first means the dialog is already closed even if startService throws.
                policyDialog.dismiss();
                Context context = this.context;
                Intent intent = new Intent(context, ReviewService.class);
                intent.putExtra("action", "block");
                intent.putExtra("review_id", review.getId());
                context.startService(intent);
                return;
            }
            default: {
                policyDialog.dismiss();
                Context context = this.context;
                Intent intent = new Intent(context, ReviewService.class);
                // Any mode other than 0, negative values included, ends up here and deletes rather
                // than blocks.
                intent.putExtra("action", "delete");
                intent.putExtra("review_id", review.getId());
                context.startService(intent);
                return;
            }
        }
    }
}
