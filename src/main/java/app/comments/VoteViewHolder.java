/*
 * Holds the views of one vote detail row and redraws its two changing parts: the order label from
 * the adapter's orderType, and the vote buttons and want/not-want proportion from a VoteDetail.
 * The constructor wires three controls to VoteClickListener modes 0, 1 and 2, so their clicks
 * always go back through the owning adapter. Both bind methods cast the adapter's activity and
 * orderType to mode-0 types, so they work only with an adapter built by the vote-detail
 * constructor.
 */
package app.comments;

import android.content.Context;
import android.widget.TextView;

import app.binding.VoteItemBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch3.MainBinding;

import com.garlavio.data.VoteDetail;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.ui.views.YYButton;
import com.garlavio.views.YYProportionView;

import java.util.Arrays;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import util.PreferenceStore;

public final class VoteViewHolder extends RecyclerView.ViewHolder {
    public final VoteDetailAdapter adapter;
    public final VoteItemBinding binding;

    public VoteViewHolder(VoteDetailAdapter voteDetailAdapter, VoteItemBinding itemBinding) {
        // The binding's root layout becomes the item view.
        super((ConstraintLayout) itemBinding.b);
        this.adapter = voteDetailAdapter;
        // The static label below is set once at creation, not on each bind: a resource string
        // followed by ":".
        this.binding = itemBinding;
        ((TextView) itemBinding.c).setText(PreferenceStore.append(((VoteDetailActivity) voteDetailAdapter.activity).getString(2131887077), ":"));
        ((YYButton) itemBinding.g).setOnClickListener(new VoteClickListener(this, voteDetailAdapter, 0));
        ((YYButton) itemBinding.e).setOnClickListener(new VoteClickListener(this, voteDetailAdapter, 1));
        ((TextView) itemBinding.a).setOnClickListener(new VoteClickListener(this, voteDetailAdapter, 2));
    }

    /**
     * Chooses the label from orderType: "COMMENT_TIME_DESC" and "COMMENT_TIME_ASC" each have their
     * own string, and any other value, including the default "POPULAR_DESC", falls back to a
     * third.
     */
    public final void bindOrderText() {
        TextView textView = (TextView) this.binding.a;
        VoteDetailAdapter voteDetailAdapter = this.adapter;
        Context context = (VoteDetailActivity) voteDetailAdapter.activity;
        String orderType = (String) voteDetailAdapter.orderType;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        String string = context.getString(orderType.equals("COMMENT_TIME_DESC") ? 2131887108
                : orderType.equals("COMMENT_TIME_ASC") ? 2131887107 : 2131886608);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        textView.setText(string);
    }

    /**
     * Relabels the two vote buttons and fills the proportion view from one VoteDetail; the
     * adapter's partial bind calls it alone for "voted_changed".
     */
    public final void bindVoteState(VoteDetail voteDetail) {
        Intrinsics.checkNotNullParameter(voteDetail, "detail");
        boolean isVoted = voteDetail.isVoted();
        VoteDetailAdapter voteDetailAdapter = this.adapter;
        VoteItemBinding itemBinding = this.binding;
        // After a vote, the chosen side's button shows its label plus a second string in
        // parentheses, and the other side keeps its plain label; before a vote, both show plain
        // labels.
        if (isVoted) {
            StringBuffer stringBuffer = new StringBuffer();
            if (voteDetail.isVoteWanted()) {
                ((YYButton) itemBinding.e).setText(((VoteDetailActivity) voteDetailAdapter.activity).getString(2131887190));
                TextView wantButton = (YYButton) itemBinding.g;
                Context context = (VoteDetailActivity) voteDetailAdapter.activity;
                wantButton.setText(stringBuffer.append(context.getString(2131887191)).append("(").append(context.getString(2131887192))
                        .append(")"));
            } else {
                ((YYButton) itemBinding.g).setText(((VoteDetailActivity) voteDetailAdapter.activity).getString(2131887191));
                TextView notWantButton = (YYButton) itemBinding.e;
                Context context = (VoteDetailActivity) voteDetailAdapter.activity;
                notWantButton.setText(stringBuffer.append(context.getString(2131887190)).append("(").append(context.getString(2131887192)).append(")"));
            }
        } else {
            ((YYButton) itemBinding.g).setText(((VoteDetailActivity) voteDetailAdapter.activity).getString(2131887191));
            ((YYButton) itemBinding.e).setText(((VoteDetailActivity) voteDetailAdapter.activity).getString(2131887190));
        }
        String wantPercentage = voteDetail.getWantPercentage();
        // When the want percentage is null, the proportion view is reset to zero and its two texts
        // are cleared.
        if (wantPercentage != null) {
            // The percent sign is stripped before parsing; text that is still not a number makes
            // parseFloat throw NumberFormatException.
            String percentNumber = wantPercentage.replace("%", "");
            // Example: "33.333%" becomes 33.333, is formatted as "33.33" and reaches bindProgress
            // as 33.33.
            YYProportionView proportionView = (YYProportionView) itemBinding.f;
            // Locale-independent formatting so that parseFloat can read the result back
            YYProportionView.bindProgress(proportionView, Float.parseFloat(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(Float.parseFloat(percentNumber))}, 1))));
            YYProportionView proportionView2 = (YYProportionView) itemBinding.f;
            // The two texts show the raw percentage strings, "%" included, not the rounded value;
            // a null not-want value shows as empty text.
            String wantPercentage2 = voteDetail.getWantPercentage();
            String notWantPercentage = voteDetail.getNotWantPercentage();
            if (notWantPercentage == null) {
                notWantPercentage = "";
            }
            Intrinsics.checkNotNullParameter(wantPercentage2, "left");
            MainBinding mainBinding = proportionView2.views;
            ((TextView) mainBinding.leftText).setText(wantPercentage2);
            ((TextView) mainBinding.rightText).setText(notWantPercentage);
        } else {
            // Both the zero progress and the cleared texts are needed, because a recycled row may
            // still show an earlier vote's proportion.
            YYProportionView proportionView = (YYProportionView) itemBinding.f;
            YYProportionView.bindProgress(proportionView, 0f);
            MainBinding mainBinding = proportionView.views;
            ((TextView) mainBinding.leftText).setText("");
            ((TextView) mainBinding.rightText).setText("");
        }
    }
}
