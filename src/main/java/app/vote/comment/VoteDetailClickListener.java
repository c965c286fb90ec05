/*
 * Handles clicks for two buttons on the vote detail screen, chosen by type. Type 0 opens
 * VoteLessHelpReviewsActivity for the current product, and any other value opens the vote editor.
 * Both paths take the product id from the view model and report the click to the auto-track helper
 * after starting navigation.
 */
package app.vote.comment;

import android.content.Intent;
import android.view.View;

import app.launcher.IntentLauncher;

import com.garlavio.data.VoteDetail;
import com.garlavio.data.VoteDetailResult;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.pages.VoteLessHelpReviewsActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class VoteDetailClickListener implements View.OnClickListener {
    public final int switching_field;
    public final VoteDetailActivity activity;

    public VoteDetailClickListener(VoteDetailActivity voteDetailActivity, int type) {
        this.switching_field = type;
        this.activity = voteDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0: {
                // open the less helpful reviews
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                long productId = this.activity.getViewModel().productId;
                VoteDetailResult value = (VoteDetailResult) this.activity.getViewModel().votesLiveData.getValue();
                VoteDetail data;
                // Count of less helpful comments from the most recently loaded vote detail; it is
                // 0 when nothing has loaded yet or the result has no data.
                int noUseCommentCount = value != null && (data = value.getData()) != null ? data.getNoUseCommentCount() : 0;
                this.activity.startActivity(new Intent(this.activity, VoteLessHelpReviewsActivity.class).putExtra("product_id", productId).putExtra("product_id", productId).putExtra("count", noUseCommentCount));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                long productId = this.activity.getViewModel().productId;
                // Unlike the other branch, navigation goes through IntentLauncher with the
                // activity's resultLauncher instead of a direct startActivity.
                IntentLauncher.startVoteEdit(this.activity.resultLauncher, this.activity, productId, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
