/*
 * Holds one star image of StarRatingAdapter. The image view itself is the item view, and a tap
 * goes to SwitchClickListener with this holder, action 29 and the adapter.
 */
package app.review.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.AppCompatImageView;

import app.clicks.SwitchClickListener;
import app.dispatch.PlaybackHelper;

public final class StarViewHolder extends RecyclerView.ViewHolder {
    public final StarRatingAdapter adapter;
    public final PlaybackHelper binding;

    public StarViewHolder(StarRatingAdapter starRatingAdapter, PlaybackHelper playbackHelper) {
        super((AppCompatImageView) playbackHelper.target);
        this.adapter = starRatingAdapter;
        this.binding = playbackHelper;
        ((AppCompatImageView) playbackHelper.target).setOnClickListener(new SwitchClickListener(this, 29, starRatingAdapter));
    }
}
