/*
 * Shows a fixed row of five star images for a review, filling those whose index is below rating,
 * which starts at 5. Each holder is built by inflating a layout whose root must be an
 * AppCompatImageView, wrapping that view in a PlaybackHelper, and handing the adapter and the
 * helper to StarViewHolder, which attaches the click listener.
 */
package app.review.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.dispatch.PlaybackHelper;

import com.garlavio.product.review.pages.AddReviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StarRatingAdapter extends RecyclerView.Adapter {
    public final AddReviewActivity activity;
    /**
     * Count of filled stars, read by each holder during binding. With rating 3, positions 0, 1 and
     * 2 pass position < rating and get the first image, while positions 3 and 4 get the second.
     */
    public int rating;

    public StarRatingAdapter(AddReviewActivity addReviewActivity) {
        this.activity = addReviewActivity;
        this.rating = 5;
    }

    @Override
    public final int getItemCount() {
        return 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StarViewHolder starViewHolder = (StarViewHolder) holder;
        // Stars below the current rating use the picked image
        ((AppCompatImageView) starViewHolder.binding.target).setImageResource(position < starViewHolder.adapter.rating ? 2131231494 : 2131231492);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.activity).inflate(2131493183, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) view;
        PlaybackHelper playbackHelper = new PlaybackHelper((Object) appCompatImageView);
        return new StarViewHolder(this, playbackHelper);
    }
}
